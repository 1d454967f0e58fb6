/*
 * Declares the shared calls used across screens, each returning an Observable. Banners and
 * comments come back as typed lists, actions return the server's String reply, and a file upload
 * returns an UploadImageBean and can report progress.
 */
package com.briririx.ui.api.common;

import com.briririx.ui.api.ProgressRequestBody;
import com.briririx.ui.bean.BannerBean;
import com.briririx.ui.bean.CommentBean;
import com.briririx.ui.bean.UploadImageBean;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;

/**
 * 通用 API: banner, 评论, 关注, 举报, 心愿, 送礼, 上传
 */
public interface ICommonAPI {

    Observable<ArrayList<BannerBean>> queryBannerByType(String imgType);

    /**
     * pageSize comes before pageNum here.
     */
    Observable<ArrayList<CommentBean>> queryCommentList(String id, String type, int pageSize, int pageNum);

    Observable<String> comment(String id, String content, String type, String userId, String userName);

    Observable<String> commentLike(String commentId, String userId);

    //type 1 关注用户, 2 关注品牌, 4 收藏作品
    Observable<String> concern(String targetId, String targetName, int type, String userId, String userName);

    //data "1" 已关注, "0" 未关注
    Observable<String> checkConcern(String objectId, int type, String userId, String checkType);

    //type 1 用户, 2 作品
    Observable<String> report(int type, String id, String userId);

    Observable<String> achieveDesire(String desireId, String userId, String updateUser);

    Observable<String> songLi(String tmid, String giftId, String type, String oid, String userId);

    /**
     * listener may be null; when it is set, its callbacks run on the main thread.
     */
    Observable<UploadImageBean> uploadFile(File file, ProgressRequestBody.ProgressListener listener);
}
