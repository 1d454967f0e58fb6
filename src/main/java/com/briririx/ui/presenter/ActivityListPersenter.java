/*
 * Builds the paged request for an activity list and hands it to the ListPresenter base through
 * setObservable. Each change of type or user id rebuilds the request, so the stored request
 * reflects the new values.
 */
package com.briririx.ui.presenter;

import android.content.Context;

import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.api.activity.IActivityAPI;
import com.briririx.ui.bean.ActivityBean;

import java.util.ArrayList;

import per.sue.gear2.presenter.ListPresenter;

import rx.Observable;

/**
 * 活动列表: type 0 悬赏, 2 我的参与
 */
public class ActivityListPersenter extends ListPresenter<ArrayList<ActivityBean>> {

    private IActivityAPI activityAPI;
    private int mType;
    private String mUserID;

    public ActivityListPersenter(Context context, ListResultView<ArrayList<ActivityBean>> listResultView) {
        super(context, listResultView);
        activityAPI = DataApiFactory.getInstance().createIActivityAPI(context);
        setObservable(getObservable());
    }

    public void setType(int type) {
        this.mType = type;
        setObservable(getObservable());
    }

    public void setUserID(String userID) {
        this.mUserID = userID;
        setObservable(getObservable());
    }

    @Override
    public Observable getObservable() {
        // A null or non-numeric user id falls back to 0 instead of failing. For example, null or
        // "abc" is sent as 0.
        int userId = 0;
        try {
            userId = Integer.parseInt(mUserID);
        } catch (Exception e) {
        }
        Observable<ArrayList<ActivityBean>> observable;
        // Type 2 selects the joined-list query. Any other value, including the default 0, uses the
        // reward list.
        if (mType == 2)
            observable = activityAPI.queryActivityMyJoinList("", "", userId, pageNum);
        else
            observable = activityAPI.queryActivityRewardList("", userId, pageNum);
        return observable;
    }
}
