/*
 * Fetches a user's activity lists page by page with GET requests. Both calls build on one
 * parameter map holding token, userId and paging with a fixed page size of 10. Results decode into
 * lists of ActivityBean, which are empty rather than null when data is missing.
 */
package com.briririx.ui.api.activity;

import android.content.Context;

import com.briririx.ui.api.ApiObserver;
import com.briririx.ui.api.BaseAPI;
import com.briririx.ui.bean.ActivityBean;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class ActivityApiImpl implements IActivityAPI {

    //每页条数
    private static final int PAGE_SIZE = 10;

    private Context mContext;

    public ActivityApiImpl(Context context) {
        this.mContext = context;
    }

    /**
     * The page number is passed through unchanged, so the server's first-page numbering applies;
     * userId is sent as decimal text.
     */
    private Map<String, String> page(String token, int userId, int page) {
        Map<String, String> params = ApiObserver.page(page, PAGE_SIZE);
        params.put("token", token);
        params.put("userId", String.valueOf(userId));
        return params;
    }

    @Override
    public Observable<ArrayList<ActivityBean>> queryActivityMyJoinList(String phone, String token, int userId, int page) {
        Map<String, String> params = page(token, userId, page);
        // Only the joined-activity query adds phone on top of the shared parameters.
        params.put("phone", phone);
        return ApiObserver.get(BaseAPI.API_ACTIVITY_MY_JOIN, params, ApiObserver.listOf(ActivityBean.class));
    }

    @Override
    public Observable<ArrayList<ActivityBean>> queryActivityRewardList(String token, int userId, int page) {
        return ApiObserver.get(BaseAPI.API_ACTIVITY_REWARD, page(token, userId, page), ApiObserver.listOf(ActivityBean.class));
    }
}
