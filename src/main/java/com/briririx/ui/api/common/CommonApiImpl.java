/*
 * Implements the shared calls declared in ICommonAPI. Reads go out as GET and changes as form POST
 * through ApiObserver, with each argument under its own field name and ints sent as decimal text.
 * Action calls are typed String, so a successful reply without data yields the server's msg. Only
 * the comment list reads state beyond its arguments: the user saved in Preferences. Only
 * uploadFile sends a file.
 */
package com.briririx.ui.api.common;

import android.content.Context;

import com.briririx.ui.api.ApiObserver;
import com.briririx.ui.api.BaseAPI;
import com.briririx.ui.api.ProgressRequestBody;
import com.briririx.ui.bean.BannerBean;
import com.briririx.ui.bean.CommentBean;
import com.briririx.ui.bean.UploadImageBean;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.preference.Preferences;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CommonApiImpl implements ICommonAPI {

    /**
     * Read only by queryCommentList, to look up the saved user.
     */
    private Context mContext;

    public CommonApiImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public Observable<ArrayList<BannerBean>> queryBannerByType(String imgType) {
        Map<String, String> params = new HashMap<>();
        params.put("imgType", imgType);
        return ApiObserver.get(BaseAPI.API_BANNER, params, ApiObserver.listOf(BannerBean.class));
    }

    @Override
    public Observable<ArrayList<CommentBean>> queryCommentList(String id, String type, int pageSize, int pageNum) {
        // The signature takes pageSize before pageNum, the reverse of ApiObserver.page, which is
        // called here in its own order.
        Map<String, String> params = ApiObserver.page(pageNum, pageSize);
        params.put("id", id);
        params.put("type", type);
        //当前用户, 服务器据此标记已点赞的评论 (E_Read)
        UserBean userBean = Preferences.getUserBean(mContext);
        // With no saved user the userId field is still sent, empty, rather than left out.
        params.put("userId", userBean == null ? "" : userBean.getId());
        return ApiObserver.get(BaseAPI.API_COMMENT_LIST, params, ApiObserver.listOf(CommentBean.class));
    }

    @Override
    public Observable<String> comment(String id, String content, String type, String userId, String userName) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("content", content);
        params.put("type", type);
        params.put("userId", userId);
        params.put("userName", userName);
        // Returns data decoded as a String, or msg when data is absent.
        return ApiObserver.post(BaseAPI.API_COMMENT, params, String.class);
    }

    @Override
    public Observable<String> commentLike(String commentId, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("userId", userId);
        return ApiObserver.post(BaseAPI.API_COMMENT_LIKE, params, String.class);
    }

    @Override
    public Observable<String> concern(String targetId, String targetName, int type, String userId, String userName) {
        Map<String, String> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("targetName", targetName);
        // The int type becomes text; for example, 2 is sent as type=2.
        params.put("type", String.valueOf(type));
        params.put("userId", userId);
        params.put("userName", userName);
        return ApiObserver.post(BaseAPI.API_CONCERN, params, String.class);
    }

    @Override
    public Observable<String> checkConcern(String objectId, int type, String userId, String checkType) {
        Map<String, String> params = new HashMap<>();
        params.put("objectId", objectId);
        params.put("type", String.valueOf(type));
        params.put("userId", userId);
        params.put("checkType", checkType);
        // A read, so it goes as GET with its four fields in the query string; the answer is the
        // data text.
        return ApiObserver.get(BaseAPI.API_CHECK_CONCERN, params, String.class);
    }

    @Override
    public Observable<String> report(int type, String id, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("id", id);
        params.put("userId", userId);
        // type is sent as text and id is passed through unchanged.
        return ApiObserver.post(BaseAPI.API_REPORT, params, String.class);
    }

    @Override
    public Observable<String> achieveDesire(String desireId, String userId, String updateUser) {
        Map<String, String> params = new HashMap<>();
        params.put("desireId", desireId);
        params.put("userId", userId);
        params.put("updateUser", updateUser);
        // updateUser is a separate field from userId; both are forwarded as given.
        return ApiObserver.post(BaseAPI.API_ACHIEVE_DESIRE, params, String.class);
    }

    @Override
    public Observable<String> songLi(String tmid, String giftId, String type, String oid, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("tmid", tmid);
        params.put("giftId", giftId);
        params.put("type", type);
        params.put("oid", oid);
        params.put("userId", userId);
        // All five values are strings forwarded unchanged; a null one is sent empty.
        return ApiObserver.post(BaseAPI.API_SONGLI, params, String.class);
    }

    @Override
    public Observable<UploadImageBean> uploadFile(File file, ProgressRequestBody.ProgressListener listener) {
        // listener may be null, which uploads without progress; a reply without data yields null.
        return ApiObserver.upload(BaseAPI.API_UPLOAD, file, listener, UploadImageBean.class);
    }
}
