/*
 * Implements the business-side network calls. Each method picks an endpoint constant from BaseAPI
 * and builds the request, either as a POST form map or as a GET query string. It wraps that
 * request in an APIObserver bound to the stored Context and returns the Observable from
 * observeOnMainThread, with a BaseParser for the expected class. Lookups of lists use GET, while
 * registration, the business check and all edits use POST. The same observer and parser pairing
 * serves single beans, lists and raw strings; only the declared return type and the class given to
 * the parser differ.
 */
package cn.briririx.briririx.api.business;

import android.content.Context;
import android.net.Uri;

import cn.briririx.briririx.api.APIObserver;
import cn.briririx.briririx.api.BaseAPI;
import cn.briririx.briririx.api.BaseParser;
import cn.briririx.briririx.bean.BusinessBean;
import cn.briririx.briririx.bean.BusinessHomeBean;
import cn.briririx.briririx.bean.ExpertLibraryBean;
import cn.briririx.briririx.bean.HangLinkBean;
import cn.briririx.briririx.bean.LabelBean;
import cn.briririx.briririx.bean.MarketingCaseBean;
import cn.briririx.briririx.bean.MyLinkBean;
import cn.briririx.briririx.bean.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.sue.gear2.net.ApiConnectionFactory;

import rx.Observable;

public class BusinessApiImpl implements BusinessApi {

    /**
     * Context handed to every APIObserver this instance creates; it is set once in the constructor
     * and reused by every call.
     */
    private Context mContext;

    public BusinessApiImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public Observable<BusinessHomeBean> queryBusinessData(String bid) {
        String url = BaseAPI.API_BUSINESS_HOME_DATA;
        Map<String, String> params = new HashMap<>();
        // The server reads the id under the key business_id, so the argument name bid is not what
        // goes over the wire.
        params.put("business_id", bid);
        return new APIObserver<BusinessHomeBean>(mContext,
                ApiConnectionFactory.createPOST(url, params)).
                observeOnMainThread(new BaseParser<>(BusinessHomeBean.class));
    }

    @Override
    public Observable<BusinessBean> registerBusiness(Map<String, String> params) {
        // The caller's map becomes the form body unchanged, so its keys must already match what
        // the registration endpoint expects.
        String url = BaseAPI.API_BUSINESS_REGISTER;
        return new APIObserver<BusinessBean>(mContext,
                ApiConnectionFactory.createPOST(url, params)).
                observeOnMainThread(new BaseParser<>(BusinessBean.class));
    }

