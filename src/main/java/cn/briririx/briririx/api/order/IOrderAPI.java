package cn.briririx.briririx.api.order;

import cn.briririx.briririx.bean.WeChatRecordBean;

import java.util.ArrayList;

import rx.Observable;

/**
 *  订单接口
 * */

public interface IOrderAPI {
    /**查询我交易的微信订单***/
    Observable<ArrayList<WeChatRecordBean>> queryMyWechatOrderList(String uid, int p, int pages);

    /**查询我买的的微信订单***/
    Observable<ArrayList<WeChatRecordBean>> queryBuyersWechatOrderList(String uid, String bid,int p, int pages);

    /******************微信账号交易******************/
    Observable<String> payWeChatAccountByWeChat(String uid, String aid, int count);
}
