/*
 * Builds the guild back-office requests and returns each one as an rx Observable of the parsed
 * result. Each method follows the same path: it puts together an endpoint constant from BaseAPI
 * with its query or form parameters, wraps a GET or POST connection from ApiConnectionFactory in
 * an APIObserver bound to the stored Context, and hands observeOnMainThread a BaseParser for the
 * target type. The only shared state is that Context. The GET methods send the guild id as "bid",
 * while the two POST methods send it as "gid".
 */
package cn.briririx.briririx.api.guildBackstage;

import android.content.Context;
import android.net.Uri;

import cn.briririx.briririx.api.APIObserver;
import cn.briririx.briririx.api.BaseAPI;
import cn.briririx.briririx.api.BaseParser;
import cn.briririx.briririx.bean.ActivityBean;
import cn.briririx.briririx.bean.GuildDetailsBean;
import cn.briririx.briririx.bean.IncomeManageBean;
import cn.briririx.briririx.bean.IncomeTaskDetailsBean;
import cn.briririx.briririx.bean.InvitationRecordBean;
import cn.briririx.briririx.bean.TaskManageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import per.sue.gear2.net.ApiConnectionFactory;

import rx.Observable;

/**
 * 行会后台管理接口
 *
 */

public class GuildBImpl implements IGuildBAPI {
    /**
     * Passed to every APIObserver this class creates; it is never replaced after construction.
     */
    private Context mContext;

    public GuildBImpl(Context context) {
        mContext = context;
    }


    @Override
    public Observable<GuildDetailsBean> getGuildDetails(String guildId) {
        // For example, guildId "12" gives the BaseAPI.API_GET_GUILD_DETAILS constant followed by
        // "?bid=12"; the id is not encoded, so it must already be URL-safe.
        String url = BaseAPI.API_GET_GUILD_DETAILS + "?bid=" + guildId;
        APIObserver<GuildDetailsBean> apiObserver = new APIObserver<>(mContext, ApiConnectionFactory.createGET(url));
        return apiObserver.observeOnMainThread(new BaseParser<>(GuildDetailsBean.class));
    }

    @Override
    public Observable<ArrayList<TaskManageBean>> getGuildTaskList(String guildId, String screenName, int pageNum, int pages) {
        // Only the free-text name goes through Uri.encode. The id and the page values are
        // concatenated as given, with p as the page number and pages as the page size count.
        String url = BaseAPI.API_GET_TASK_MANAGE_LIST + "?bid=" + guildId + "&name=" + Uri.encode(screenName) + "&p=" + pageNum + "&pages=" + pages;
        APIObserver<ArrayList<TaskManageBean>> apiObserver = new APIObserver<>(mContext, ApiConnectionFactory.createGET(url));
        // The parser is given the element class even though the Observable carries an ArrayList,
        // which is the same pattern the other list methods use.
        return apiObserver.observeOnMainThread(new BaseParser<>(TaskManageBean.class));
    }

    @Override
    public Observable<InvitationRecordBean> queryInvitationRecordList(String uid, String bid, int time, int p, int pages) {
        // The time value is sent as a plain int, unlike getGuildIncomeList, which takes time as a
        // String.
        String url = BaseAPI.API_GET_INVITATION_RECORD + "?bid=" + bid + "&uid=" + uid+"&time="+time + "&p=" + p + "&pages=" + pages;
        APIObserver<InvitationRecordBean> apiObserver = new APIObserver<>(mContext, ApiConnectionFactory.createGET(url));
        return apiObserver.observeOnMainThread(new BaseParser<>(InvitationRecordBean.class));
    }

    @Override
    public Observable<IncomeTaskDetailsBean> queryUserIncomeDetailsList(String uid, String bid, int p, int pages) {
        String url = BaseAPI.API_GET_USER_INCOME_DETAILS_LIST + "?bid=" + bid + "&uid=" + uid + "&p=" + p + "&pages=" + pages;
        APIObserver<IncomeTaskDetailsBean> apiObserver = new APIObserver<>(mContext, ApiConnectionFactory.createGET(url));
        return apiObserver.observeOnMainThread(new BaseParser<>(IncomeTaskDetailsBean.class));
    }

    @Override
    public Observable<IncomeTaskDetailsBean> queryUserTaskDetailsList(String uid, String bid, int p, int pages) {
        // This uses the same parameters and result type as queryUserIncomeDetailsList; only the
        // endpoint constant differs.
        String url = BaseAPI.API_GET_USER_TASK_DETAILS_LIST + "?bid=" + bid + "&uid=" + uid + "&p=" + p + "&pages=" + pages;
        APIObserver<IncomeTaskDetailsBean> apiObserver = new APIObserver<>(mContext, ApiConnectionFactory.createGET(url));
        return apiObserver.observeOnMainThread(new BaseParser<>(IncomeTaskDetailsBean.class));
    }

