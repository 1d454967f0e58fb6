package cn.briririx.briririx.api.business;

import cn.briririx.briririx.bean.BusinessBean;
import cn.briririx.briririx.bean.BusinessHomeBean;
import cn.briririx.briririx.bean.ExpertLibraryBean;
import cn.briririx.briririx.bean.HangLinkBean;
import cn.briririx.briririx.bean.LabelBean;
import cn.briririx.briririx.bean.MarketingCaseBean;
import cn.briririx.briririx.bean.MyLinkBean;
import cn.briririx.briririx.bean.UserBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public interface BusinessApi {

    /**
     * 获取商家数据
     *
     * @param bid
     * @return
     */
    Observable<BusinessHomeBean> queryBusinessData(String bid);

    /**
     * 商家注册
     *
     * @param params
     * @return
     */
    Observable<BusinessBean> registerBusiness(Map<String, String> params);

    /**
     * 下载达人库
     *
     * @param name
     * @param tid
     * @param pageNum
     * @param page
     * @return
     */
    Observable<ExpertLibraryBean> queryExpertList(String name, String tid, int pageNum, int page);


    /**
     * 挂链
     *
     * @param name
     * @param brand_id
     * @param video_id
     * @param type
     * @param pageNum
     * @param pages
     * @return
     */
    Observable<HangLinkBean> queryHangLinkBeanList(String name, String brand_id, String video_id, String type, int pageNum, int pages);

    /**
     * 我的链接
     *
     * @param name
     * @param brand_id
     * @param pageNum
     * @param pages
     * @return
     */
    Observable<MyLinkBean> queryMyLinkBeanList(String name, String brand_id, int pageNum, int pages);

    /**
     * 营销案例
     *
     * @param pageNum
     * @param pages
     * @return
     */
    Observable<ArrayList<MarketingCaseBean>> queryMarketingCaseList(int pageNum, int pages);

    /**
     * 新晋人才
     *
     * @param pageNum
     * @param pages
     * @return
     */
    Observable<ArrayList<UserBean>> queryNewTalentList(int pageNum, int pages);

    /**
     * 获取标签
     *
     * @return
     */
    Observable<ArrayList<LabelBean>> getExpertLibraryLabel();

    /**
     * 查询是不是个商家
     *
     * @param uid
     * @return
     */
    Observable<String> getIsBusiness(String uid);

    /**
     * 确定挂链
     *
     * @param brand_id
     * @param video_id
     * @param mIds
     * @param type
     * @return
     */
    Observable<String> setEditChain(String brand_id, String video_id, List<String> mIds, String type);

    /**
     * 设置链接状态
     *
     * @param id
     * @param state
     * @param brand_id
     * @return
     */
    Observable<String> setOpenLink(String id, String state, String brand_id);

    /**
     * 添加单个链接
     *
     * @param img
     * @param name
     * @param imgurl
     * @param url
     * @param taobao
     * @param brand_id
     * @param type_id
     * @param type
     * @param videoUrl_id
     * @return
     */
    Observable<String> setEditLink(String img, String name, String imgurl, String
            url, String taobao, String brand_id, String type_id, String type,String videoUrl_id);

    /**
     * 上传广告卡图片信息
     *
     * @param product_id
     * @param qrcode
     * @param introduce
     * @param servicetime
     * @param wechat
     * @param qq
     * @param mobile
     * @return
     */
    Observable<String> commitCardInfo(String product_id, String qrcode, String introduce, String
            servicetime, String wechat, String qq, String mobile);
}
