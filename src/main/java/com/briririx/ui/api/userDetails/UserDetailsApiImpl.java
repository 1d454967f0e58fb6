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

    //调用方传的是用户ID
    @Override
    public Observable<ArrayList<UserBean>> queryUserDetails(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", phone);
        return ApiObserver.get(BaseAPI.API_USER_DETAILS, params, ApiObserver.listOf(UserBean.class));
    }

    //DesirePresrnter 传 (userId, pageNum, pageSize)
    @Override
    public Observable<ArrayList<DesireBean>> queryUserDesire(String phone, int page, int owerId) {
        Map<String, String> params = ApiObserver.page(page, owerId);
        params.put("userId", phone);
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
     * @param ownerToken 提交者ID
     * @param labelId    标签ID, "|" 分隔
     * @param tokenId    自填标签
     * @param ownerId    被评价用户ID
     */
    @Override
    public Observable<String> commitLabel(String ownerToken, String labelId, String tokenId, String ownerId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", ownerToken);
        params.put("labelIds", labelId);
        params.put("text", tokenId);
        params.put("targetId", ownerId);
        return ApiObserver.post(BaseAPI.API_COMMIT_LABEL, params, String.class);
    }
}
