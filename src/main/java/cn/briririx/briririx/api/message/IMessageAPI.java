/*
 * Declares the message operations available for a user id, each returning an rx Observable that
 * yields either a list of message beans or a plain string result, so callers subscribe for the
 * outcome.
 */
package cn.briririx.briririx.api.message;

import cn.briririx.briririx.bean.MessageBean;
import cn.briririx.briririx.bean.NewMessageBean;

import java.util.ArrayList;

import rx.Observable;

/**
 *  消息接口
 * */

public interface IMessageAPI {
    Observable<ArrayList<NewMessageBean>> queryAllNewMessage(String uid);
    /**
     * The uid and type select whose messages and which kind; p and pages are paging values passed
     * through unchanged.
     */
    Observable<ArrayList<MessageBean>> queryMessageList(String uid, String type, int p, int pages);
    /******************清除消息******************/
    Observable<String> clearMessage(String uid, String type);//清除消息

    /******************消息查询接口******************/
    Observable<String> getMessageNumber(String uid, String type);//获取消息数量

    /******************加入个人信息设置******************/
    Observable<String> setJoinGuild(String uid, String gid, int state);//加入个人信息设置

}
