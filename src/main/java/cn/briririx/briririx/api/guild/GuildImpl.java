/*
 * Implements the guild API. Each method chooses a BaseAPI endpoint and builds its request, then
 * returns the Observable from an APIObserver bound to the stored Context, parsed by a BaseParser
 * for the target class. All calls except createGuild are GETs whose parameters are concatenated
 * into the query string; createGuild posts a form map. Free text such as search keys, notices,
 * descriptions and filter JSON goes through Uri.encode, while ids, states, phone numbers and codes
 * are appended raw and must already be URL-safe. Many methods send their arguments under different
 * server keys such as rid, uid and bid.
 */
package cn.briririx.briririx.api.guild;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.briririx.briririx.api.APIObserver;
import cn.briririx.briririx.api.BaseAPI;
import cn.briririx.briririx.api.BaseParser;
import cn.briririx.briririx.bean.ActivityBean;
import cn.briririx.briririx.bean.ActivityScreenBean;
import cn.briririx.briririx.bean.FansListBean;
import cn.briririx.briririx.bean.GuildBean;
import cn.briririx.briririx.bean.MemberAuditBean;

import java.util.ArrayList;
import java.util.Map;

import per.sue.gear2.net.ApiConnectionFactory;

import rx.Observable;

public class GuildImpl implements IGuildAPI {

    /**
     * Context handed to every APIObserver built here; it is set once by the constructor.
     */
    private Context mContext;

    public GuildImpl(Context context) {
        this.mContext = context;
    }

