/*
 * Fetches a user's details and labels, and submits new labels, forwarding each result or error to
 * one of two callback interfaces. Each constructor sets only one of them. The queries report to
 * UserDetailsData and commitLabel reports to LabelData, so each method needs an instance built
 * with the matching constructor.
 */
package com.briririx.ui.presenter;

import android.content.Context;

import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.api.userDetails.IUserDetailsAPI;
import com.briririx.ui.bean.LabelBean;
import com.briririx.ui.bean.UserBean;

import java.util.ArrayList;

import per.sue.gear2.presenter.AbsPresenter;

import rx.Subscriber;

/**
 * 用户详情、印象标签
 */
public class UserDetailsPresenter extends AbsPresenter {

    public interface UserDetailsData {
        void UserDetailsInfo(ArrayList<UserBean> list);

        void UserLebelInfo(ArrayList<LabelBean> list);

        void onError(int code, String msg);
    }

    public interface LabelData {
        void LabelDataInfo(String data);

        void onError(int code, String msg);

        void onCompleted();
    }

    private IUserDetailsAPI detailsAPI;
    private Context context;
    private UserDetailsData userDetailsData;
    private LabelData labelData;

    public UserDetailsPresenter(Context context, UserDetailsData userDetailsData) {
        this.context = context;
        this.userDetailsData = userDetailsData;
        detailsAPI = DataApiFactory.getInstance().createIUserDetais(context);
    }

    public UserDetailsPresenter(Context context, LabelData labelData) {
        this.context = context;
        this.labelData = labelData;
        detailsAPI = DataApiFactory.getInstance().createIUserDetais(context);
    }

    //用户详情
    public void queryUserDetails(String userId) {
        // onCompleted is ignored, so UserDetailsData hears only the list or an error, and every
        // error carries code -1.
        detailsAPI.queryUserDetails(userId).subscribe(new Subscriber<ArrayList<UserBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                userDetailsData.onError(-1, e.getMessage());
            }

            @Override
            public void onNext(ArrayList<UserBean> userBeen) {
                userDetailsData.UserDetailsInfo(userBeen);
            }
        });
    }

    //用户标签
    public void queryUserLabel(String userId) {
        // This shares UserDetailsData.onError with queryUserDetails, so the callback alone cannot
        // tell which query failed.
        detailsAPI.queryUserLabel(userId).subscribe(new Subscriber<ArrayList<LabelBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                userDetailsData.onError(-1, e.getMessage());
            }

            @Override
            public void onNext(ArrayList<LabelBean> labelBeen) {
                userDetailsData.UserLebelInfo(labelBeen);
            }
        });
    }

    /**
     * 给用户贴印象标签
     * @param labelIds 选中的标签ID, "|" 分隔
     * @param text     自填标签
     */
    public void commitLabel(String currentUserId, String targetUserId, String labelIds, String text) {
        // The arguments are reordered for the API: current user, label ids, text, then target
        // user.
        detailsAPI.commitLabel(currentUserId, labelIds, text, targetUserId).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // This is the only flow here that forwards onCompleted. It is skipped after an
                // error.
                labelData.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                labelData.onError(-1, e.getMessage());
            }

            @Override
            public void onNext(String s) {
                labelData.LabelDataInfo(s);
            }
        });
    }
}
