/*
 * Pages a user's follow lists through the video API, passing mTge through unchanged to select
 * which list is queried.
 */
package com.briririx.ui.presenter;

import android.content.Context;

import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.api.video.IVideoAPI;
import com.briririx.ui.app.Constants;
import com.briririx.ui.bean.ConcersBean;

import java.util.ArrayList;

import per.sue.gear2.presenter.ListPresenter;

import rx.Observable;

/**
 * 用户关注＆被关注 查询
 */

public class ConcersPersenter extends ListPresenter<ArrayList<ConcersBean>> {

    private IVideoAPI videoAPI;
    private int mTge;
    private String userId;

    /**
     * Each setter rebuilds the query with the values current at that moment, so set both mTge and
     * userId before loading.
     */
    public void setmTge(int mTge) {
        this.mTge = mTge;
        setObservable(getObservable());
    }

    public ConcersPersenter(Context context, ListResultView<ArrayList<ConcersBean>> listResultView) {
        super(context, listResultView);
        videoAPI = DataApiFactory.getInstance().createIVideoAPI(context);
        // Until the setters run, this initial query uses mTge 0 and a null userId.
        setObservable(getObservable());
    }

    public void setUserId(String userId) {

        this.userId = userId;
        setObservable(getObservable());
    }

    @Override
    public Observable getObservable() {

        // The argument order here is page number, page size, then user ID.
        return videoAPI
                .queryConcers(pageNum, Constants.PAGE_SIZE, userId, mTge);
    }
}
