/*
 * Implements the message operations in three steps: build a GET URL from a BaseAPI endpoint
 * constant plus query parameters, wrap it in an APIObserver with the stored Context, and return
 * the Observable from observeOnMainThread with a BaseParser for the expected result class. The
 * methods share only the Context given at construction and need no particular call order.
 */
package cn.briririx.briririx.api.message;

import android.content.Context;

import cn.briririx.briririx.api.APIObserver;
import cn.briririx.briririx.api.BaseAPI;
import cn.briririx.briririx.api.BaseParser;
import cn.briririx.briririx.bean.MessageBean;
import cn.briririx.briririx.bean.NewMessageBean;

import java.util.ArrayList;

import per.sue.gear2.net.ApiConnectionFactory;

import rx.Observable;

/**
 * 消息接口
 *
 */

public class MessageImpl implements IMessageAPI {

    /**
     * Given to every APIObserver this class creates; set once in the constructor.
     */
    private Context context;

    public MessageImpl(Context context) {
        this.context = context;
    }

    @Override
    public Observable<ArrayList<NewMessageBean>> queryAllNewMessage(String uid) {
        String url = BaseAPI.API_GET_ALL_NEW_MESSAGE + "?uid=" + uid;
        APIObserver<ArrayList<NewMessageBean>> apiObserver = new APIObserver<>(context, ApiConnectionFactory.createGET(url));
        // BaseParser is given the element class NewMessageBean, while the declared result is an
        // ArrayList of it.
        return apiObserver.observeOnMainThread(new BaseParser<>(NewMessageBean.class));
    }

    @Override
    public Observable<ArrayList<MessageBean>> queryMessageList(String uid, String type, int p, int pages) {
        // Example: uid 7, type 2, p 1, pages 10 gives ?uid=7&tid=2&p=1&pages=10; the type argument
        // is sent under the name tid.
        String url = BaseAPI.API_GET_MESSAGE_LIST + "?uid=" + uid + "&tid=" + type + "&p=" + p + "&pages=" + pages;
        APIObserver<ArrayList<MessageBean>> apiObserver = new APIObserver<>(context, ApiConnectionFactory.createGET(url));
        return apiObserver.observeOnMainThread(new BaseParser<>(MessageBean.class));
    }

    @Override
    public Observable<String> clearMessage(String uid, String type) {
        String url = BaseAPI.API_GET_CLEAR_MESSAGE + "?uid=" + uid + "&tid=" + type;
        APIObserver<String> apiObserver = new APIObserver<>(context, ApiConnectionFactory.createGET(url));
        // Parsing with String.class hands the caller the result as text rather than a bean.
        return apiObserver.observeOnMainThread(new BaseParser<>(String.class));
    }

    @Override
    public Observable<String> getMessageNumber(String uid, String type) {
        // Same URL shape as clearMessage, only the endpoint differs.
        String url = BaseAPI.API_GET_MESSAGE_NUMBER + "?uid=" + uid + "&tid=" + type;
        APIObserver<String> apiObserver = new APIObserver<>(context, ApiConnectionFactory.createGET(url));
        return apiObserver.observeOnMainThread(new BaseParser<>(String.class));
    }

    @Override
    public Observable<String> setJoinGuild(String uid, String gid, int state) {
        // The guild id is sent under the parameter name bid, and state is appended as its decimal
        // int value.
        String url = BaseAPI.API_GET_JOIN_GUILD_SET + "?uid=" + uid + "&bid=" + gid + "&state=" + state;
        APIObserver<String> apiObserver = new APIObserver<>(context, ApiConnectionFactory.createGET(url));
        return apiObserver.observeOnMainThread(new BaseParser<>(String.class));
    }

}