    @Override
    public Observable<ArrayList<TaskManageBean>> queryUserDivideSettingList(String bid, String name, int p, int pages) {
        // This overload calls the same endpoint as the two-argument overload, but it adds paging
        // and parses TaskManageBean rather than IncomeManageBean.
        String url = BaseAPI.API_GET_SPILT_SETTING_LIST+"?bid=" + bid + "&name=" + Uri.encode(name) + "&p=" + p + "&pages=" + pages;
        APIObserver<ArrayList<TaskManageBean>> apiObserver = new APIObserver<>(mContext, ApiConnectionFactory.createGET(url));
        return apiObserver.observeOnMainThread(new BaseParser<>(TaskManageBean.class));

    }

    @Override
    public Observable<IncomeTaskDetailsBean> queryIncomeDetailsList(String searchkey, String bid, int p, int pages) {
        String url = BaseAPI.API_GET_INCOME_DETAILS_LIST + "?bid=" + bid + "&name=" + Uri.encode(searchkey) + "&p=" + p + "&pages=" + pages;
        APIObserver<IncomeTaskDetailsBean> apiObserver = new APIObserver<>(mContext, ApiConnectionFactory.createGET(url));
        return apiObserver.observeOnMainThread(new BaseParser<>(IncomeTaskDetailsBean.class));

    }

    @Override
    public Observable<ArrayList<IncomeManageBean>> queryUserDivideSettingList(String bid, String name) {
        // No p or pages parameter is sent, so the size of the result is left to the server.
        String url = BaseAPI.API_GET_SPILT_SETTING_LIST+"?bid=" + bid + "&name=" + Uri.encode(name);
        APIObserver<ArrayList<IncomeManageBean>> apiObserver = new APIObserver<>(mContext, ApiConnectionFactory.createGET(url));
        return apiObserver.observeOnMainThread(new BaseParser<>(IncomeManageBean.class));
    }

    @Override
    public Observable<String> setDivideIntoSettingNum(String guildId, String uid, String rate) {
        // The rate is sent exactly as the caller's string; nothing here checks its format or
        // range.
        String url = BaseAPI.API_SET_PROPORTION +"?bid=" + guildId + "&uid=" + uid + "&rate=" + rate;
        APIObserver<String> apiObserver = new APIObserver<>(mContext, ApiConnectionFactory.createGET(url));
        // The result is parsed as a String rather than as a bean.
        return apiObserver.observeOnMainThread(new BaseParser<>(String.class));
    }

    @Override
    public Observable<ArrayList<IncomeManageBean>> getGuildIncomeList(String guildId, String screenName, String time, int pageNum, int pages) {
        // The time string is sent without encoding, so it must not contain characters such as "&"
        // or a space.
        String url = BaseAPI.API_GET_Income_MANAGE_LIST +"?bid=" + guildId + "&name=" + Uri.encode(screenName) + "&time=" + time + "&p=" + pageNum + "&pages=" + pages;
        APIObserver<ArrayList<IncomeManageBean>> apiObserver = new APIObserver<>(mContext, ApiConnectionFactory.createGET(url));
        return apiObserver.observeOnMainThread(new BaseParser<>(IncomeManageBean.class));
    }

    @Override
    public Observable<ArrayList<ActivityBean>> getGuildBTaskList(String guildId, int pageNum, int pages) {
        // Unlike the GET methods, this one sends its parameters as a POST form map, so nothing is
        // added to the URL.
        String url = BaseAPI.API_GUILD_TASK_LIST;
        // HashMap does not keep insertion order, so the order of the form fields is not fixed.
        Map<String, String> params = new HashMap<>();
        params.put("gid", guildId);
        // The int values are turned into strings because the map only holds String values.
        params.put("p", String.valueOf(pageNum));
        params.put("pages",String.valueOf(pages));
        APIObserver<ArrayList<ActivityBean>> apiObserver = new APIObserver<>(mContext, ApiConnectionFactory.createPOST(url, params));
        return apiObserver.observeOnMainThread(new BaseParser<>(ActivityBean.class));
    }

    @Override
    public Observable<String> getGuildBTask(String tid, int state, String gid) {
        String url = BaseAPI.API_GET_GUILD_TASK;
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        // The int state is sent as its decimal string; for example, 1 becomes "1".
        params.put("state", String.valueOf(state));
        params.put("gid", gid);
        APIObserver<String> apiObserver = new APIObserver<>(mContext, ApiConnectionFactory.createPOST(url, params));
        return apiObserver.observeOnMainThread(new BaseParser<>(String.class));
    }


}
