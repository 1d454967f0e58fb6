package cn.briririx.briririx.api.guildBackstage;

import cn.briririx.briririx.bean.ActivityBean;
import cn.briririx.briririx.bean.GuildDetailsBean;
import cn.briririx.briririx.bean.IncomeManageBean;
import cn.briririx.briririx.bean.IncomeTaskDetailsBean;
import cn.briririx.briririx.bean.InvitationRecordBean;
import cn.briririx.briririx.bean.TaskManageBean;

import java.util.ArrayList;

import rx.Observable;

/**
 *  行会后台管理接口
 * */

public interface IGuildBAPI {
    /**获取行会详情***/
    Observable<GuildDetailsBean> getGuildDetails(String guildId);

    /**获取行会任务列表***/
    Observable<ArrayList<TaskManageBean>> getGuildTaskList(String guildId, String screenName, int pageNum, int pages);

    /**获取邀请记录***/
    Observable<InvitationRecordBean> queryInvitationRecordList(String uid, String bid, int time, int p, int pages);

    /**获取用户收益详情***/
    Observable<IncomeTaskDetailsBean> queryUserIncomeDetailsList(String uid, String bid, int p, int pages);

    /**获取用户当前任务详情***/
    Observable<IncomeTaskDetailsBean> queryUserTaskDetailsList(String uid, String bid, int p, int pages);

    /**分成设置***/
    Observable<ArrayList<TaskManageBean>> queryUserDivideSettingList(String bid, String name, int p, int pages);
    /**收益明细***/
    Observable<IncomeTaskDetailsBean> queryIncomeDetailsList(String searchkey, String bid, int p, int pages);

    /**分成设置***/
    Observable<ArrayList<IncomeManageBean>> queryUserDivideSettingList(String bid, String name);

    /**分成设置***/
    Observable<String> setDivideIntoSettingNum(String guildId, String uid, String rate);

    /**获取收益列表***/
    Observable<ArrayList<IncomeManageBean>> getGuildIncomeList(String guildId, String screenName,String time, int pageNum, int pages);

    /**获取行会后台任务列表***/
    Observable<ArrayList<ActivityBean>> getGuildBTaskList(String guildId, int pageNum, int pages);

    /**行会接受确认任务***/
    Observable<String> getGuildBTask(String tid, int state, String gid);

}
