/*
 * Implements the video and gift calls through ApiObserver. Lists and details go out as GET; the
 * paged ones start from ApiObserver.page and add their extra filters. Publishing a video or an
 * image set goes out as a form POST whose data decodes into a VideoBean. Every argument is sent
 * under a field of its own name, ints as decimal text and nulls as empty values.
 */
package com.briririx.ui.api.video;

import android.content.Context;

import com.briririx.ui.api.ApiObserver;
import com.briririx.ui.api.BaseAPI;
import com.briririx.ui.bean.ConcersBean;
import com.briririx.ui.bean.LiWuBean;
import com.briririx.ui.bean.VideoBean;
import com.briririx.ui.bean.VideoImageBean;
import com.briririx.ui.bean.VideoImageDetailsBean;
import com.briririx.ui.bean.VideoTagBean;
import com.briririx.ui.bean.VideoTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class VideoApiImpl implements IVideoAPI {

    /**
     * Stored but not read by the methods here.
     */
    private Context mContext;

    public VideoApiImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public Observable<ArrayList<VideoTypeBean>> queryVideoTypes(String type) {
        Map<String, String> params = new HashMap<>();
        // A single filter and no paging keys.
        params.put("type", type);
        return ApiObserver.get(BaseAPI.API_VIDEO_TYPES, params, ApiObserver.listOf(VideoTypeBean.class));
    }

    @Override
    public Observable<ArrayList<ConcersBean>> queryConcers(int pageNum, int pageSize, String userId, int tag) {
        Map<String, String> params = ApiObserver.page(pageNum, pageSize);
        params.put("userId", userId);
        // tag is an int sent as its decimal text; for example, 0 is sent as tag=0.
        params.put("tag", String.valueOf(tag));
        return ApiObserver.get(BaseAPI.API_CONCERS, params, ApiObserver.listOf(ConcersBean.class));
    }

    @Override
    public Observable<ArrayList<LiWuBean>> queryLiWuList(int pageNum, int pageSize, int position) {
        Map<String, String> params = ApiObserver.page(pageNum, pageSize);
        // position is an int filter sent as text next to the paging keys.
        params.put("position", String.valueOf(position));
        return ApiObserver.get(BaseAPI.API_LIWU_LIST, params, ApiObserver.listOf(LiWuBean.class));
    }

    @Override
    public Observable<ArrayList<LiWuBean>> queryMyLiWuList(int pageNum, int pageSize, String membId, String oid, String type) {
        Map<String, String> params = ApiObserver.page(pageNum, pageSize);
        // membId, oid and type are passed through as given; a null one is sent empty.
        params.put("membId", membId);
        params.put("oid", oid);
        params.put("type", type);
        return ApiObserver.get(BaseAPI.API_MY_LIWU_LIST, params, ApiObserver.listOf(LiWuBean.class));
    }

    @Override
    public Observable<ArrayList<VideoImageBean>> queryRecommendVideo(int pageNum, int pageSize, String channelType) {
        Map<String, String> params = ApiObserver.page(pageNum, pageSize);
        params.put("channelType", channelType);
        return ApiObserver.get(BaseAPI.API_RECOMMEND_VIDEO, params, ApiObserver.listOf(VideoImageBean.class));
    }

    @Override
    public Observable<ArrayList<VideoImageBean>> queryActivityShowList(int pageNum, int pageSize) {
        // Paging keys only, with no other filter.
        return ApiObserver.get(BaseAPI.API_ACTIVITY_SHOW, ApiObserver.page(pageNum, pageSize), ApiObserver.listOf(VideoImageBean.class));
    }

    @Override
    public Observable<VideoImageDetailsBean> queryVideoImageDetails(String videoId, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("videoId", videoId);
        // A single bean, so an absent data payload yields null rather than an empty object.
        params.put("userId", userId);
        return ApiObserver.get(BaseAPI.API_VIDEO_DETAILS, params, VideoImageDetailsBean.class);
    }

    @Override
    public Observable<ArrayList<VideoTagBean>> queryVideoTags(String key) {
        Map<String, String> params = new HashMap<>();
        // key travels in the query string and is percent-encoded by HttpUrl, so spaces and
        // non-ASCII text arrive intact.
        params.put("key", key);
        return ApiObserver.get(BaseAPI.API_VIDEO_TAGS, params, ApiObserver.listOf(VideoTagBean.class));
    }

    @Override
    public Observable<VideoBean> publishVideo(String userId, String video, String cover, String firstFrame,
                                              String describe, String duration, String typePath, String tags) {
        // All eight values are strings prepared by the caller; duration and tags are sent as
        // given, with no formatting here.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("video", video);
        params.put("cover", cover);
        params.put("firstFrame", firstFrame);
        params.put("describe", describe);
        params.put("duration", duration);
        params.put("typePath", typePath);
        params.put("tags", tags);
        // Success yields the published item as a VideoBean, or null when data is absent.
        return ApiObserver.post(BaseAPI.API_PUBLISH_VIDEO, params, VideoBean.class);
    }

    @Override
    public Observable<VideoBean> publishImage(String userId, String images, String cover, String typePath, String tags) {
        // Like publishVideo, but images replaces the video, first frame, description and duration
        // fields.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("images", images);
        params.put("cover", cover);
        params.put("typePath", typePath);
        params.put("tags", tags);
        return ApiObserver.post(BaseAPI.API_PUBLISH_IMAGE, params, VideoBean.class);
    }
}
