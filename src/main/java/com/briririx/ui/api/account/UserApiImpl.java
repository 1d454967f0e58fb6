/*
 * Implements the account calls as form POSTs through ApiObserver. Each argument goes under a field
 * of the same name. data decodes into a UserBean for the two logins and into a String for the
 * avatar change.
 */
package com.briririx.ui.api.account;

import android.content.Context;

import com.briririx.ui.api.ApiObserver;
import com.briririx.ui.api.BaseAPI;
import com.briririx.ui.bean.UserBean;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class UserApiImpl implements IUserAPI {

    private Context mContext;

    public UserApiImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public Observable<UserBean> login(String userName, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("password", password);
        // A login whose envelope code is not success reaches onError with the server's msg as its
        // message.
        return ApiObserver.post(BaseAPI.API_LOGIN, params, UserBean.class);
    }

    @Override
    public Observable<UserBean> loginByThird(String platform, String uid, String token, String info) {
        Map<String, String> params = new HashMap<>();
        params.put("platform", platform);
        params.put("uid", uid);
        params.put("token", token);
        // info is sent as one plain form field; any null argument goes out as an empty value.
        params.put("info", info);
        return ApiObserver.post(BaseAPI.API_LOGIN_THIRD, params, UserBean.class);
    }

    @Override
    public Observable<String> updateHeadImg(String userId, String headImg) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("headImg", headImg);
        // Typed String, so when data is absent the caller receives the server's msg in place of
        // the address.
        return ApiObserver.post(BaseAPI.API_UPDATE_HEAD_IMG, params, String.class);
    }
}
