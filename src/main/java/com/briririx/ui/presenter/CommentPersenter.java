/*
 * Pages comments through the common API. The constructor and both setters rebuild the observable
 * and hand it to ListPresenter, so the stored query holds the ID and type set so far.
 */
package com.briririx.ui.presenter;

import android.content.Context;

import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.api.common.ICommonAPI;
import com.briririx.ui.app.Constants;
import com.briririx.ui.bean.CommentBean;

import java.util.ArrayList;

import per.sue.gear2.presenter.ListPresenter;

import rx.Observable;

public class CommentPersenter extends ListPresenter<ArrayList<CommentBean>>{

    private ICommonAPI commonAPI;
    private String mType;
    private String mID;

    public CommentPersenter(Context context, ListPresenter.ListResultView<ArrayList<CommentBean>> listResultView) {
        super(context, listResultView);
        commonAPI = DataApiFactory.getInstance().createICommonAPI(context);
        // Runs before any setter, so this first query carries a null ID and type.
        setObservable(getObservable());
    }

    public void setType(String mType) {
        this.mType = mType;
        setObservable(getObservable());
    }

    public void setID(String mID) {
        this.mID = mID;
        setObservable(getObservable());
    }

    @Override
    public Observable getObservable() {

        // pageNum comes from ListPresenter and is copied as an argument when this method runs,
        // together with the fixed Constants.PAGE_SIZE.
        return commonAPI
                .queryCommentList(mID, mType, Constants.PAGE_SIZE, pageNum);

    }
}
