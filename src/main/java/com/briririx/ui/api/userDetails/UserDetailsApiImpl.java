/*
 * Builds the request parameters for a user's details, desires and labels and for committing
 * impression labels, and hands each request to ApiObserver with its BaseAPI endpoint. Each method
 * returns the Observable that ApiObserver builds, typed to match its signature. Queries go through
 * ApiObserver.get, and the label commit goes through ApiObserver.post.
 */
package com.briririx.ui.api.userDetails;

import android.content.Context;

import com.briririx.ui.api.ApiObserver;
import com.briririx.ui.api.BaseAPI;
import com.briririx.ui.bean.DesireBean;
import com.briririx.ui.bean.LabelBean;
import com.briririx.ui.bean.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class UserDetailsApiImpl implements IUserDetailsAPI {

    private Context mContext;

    public UserDetailsApiImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public Observable<ArrayList<UserBean>> queryUserDetails(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // The result type comes from ApiObserver.listOf with the bean class, matching the
        // ArrayList element type in the return signature.
        return ApiObserver.get(BaseAPI.API_USER_DETAILS, params, ApiObserver.listOf(UserBean.class));
    }

    @Override
    public Observable<ArrayList<DesireBean>> queryUserDesire(String userId, int page, int pageSize) {
        // The desire query starts from the map that ApiObserver.page builds for page and pageSize
        // and adds userId to it, so the request carries all three.
        Map<String, String> params = ApiObserver.page(page, pageSize);
        params.put("userId", userId);
        return ApiObserver.get(BaseAPI.API_USER_DESIRE, params, ApiObserver.listOf(DesireBean.class));
    }

    @Override
    public Observable<ArrayList<LabelBean>> queryUserLabel(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        return ApiObserver.get(BaseAPI.API_USER_LABEL, params, ApiObserver.listOf(LabelBean.class));
    }

    /**
     * 提交印象标签
     * @param userId   提交者ID
     * @param labelIds 标签ID, "|" 分隔
     * @param text     自填标签
     * @param targetId 被评价用户ID
     */
    @Override
    public Observable<String> commitLabel(String userId, String labelIds, String text, String targetId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("labelIds", labelIds);
        params.put("text", text);
        params.put("targetId", targetId);
        // Of the four methods, only this one posts, and it expects a plain String back; labelIds
        // is passed as given, already joined with "|".
        return ApiObserver.post(BaseAPI.API_COMMIT_LABEL, params, String.class);
    }
}
