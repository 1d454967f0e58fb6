package com.briririx.ui.api;

/**
 * 接口地址
 * 查询 GET 带参数, 操作 POST 表单, 上传 POST multipart (文件字段 "file");
 * 返回 {"code":1|0, "msg":"…", "data":…}; 分页 pageNum (从1开始), pageSize.
 * 图片、文件字段是相对 BASE_URL 的路径 (如 "upload/a.jpg") 或完整 http 地址.
 */
public class BaseAPI {

    //服务器地址, 以 "/" 结尾; 系统属性 briririx.base_url 可改 (测试指向本机)
    public static String BASE_URL = System.getProperty("briririx.base_url", "https://api.briririx.cn/");

    /* 图片地址 (直接加载, 返回图片本身) */
    //GET + 会员ID → 头像图片
    public static String API_ACCOUNT_IMAGE = BASE_URL + "api/account/image?ID=";
    //GET + "?ID="+品牌ID → 品牌logo图片
    public static String API_BRADN_LOGO = BASE_URL + "api/brand/logo";
    //GET + rateKeys → 卡券图片
    public static String API_CARD_COUPONS = BASE_URL + "api/common/coupon?rateKeys=";

    /* 账号 */
    //POST userName, password → UserBean
    public static String API_LOGIN = BASE_URL + "api/account/login";
    //POST platform, uid, token, info → UserBean
    public static String API_LOGIN_THIRD = BASE_URL + "api/account/loginByThird";
    //POST userId, headImg → String (新头像地址)
    public static String API_UPDATE_HEAD_IMG = BASE_URL + "api/account/headImg";

    /* 用户详情 */
    //GET userId → [UserBean]
    public static String API_USER_DETAILS = BASE_URL + "api/user/details";
    //GET userId, pageNum, pageSize → [DesireBean]
    public static String API_USER_DESIRE = BASE_URL + "api/user/desire";
    //GET userId → [LabelBean]
    public static String API_USER_LABEL = BASE_URL + "api/user/label";
    //POST userId, targetId, labelIds ("|"分隔), text → String
    public static String API_COMMIT_LABEL = BASE_URL + "api/user/commitLabel";

    /* 通用 */
    //POST multipart file → UploadImageBean (img, thum)
    public static String API_UPLOAD = BASE_URL + "api/common/upload";
    //GET imgType → [BannerBean]
    public static String API_BANNER = BASE_URL + "api/common/banner";
    //GET id, type, pageNum, pageSize, userId → [CommentBean]
    public static String API_COMMENT_LIST = BASE_URL + "api/common/comments";
    //POST id, content, type, userId, userName → String
    public static String API_COMMENT = BASE_URL + "api/common/comment";
    //POST commentId, userId → String
    public static String API_COMMENT_LIKE = BASE_URL + "api/common/commentLike";
    //POST targetId, targetName, type, userId, userName → String
    public static String API_CONCERN = BASE_URL + "api/common/concern";
    //GET objectId, type, userId, checkType → String "1"/"0"
    public static String API_CHECK_CONCERN = BASE_URL + "api/common/checkConcern";
    //POST type, id, userId → String
    public static String API_REPORT = BASE_URL + "api/common/report";
    //POST desireId, userId, updateUser → String
    public static String API_ACHIEVE_DESIRE = BASE_URL + "api/common/achieveDesire";
    //POST tmid, giftId, type, oid, userId → String
    public static String API_SONGLI = BASE_URL + "api/common/songli";

    /* 视频 */
    //GET type → [VideoTypeBean]
    public static String API_VIDEO_TYPES = BASE_URL + "api/video/types";
    //GET key → [VideoTagBean]
    public static String API_VIDEO_TAGS = BASE_URL + "api/video/tags";
    //GET pageNum, pageSize, userId, tag → [ConcersBean]
    public static String API_CONCERS = BASE_URL + "api/video/concers";
    //GET pageNum, pageSize, channelType → [VideoImageBean]
    public static String API_RECOMMEND_VIDEO = BASE_URL + "api/video/recommend";
    //GET pageNum, pageSize → [VideoImageBean]
    public static String API_ACTIVITY_SHOW = BASE_URL + "api/video/activityShow";
    //GET videoId, userId → VideoImageDetailsBean
    public static String API_VIDEO_DETAILS = BASE_URL + "api/video/details";
    //POST userId, video, cover, firstFrame, describe, duration, typePath, tags → VideoBean
    public static String API_PUBLISH_VIDEO = BASE_URL + "api/video/publish";
    //POST userId, images (","分隔), cover, typePath, tags → VideoBean
    public static String API_PUBLISH_IMAGE = BASE_URL + "api/video/publishImage";
    //GET pageNum, pageSize, position → [LiWuBean]
    public static String API_LIWU_LIST = BASE_URL + "api/gift/list";
    //GET pageNum, pageSize, membId, oid, type → [LiWuBean]
    public static String API_MY_LIWU_LIST = BASE_URL + "api/gift/received";

    /* 品牌 */
    //GET type, pageNum, pageSize → [BrandBean]
    public static String API_RECOMMEND_BRAND = BASE_URL + "api/brand/recommend";
    //GET userId, type, flag, pageNum, pageSize → [BrandBean]
    public static String API_CONCER_BRAND = BASE_URL + "api/brand/concer";
    //GET brandId, pageNum, pageSize → [VideoImageBean]
    public static String API_FANS_SHOW = BASE_URL + "api/brand/fansShow";
    //GET brandId, userId → BrandDetails
    public static String API_BRAND_DETAILS = BASE_URL + "api/brand/details";

    /* 活动 */
    //GET token, userId, pageNum, pageSize → [ActivityBean]
    public static String API_ACTIVITY_REWARD = BASE_URL + "api/activity/reward";
    //GET phone, token, userId, pageNum, pageSize → [ActivityBean]
    public static String API_ACTIVITY_MY_JOIN = BASE_URL + "api/activity/myJoin";
}
