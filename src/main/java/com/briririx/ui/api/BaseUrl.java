/*
 * Holds the H5 page addresses opened in a WebView, each built from BaseAPI.BASE_URL plus "h5/" and
 * a page name. The strings are computed once, when the class initialises, so a later change to
 * BaseAPI.BASE_URL doesn't reach them. Some entries expect query text added by the caller, in
 * different forms: GET_BOX_URL already ends in "?", while callers of GET_CHAT_URL add the "?"
 * themselves.
 */
package com.briririx.ui.api;

/**
 * H5 页面地址 (在 WebView 中打开)
 */
public class BaseUrl {

    /**
     * BASE_URL ends with "/", so adding "h5/" gives a prefix that ends in "/h5/", ready for a page
     * name.
     */
    private static final String H5 = BaseAPI.BASE_URL + "h5/";

    /* 我的 */
    public static String GET_FACIL_TISSUE_H5_URL = H5 + "mydetails.html";//个人资料
    public static String GET_PAYPEOPLE_H5_URL = H5 + "paypeople.html";//面值
    public static String GET_FENSI_H5_URL = H5 + "myfans.html";//粉丝
    public static String GET_MY_BRANDS_H5_URL = H5 + "mybrands.html";//我的品牌
    public static String GET_MY_CARD_H5_URL = H5 + "mycard.html";//我的名片
    public static String GET_SHOPPING_CAR_H5_URL = H5 + "shopping_car.html";//购物车
    public static String GET_MY_ORDER_H5_URL = H5 + "myorder.html";//我的订单
    public static String GET_MY_DESIRE_H5_URL = H5 + "mydesire.html";//我的心愿
    public static String GET_MY_COLLECT_H5_URL = H5 + "mycollect.html";//我的收藏
    public static String GET_MY_INCOME_H5_URL = H5 + "myincome.html";//我的收益
    public static String GET_RIZ_ZOAWD_H5_URL = H5 + "eden.html";//比格天堂
    public static String GET_MY_NEWS_H5_URL = H5 + "mynews.html";//我参与的
    public static String GET_MY_MESSAGE_H5_URL = H5 + "message.html";//我的消息
    public static String GET_MY_BROKER_H5_URL = H5 + "broker.html";//经纪人
    public static String GET_MY_SWITCH_ACCOUNT_H5_URL = H5 + "switch_account.html";//切换账号
    public static String GET_MY_WANGHONG_H5_URL = H5 + "wanghong.html";//网红评估
    public static String GET_OFFICIAL_CERTIFICATION_URL = H5 + "certification.html";//认证中心
    public static String GET_MY_SETTING_H5_URL = H5 + "setting.html";//设置

    /* 其他 */
    public static String GET_ACTIVITY_DETAILS_H5_URL = H5 + "activity_details.html";//活动详情
    public static String GET_BRAND_BOX_URL = H5 + "brand_box.html";//品牌宝箱, + "?ID="
    /**
     * BrandSpaceActivity appends "?" and its chat parameters, ending with the brand id.
     */
    public static String GET_CHAT_URL = H5 + "chat.html";//私信
    public static String GET_BOX_URL = H5 + "box.html?";//个人宝箱, + "VL=…"
    /**
     * Built on the API root rather than the H5 prefix, and it already ends in "?" for the caller's
     * parameters.
     */
    public static String GET_BOX_IMG_URL = BaseAPI.BASE_URL + "api/box/image?";//宝箱图片, + "VL=…&MID=…"
    public static String GET_GOODS_DETAILS_H5_URL = H5 + "goods_details.html";//商品详情
    public static String GET_STROLL_H5_URL = H5 + "stroll.html";//逛逛
    public static String GET_BIG_BANG_H5_URL = H5 + "bigbang.html";//榜
    public static String GET_COLLEGE_H5_URL = H5 + "college.html";//学院
    public static String GET_LUCK_DRAW_H5_URL = H5 + "luck_draw.html";//抽奖
}
