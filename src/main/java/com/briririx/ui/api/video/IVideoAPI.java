package com.briririx.ui.api.video;

import com.briririx.ui.bean.ConcersBean;
import com.briririx.ui.bean.LiWuBean;
import com.briririx.ui.bean.VideoBean;
import com.briririx.ui.bean.VideoImageBean;
import com.briririx.ui.bean.VideoImageDetailsBean;
import com.briririx.ui.bean.VideoTagBean;
import com.briririx.ui.bean.VideoTypeBean;

import java.util.ArrayList;

import rx.Observable;

/**
 * 视频、图片作品 API
 */
public interface IVideoAPI {

    //频道 type: "home" / "brand"
    Observable<ArrayList<VideoTypeBean>> queryVideoTypes(String type);

    //关注/收藏/发布的作品
    Observable<ArrayList<ConcersBean>> queryConcers(int pageNum, int pageSize, String userId, int tag);

    //礼物列表
    Observable<ArrayList<LiWuBean>> queryLiWuList(int pageNum, int pageSize, int position);

    //收到的礼物
    Observable<ArrayList<LiWuBean>> queryMyLiWuList(int pageNum, int pageSize, String membId, String oid, String type);

    //频道推荐作品
    Observable<ArrayList<VideoImageBean>> queryRecommendVideo(int pageNum, int pageSize, String channelType);

    //活动秀
    Observable<ArrayList<VideoImageBean>> queryActivityShowList(int pageNum, int pageSize);

    //作品详情
    Observable<VideoImageDetailsBean> queryVideoImageDetails(String videoId, String userId);

    //热门标签
    Observable<ArrayList<VideoTagBean>> queryVideoTags(String key);

    //发布视频 (文件已上传, 传地址)
    Observable<VideoBean> publishVideo(String userId, String video, String cover, String firstFrame,
                                       String describe, String duration, String typePath, String tags);

    //发布图片 (images: 地址以","分隔)
    Observable<VideoBean> publishImage(String userId, String images, String cover, String typePath, String tags);
}