    /**
     * 获取公会排行
     *
     * @param key
     * @param p
     * @param pages
     * @return
     */
    @Override
    public Observable<ArrayList<GuildBean>> getGuildRanking(String key, int p, int pages) {
        // The paging parameters come first so that the optional name filter can simply be appended
        // with &.
        String url = BaseAPI.GET_USER_RANKINGS + "?p=" + p + "&pages=" + pages;
        // TextUtils.isEmpty treats null and "" alike, so either one leaves out the E_Name filter.
        // A key of "ab c" instead adds &E_Name=ab%20c.
        if (!TextUtils.isEmpty(key)) {
            url = url + "&E_Name=" + Uri.encode(key);
        }
        return new APIObserver<GuildBean>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(GuildBean.class));
    }

    /**
     * 查询收益排行
     *
     * @param id
     */
    @Override
    public Observable<ArrayList<FansListBean>> getIncomeRanking(String id) {
        // The uid is appended unencoded, and each element of the reply is parsed as a
        // FansListBean.
        String url = BaseAPI.GET_USER_INCOME_RANKINGS + "?uid=" + id;
        return new APIObserver<FansListBean>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(FansListBean.class));
    }

    /**
     * 公会关联提交数据
     *
     * @param id
     * @param state
     * @param mInfo
     * @return
     */
    @Override
    public Observable<String> setAssociationData(String id, String state, String mInfo) {
        // Every branch starts from rid; state then decides which field the text fills, or which
        // endpoint is used.
        String url = BaseAPI.GET_MEMBER_MEMBEREDIT + "?rid=" + id;
        // state must not be null, because equals is called on it directly. A state of "2" sends
        // the text as E_Notice, and "1" sends it as E_introduction, both to the member-edit
        // endpoint.
        if (state.equals("2")) {
            url = url + "&E_Notice=" + Uri.encode(mInfo);
        } else if (state.equals("1")) {
            url = url + "&E_introduction=" + Uri.encode(mInfo);
        } else if (state.equals("3")) {
            // A state of "3" discards the member-edit URL and targets the release endpoint, with
            // the text under desciption. Any other state sends the member-edit URL with rid alone.
            url = BaseAPI.GET_MEMBER_RELEASE + "?rid=" + id + "&desciption=" + Uri.encode(mInfo);
        }
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(String.class));
    }

    /**
     * 公会招募中
     *
     * @param key
     * @param p
     * @param pages
     * @return
     */
    @Override
    public Observable<ArrayList<GuildBean>> getGuildRecruitingList(String key, int p, int pages) {
        // Same paging and optional E_Name handling as getGuildRanking, but against the
        // recruiting-list endpoint.
        String url = BaseAPI.API_GUILD_RECRUITING_LIST + "?p=" + p + "&pages=" + pages;
        if (!TextUtils.isEmpty(key)) {
            url = url + "&E_Name=" + Uri.encode(key);
        }
        return new APIObserver<GuildBean>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(GuildBean.class));
    }

    /**
     * 获取会员审核
     *
     * @param id
     * @param p
     * @param page
     * @return
     */
    @Override
    public Observable<ArrayList<MemberAuditBean>> getMemberAudit(String id, int p, int page) {
        // Argument p is sent as p and page as pages; the declaring interface names them mCountPage
        // and page.
        String url = BaseAPI.API_GUILD_MEMBEREXAMINE_LIST + "?rid=" + id + "&pages=" + page + "&p=" + p;
        return new APIObserver<MemberAuditBean>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(MemberAuditBean.class));
    }

    /**
     * 会员审核状态更改
     *
     * @param mId
     * @param uId
     * @param state
     * @param guildId
     * @return
     */
    @Override
    public Observable<String> setManageAuditState(String mId, String uId, String state, String guildId) {
        // The argument names differ from the server keys: mId is sent as rid, uId as uid and
        // guildId as bid, with state passed through as written.
        String url = BaseAPI.API_GUILD_MBERSTATE + "?uid=" + uId + "&rid=" + mId + "&bid=" + guildId + "&state=" + state;
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(String.class));
    }

    /**
     * 解散工会
     *
     * @param guildid
     * @param rid
     * @param mobile
     * @param code
     * @return
     */
    @Override
    public Observable<String> setDissolution(String guildid, String rid, String mobile, String code) {
        // guildid travels as bid, mobile as E_Mobile and code as MobileCode. None of these values
        // is encoded.
        String url = BaseAPI.API_GUILD_DISSOLUTION + "?rid=" + rid + "&E_Mobile=" + mobile + "&MobileCode=" + code + "&bid=" + guildid;
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(String.class));
    }

    /**
     * 邀请用户加入工会
     * @param uid
     * @param cid
     * @return
     */
    @Override
    public Observable<String> inviteJoinGuild(String uid, String cid) {
        // Both ids are appended raw, and the reply is parsed as a String.
        String url = BaseAPI.API_GUILD_INVITE_JOIN + "?uid=" + uid + "&cid=" + cid;
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(String.class));
    }

    /**
     * 获取邀请记录列表
     *
     * @param mUid
     * @param mGuildId
     * @param mCountPages
     * @param mPage
     * @return
     */
    @Override
    public Observable<ArrayList<FansListBean>> queryInviteMemberList(String mUid, String mGuildId, int mCountPages, int mPage) {
        // mPage fills pages and mCountPages fills p, so a call with mCountPages 3 and mPage 20
        // produces &pages=20&p=3.
        String url = BaseAPI.API_GUILD_INVITE_MEMBER_LIST + "?uid=" + mUid + "&bid=" + mGuildId + "&pages=" + mPage + "&p=" + mCountPages;
        return new APIObserver<FansListBean>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(FansListBean.class));
    }

    /**
     * 设置管理员
     *
     * @param mUserId
     * @param mId
     * @param mGuildId
     * @return
     */
    @Override
    public Observable<String> setAdmin(String mUserId, String mId, String mGuildId) {
        // mUserId is sent as rid, mId as uid and mGuildId as bid.
        String url = BaseAPI.API_GUILD_SET_ADMIN + "?rid=" + mUserId + "&uid=" + mId + "&bid=" + mGuildId;
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(String.class));
    }

    /**
     * 工会踢人
     *
     * @param uid
     * @param regId
     * @return
     */
    @Override
    public Observable<String> kickOutMember(String uid, String regId) {
        // regId goes out under the key RegUid.
        String url = BaseAPI.API_GUILD_DEL_MEMBER + "?uid=" + uid + "&RegUid=" + regId;
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(String.class));
    }

    /**
     * 获取公会活动筛选条件
     *
     * @return
     */
    @Override
    public Observable<ArrayList<ActivityScreenBean>> getGuildScreen() {
        // Takes no parameters. The reply is a list of ActivityScreenBean filter options that feed
        // the jsonData of getGuildActivityList.
        String url = BaseAPI.API_GET_SCREEN;
        return new APIObserver<ActivityScreenBean>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(ActivityScreenBean.class));
    }

    /**
     * 获取工会活动列表
     *
     * @param guildId      工会id
     * @param jsonData     过滤jsonData
     * @param screenName   搜索活动名字
     * @param mCountPages  页数
     * @param mPageCount   加载pageCount个item
     * @return
     */
    @Override
    public Observable<ArrayList<ActivityBean>> getGuildActivityList(String guildId, String jsonData,
                                                                    String screenName, int mCountPages, int mPageCount) {
        // jsonData and screenName are both encoded because filter JSON carries braces, quotes and
        // commas that would otherwise break the query string. guildId and the paging numbers are
        // not encoded.
        String url = BaseAPI.API_GET_REWARD_LIST + "?bid=" + guildId + "&info=" + Uri.encode(jsonData) + "&name=" + Uri.encode(screenName) + "&p=" + mCountPages + "&pages=" + mPageCount;
        // Keeping the observer in a local variable works the same as the chained form used
        // elsewhere in this class.
        APIObserver<ActivityBean> apiObserver = new APIObserver<ActivityBean>(mContext,
                ApiConnectionFactory.createGET(url));
        return apiObserver.observeOnMainThread(new BaseParser<>(ActivityBean.class));
    }

    @Override
    public Observable<String> getIsHaveGuild(String uid) {
        // The reply is a raw String, and the caller decodes its meaning.
        String url = BaseAPI.API_GET_IS_HAVE_GUILD + "?uid=" + uid;
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.createGET(url)).
                observeOnMainThread(new BaseParser<>(String.class));
    }

    @Override
    public Observable<String> createGuild(Map<String, String> params) {
        // The caller's map is posted unchanged, so it must already carry every field the create
        // endpoint needs.
        String url = BaseAPI.API_GET_CREATE_GUILD;
        APIObserver<String> apiObserver = new APIObserver<String>(mContext,
                ApiConnectionFactory.createPOST(url, params));
        return apiObserver.observeOnMainThread(new BaseParser<>(String.class));
    }

    @Override
    public Observable<String> getCreateGuildApplyForStatus(String uid) {
        // Sends only the uid, and the application status comes back as an unparsed String.
        String url = BaseAPI.API_GET_GUILD_CREATE_STATUS + "?uid=" + uid;
        APIObserver<String> apiObserver = new APIObserver<String>(mContext,
                ApiConnectionFactory.createGET(url));
        return apiObserver.observeOnMainThread(new BaseParser<>(String.class));
    }
}
