/*
 * Supplies ListPresenter with the Observable for a paged gift list, 20 items per page. When
 * postion is 0 it uses queryLiWuList; any other value uses queryMyLiWuList, filtered by member id,
 * oid and type. Each of those three setters rebuilds the Observable, but setPostion does not. For
 * example, setPostion(1) followed by setmMembID("x") switches to queryMyLiWuList.
 */
package com.briririx.ui.presenter;

import android.content.Context;

import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.api.video.IVideoAPI;
import com.briririx.ui.bean.LiWuBean;

import java.util.ArrayList;

import per.sue.gear2.presenter.ListPresenter;

import rx.Observable;

/**
 * 礼物列表查询
 */

public class LiWuPresenter extends ListPresenter<ArrayList<LiWuBean>> {

    private IVideoAPI videoAPI;
    private String mMembID,mOid,mType;
    private int postion;

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public void setmMembID(String mMembID) {
        this.mMembID = mMembID;
        setObservable(getObservable());
    }

    public void setmOid(String mOid) {
        this.mOid = mOid;
        setObservable(getObservable());
    }

    public void setmType(String mType) {
        this.mType = mType;
        setObservable(getObservable());
    }

    public LiWuPresenter(Context context, ListResultView<ArrayList<LiWuBean>> listResultView) {
        super(context, listResultView);
        videoAPI = DataApiFactory.getInstance().createIVideoAPI(context);
        // postion is still 0 here, so the first Observable always comes from queryLiWuList.
        setObservable(getObservable());
    }

    @Override
    public Observable getObservable() {
        Observable<ArrayList<LiWuBean>> observable;
        // pageNum comes from ListPresenter. The same limit of 20 is used in both branches.
        if(postion==0)
            observable = videoAPI.queryLiWuList(pageNum,20,postion);
        else
            observable = videoAPI.queryMyLiWuList(pageNum, 20, mMembID, mOid,mType);
        return observable;
    }
}
