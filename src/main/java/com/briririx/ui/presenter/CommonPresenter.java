/*
 * Sends one-off social actions to the common API. ResultSubscriber routes each string result to
 * the caller's listener along with a request code, so one listener can tell the replies apart. The
 * gift call is the exception: it reports only to the CommonSongliListener given at construction.
 * Comment likes need a stored user, while reports fall back to an empty user id.
 */
package com.briririx.ui.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.api.common.ICommonAPI;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.preference.Preferences;

import per.sue.gear2.presenter.AbsPresenter;
import per.sue.gear2.presenter.OnObjectListener;

import rx.Subscriber;

/**
 * 关注、收藏、评论、点赞、举报、心愿、送礼
 */
public class CommonPresenter extends AbsPresenter {

    public interface CommonSongliListener {
        void onSuccessSongLi(String msg);

        void onErrorSongli(String msg);
    }

    private ICommonAPI commonAPI;
    private Context context;
    private CommonSongliListener songliListener;

    public CommonPresenter(Context context) {
        this.context = context;
        commonAPI = DataApiFactory.getInstance().createICommonAPI(context);
    }

    public CommonPresenter(Context context, CommonSongliListener songliListener) {
        this(context);
        this.songliListener = songliListener;
    }

    /**
     * 关注/收藏
     * @param type 1 关注用户, 4 收藏作品; 结果经 onSuccess 和 onSuccessRequest(type, …) 返回
     */
    public void concern(String targetId, String targetName, int type, String userId, String userName, OnObjectListener<String> listener) {
        commonAPI.concern(targetId, targetName, type, userId, userName).subscribe(new ResultSubscriber(type, listener, false));
    }

    /**
     * 检查是否已关注/收藏, 已关注才回调 onSuccess 和 onSuccessRequest(type, …)
     */
    public void checkConcern(String objectId, int type, String userId, String checkType, OnObjectListener<String> listener) {
        // When the result is anything other than "1", the stream still ends with onCompleted. That
        // is the only signal the caller gets for "not concerned".
        commonAPI.checkConcern(objectId, type, userId, checkType).subscribe(new ResultSubscriber(type, listener, true));
    }

    //评论
    public void comment(String id, String content, String type, String userId, String userName, OnObjectListener<String> listener) {
        commonAPI.comment(id, content, type, userId, userName).subscribe(new ResultSubscriber(0, listener, false));
    }

    //评论点赞
    public void commentLike(String commentId, OnObjectListener<String> listener) {
        UserBean userBean = Preferences.getUserBean(context);
        if (userBean == null) {
            // This path fails fast without a network call. The listener gets onError but never
            // onCompleted.
            listener.onError(-1, "请先登录");
            return;
        }
        commonAPI.commentLike(commentId, userBean.getId()).subscribe(new ResultSubscriber(0, listener, false));
    }

    //举报 type 1 用户, 2 作品
    public void report(int type, String id, OnObjectListener<String> listener) {
        UserBean userBean = Preferences.getUserBean(context);
        // Not being logged in does not block a report; the user id is sent as an empty string.
        commonAPI.report(type, id, userBean == null ? "" : userBean.getId()).subscribe(new ResultSubscriber(type, listener, false));
    }

    //实现心愿
    public void achieveDesire(String desireId, String userId, String updateUser, OnObjectListener<String> listener) {
        commonAPI.achieveDesire(desireId, userId, updateUser).subscribe(new ResultSubscriber(0, listener, false));
    }

    //送礼
    public void songLi(String tmid, String giftId, String type, String oid, String userId) {
        // Requires the two-argument constructor, since every outcome here goes to songliListener.
        if (TextUtils.isEmpty(userId)) {
            songliListener.onErrorSongli("请先登录");
            return;
        }
        commonAPI.songLi(tmid, giftId, type, oid, userId).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                songliListener.onErrorSongli(e.getMessage());
            }

            @Override
            public void onNext(String s) {
                songliListener.onSuccessSongLi(s);
            }
        });
    }

    /**
     * Adapts a string stream to OnObjectListener. Errors become onError with code -1 and the
     * throwable's message. Each success is sent twice: first to onSuccess, then to
     * onSuccessRequest with the stored request code.
     */
    private static class ResultSubscriber extends Subscriber<String> {

        private int request;
        private OnObjectListener<String> listener;
        private boolean check;

        ResultSubscriber(int request, OnObjectListener<String> listener, boolean check) {
            this.request = request;
            this.listener = listener;
            this.check = check;
        }

        @Override
        public void onCompleted() {
            listener.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            // Rx does not call onCompleted after an error, so the listener ends with either
            // onError or onCompleted, never both.
            listener.onError(-1, e.getMessage());
        }

        @Override
        public void onNext(String result) {
            // In check mode only the exact string "1" passes. For example, "0" or null is dropped,
            // and the caller receives only onCompleted.
            if (check && !"1".equals(result)) {
                return;
            }
            listener.onSuccess(result);
            listener.onSuccessRequest(request, result);
        }
    }
}
