/*
 * Signs a user in through the user API, either with a user name and password or with a third-party
 * platform's credentials, and reports the outcome to the LoginView given at construction. Each
 * call subscribes once to the observable the API returns. A delivered UserBean goes to
 * onLoginSucess, and any error goes to onError with code -1 and the throwable's message.
 */
package com.briririx.ui.presenter;

import android.content.Context;

import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.api.account.IUserAPI;
import com.briririx.ui.bean.UserBean;

import per.sue.gear2.presenter.AbsPresenter;

import rx.functions.Action1;

public class LoginPresenter extends AbsPresenter {

    /**
     * The second argument of onLoginSucess is null after a password login and the platform name
     * after a third-party login.
     */
    public interface LoginView {
        /***
         * 登陆成功
         */
        void onLoginSucess(UserBean userBean, String type);

        /**
         * 请求数据失败
         *
         * @param errorCode 错误编号
         * @param msg       错误信息
         */
        void onError(int errorCode, String msg);
    }

    private LoginView loginView;

    private IUserAPI userAPI;

    private Context context;

    public LoginPresenter(Context context, LoginView loginView) {
        this.loginView = loginView;
        this.context = context;
        // The API object is created once from the context, and every login call on this presenter
        // shares it.
        userAPI = DataApiFactory.getInstance().createIUserAPI(context);
    }

    public void login(String userName, String password) {
        userAPI.login(userName, password).subscribe(
                new Action1<UserBean>() {
                    @Override
                    public void call(UserBean userBean) {
                        loginView.onLoginSucess(userBean, null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loginView.onError(-1, throwable.getMessage());
                    }
                }
        );
    }

    /**
     * platform is final because the success callback below captures it and passes it on, so the
     * view can tell which platform signed in.
     */
    public void loginByThird(final String platform, String uid, String token, String info) {
        userAPI.loginByThird(platform, uid, token, info).subscribe(
                new Action1<UserBean>() {
                    @Override
                    public void call(UserBean userBean) {
                        loginView.onLoginSucess(userBean, platform);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loginView.onError(-1, throwable.getMessage());
                    }
                }
        );
    }
}
