package cn.briririx.briririx.api.guild;

import cn.briririx.briririx.bean.ActivityBean;
import cn.briririx.briririx.bean.ActivityScreenBean;
import cn.briririx.briririx.bean.FansListBean;
import cn.briririx.briririx.bean.GuildBean;
import cn.briririx.briririx.bean.MemberAuditBean;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

/**
 * Guild requests, each returning an Observable. List calls produce an ArrayList of beans, and
 * action calls produce a String. In every paged call the first int argument is sent as p and the
 * second as pages, whatever the parameter names say. Empty search text is left out of ranking and
 * recruiting queries. For setAssociationData, state picks the field: "1" introduction, "2" notice,
 * "3" a description on a separate release endpoint.
 */
public interface IGuildAPI {
    /**
     * 获取公会排名
     * @param title
     * @param mCountPage
     * @param page
     * @return
     */
    Observable<ArrayList<GuildBean>> getGuildRanking(String title, int mCountPage, int page);

    /**
     * 查询收益排行
     * @param uid
     * @return
     */
    Observable<ArrayList<FansListBean>> getIncomeRanking(String uid);

    /**
     * 公会关联数据提交
     * @param id
     * @param state
     * @param mInfo
     * @return
     */
    Observable<String> setAssociationData(String id, String state, String mInfo);

    /**
     * 公会招募中列表
     * @param title
     * @param mCountPage
     * @param page
     * @return
     */
    Observable<ArrayList<GuildBean>> getGuildRecruitingList(String title, int mCountPage, int page);

    /**
     * 会员审核列表
     * @param rid
     * @param mCountPage
     * @param page
     * @return
     */
    Observable<ArrayList<MemberAuditBean>> getMemberAudit(String rid, int mCountPage, int page);

    /**
     * 会员审核状态更改
     * @param rid
     * @param uid
     * @param state
     * @param mBusinessId
     * @return
     */
    Observable<String> setManageAuditState(String rid, String uid, String state, String mBusinessId);

    /**
     * 工会解散
     * @param businessId
     * @param rid
     * @param mobile
     * @param mMobileCode
     * @return
     */
    Observable<String> setDissolution(String businessId, String rid, String mobile, String mMobileCode);

    /**
     * 邀请用户加入工会
     *
     * @param uid
     * @param cid
     * @return
     */
    Observable<String> inviteJoinGuild(String uid, String cid);

    /**
     * 获取邀请记录列表
     *
     * @param mUid
     * @param mGuildId
     * @param mCountPages
     * @param mPageCount
     * @return
     */
    Observable<ArrayList<FansListBean>> queryInviteMemberList(String mUid, String mGuildId, int mCountPages, int mPageCount);

    /**
     * 设置管理员
     *
     * @param mUserId
     * @param mId
     * @param mGuildId
     * @return
     */
    Observable<String> setAdmin(String mUserId, String mId, String mGuildId);

    /**
     * 工会踢人
     *
     * @param uid
     * @param regId
     * @return
     */
    Observable<String> kickOutMember(String uid, String regId);

    /**
     * 获取工会活动筛选信息
     *
     * @return
     */
    Observable<ArrayList<ActivityScreenBean>> getGuildScreen();

    /**
     * 获取工会活动列表
     *
     * @param guildId     工会id
     * @param jsonData    过滤条件jsonData
     * @param screenName  搜索框输入的文字
     * @param mCountPages 页数
     * @param mPageCount  加载了pageCount个item
     * @return
     */
    Observable<ArrayList<ActivityBean>> getGuildActivityList(String guildId, String jsonData, String screenName,
                                                             int mCountPages, int mPageCount);

    /**
     * 是否有工会
     * @param uid
     * @return
     */
    Observable<String> getIsHaveGuild(String uid);

    /**
     * 创建工会
     * @param params
     * @return
     */
    Observable<String> createGuild(Map<String,String> params);

    /**
     * 获取创建工会审核状态
     * @param uid
     * @return
     */
    Observable<String> getCreateGuildApplyForStatus(String uid);
}