    @Override
    public Observable<ExpertLibraryBean> queryExpertList(String name, String tid,
                                                         int pageNum, int page) {
        // Only name goes through Uri.encode because it is free text; tid and the paging numbers
        // are inserted raw. With pageNum 2, page 10, name "a b" and tid 5 the query becomes
        // ?p=2&pages=10&name=a%20b&tid=5.
        String url = BaseAPI.API_EXPERT_LIBRARY_LIST + "?p=" + pageNum + "&pages=" + page + "&name=" + Uri.encode(name) + "&tid=" + tid;
        return new APIObserver<ExpertLibraryBean>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(ExpertLibraryBean.class));
    }

    @Override
    public Observable<HangLinkBean> queryHangLinkBeanList(String name, String brand_id,
                                                          String video_id, String type,
                                                          int pageNum, int pages) {
        // The parameter order differs from queryExpertList, but each value is sent under its own
        // key. Only name is encoded, so brand_id, video_id and type must already be URL-safe.
        String url = BaseAPI.API_HANG_LINK_LIST + "?brand_id=" + brand_id + "&video_id=" + video_id + "&type=" + type + "&name=" + Uri.encode(name)
                + "&pages=" + pages + "&p=" + pageNum;
        return new APIObserver<HangLinkBean>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(HangLinkBean.class));

    }

    @Override
    public Observable<MyLinkBean> queryMyLinkBeanList(String name, String brand_id,
                                                      int pageNum, int pages) {
        // Same shape as the hang-link query without video_id and type; name is the only encoded
        // value.
        String url = BaseAPI.API_MY_LINK_LIST + "?brand_id=" + brand_id + "&name=" + Uri.encode(name) + "&pages=" + pages + "&p=" + pageNum;
        return new APIObserver<MyLinkBean>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(MyLinkBean.class));
    }

    @Override
    public Observable<ArrayList<MarketingCaseBean>> queryMarketingCaseList(int pageNum, int pages) {
        String url = BaseAPI.API_MARKETING_CASE_LIST + "?p=" + pageNum + "&pages=" + pages;
        // APIObserver and BaseParser take the element class MarketingCaseBean even though the
        // method returns an ArrayList of it. Every list call in this class follows this pattern.
        return new APIObserver<MarketingCaseBean>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(MarketingCaseBean.class));
    }

    @Override
    public Observable<ArrayList<UserBean>> queryNewTalentList(int pageNum, int pages) {
        String url = BaseAPI.API_NEW_TALENT_LIST + "?p=" + pageNum + "&pages=" + pages;
        return new APIObserver<UserBean>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(UserBean.class));
    }

    @Override
    public Observable<ArrayList<LabelBean>> getExpertLibraryLabel() {
        String url = BaseAPI.API_EXPERT_LIBRARY_LEABEL;
        return new APIObserver<LabelBean>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(LabelBean.class));
    }

    @Override
    public Observable<String> getIsBusiness(String uid) {
        String url = BaseAPI.API_GET_IS_BUSINESS;
        Map<String, String> params = new HashMap<>();
        // The reply is parsed as a plain String, so callers interpret its content themselves.
        params.put("uid", uid);
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.createPOST(url, params)).
                observeOnMainThread(new BaseParser<>(String.class));
    }


    @Override
    public Observable<String> setEditChain(String brand_id, String video_id, List<String> mIds, String type) {
        String url = BaseAPI.API_SET_EDIT_CHAIN;
        Map<String, String> params = new HashMap<>();
        // Starts empty so that the first prepend in the loop yields "id,".
        String product_id = "";
        params.put("brand_id", brand_id);
        params.put("video_id", video_id);
        params.put("type", type);
        // With an empty list the product_id key is never added, so the request goes out without
        // that field at all rather than with an empty value.
        if (mIds.size() != 0) {
            for (int i = 0; i < mIds.size(); i++) {
                // Each id is prepended, so the joined string comes out in reverse list order. For
                // [a, b, c] it grows "a," then "b,a," then "c,b,a,".
                product_id = mIds.get(i) + "," + product_id;
            }
            // Dropping the last character removes the trailing comma, giving "c,b,a". This line is
            // reached only when at least one id was joined, so the string is never empty here.
            params.put("product_id", product_id.substring(0, product_id.length() - 1));
        }
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.createPOST(url, params)).
                observeOnMainThread(new BaseParser<>(String.class));
    }

    @Override
    public Observable<String> setEditLink(String img, String name, String imgurl, String url, String taobao,
                                          String brand_id, String type_id, String type, String videoUrl_id) {
        // Named tempUrl because the url parameter is itself one of the form values sent to the
        // server.
        String tempUrl = BaseAPI.API_SET_EDIT_LINK;
        Map<String, String> params = new HashMap<>();
        params.put("img", img);
        params.put("name", name);
        params.put("imgurl", imgurl);
        params.put("url", url);
        params.put("taobao", taobao);
        params.put("brand_id", brand_id);
        params.put("type_id", type_id);
        params.put("type", type);
        params.put("videoUrl_id", videoUrl_id);
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.createPOST(tempUrl, params)).
                observeOnMainThread(new BaseParser<>(String.class));
    }

    @Override
    public Observable<String> setOpenLink(String id, String state, String brand_id) {
        String url = BaseAPI.API_OPEN_LINK;
        Map<String, String> params = new HashMap<>();
        // The link id travels under videoUrl_id, the same key setEditLink uses, and state travels
        // under status.
        params.put("videoUrl_id", id);
        params.put("status", state);
        params.put("brand_id", brand_id);
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.createPOST(url, params)).
                observeOnMainThread(new BaseParser<>(String.class));
    }

    @Override
    public Observable<String> commitCardInfo(String product_id, String qrcode,
                                             String introduce, String servicetime, String wechat,
                                             String qq, String mobile) {
        String url = BaseAPI.API_BUSSION_CARD;
        Map<String, String> params = new HashMap<>();
        // All seven card fields are sent under keys equal to their parameter names.
        params.put("product_id", product_id);
        params.put("qrcode", qrcode);
        params.put("introduce", introduce);
        params.put("servicetime", servicetime);
        params.put("wechat", wechat);
        params.put("qq", qq);
        params.put("mobile", mobile);
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.createPOST(url, params)).
                observeOnMainThread(new BaseParser<>(String.class));
    }
}
