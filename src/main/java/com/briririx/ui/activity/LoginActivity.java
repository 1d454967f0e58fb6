/*
 * Signs the user in either with phone and password or through a third-party platform login, and
 * both paths end in LoginPresenter, which calls back onLoginSucess. On success the user is stored
 * in Preferences, a LoginSucessEvent is posted on the default EventBus and the screen closes;
 * other screens read the stored user on their next click. onActivityResult forwards results to the
 * share SDK, which the third-party flow depends on.
 */
package com.briririx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.briririx.ui.R;
import com.briririx.ui.base.BriririxActivity;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.event.LoginSucessEvent;
import com.briririx.ui.preference.Preferences;
import com.briririx.ui.presenter.LoginPresenter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录: 手机号+密码, 或微信/QQ/微博授权登录
 */
public class LoginActivity extends BriririxActivity implements LoginPresenter.LoginView, View.OnClickListener {

    private EditText mPhoneEt;
    private EditText mPasswordEt;
    private LoginPresenter loginPresenter;

    public static Intent startIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        setTitle("登录");
        // The presenter gets this activity as its LoginView, so its result arrives in
        // onLoginSucess.
        loginPresenter = new LoginPresenter(getActivity(), this);
        mPhoneEt = (EditText) findViewById(R.id.login_phone_et);
        mPasswordEt = (EditText) findViewById(R.id.login_password_et);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.login_weixin_tv).setOnClickListener(this);
        findViewById(R.id.login_qq_tv).setOnClickListener(this);
        findViewById(R.id.login_sina_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                // Validation runs before the loading indicator and the request, so an empty field
                // only shows an inline error.
                if (verify()) {
                    showLoading();
                    loginPresenter.login(mPhoneEt.getText().toString(), mPasswordEt.getText().toString());
                }
                break;
            case R.id.login_weixin_tv:
                loginByThird(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.login_qq_tv:
                loginByThird(SHARE_MEDIA.QQ);
                break;
            case R.id.login_sina_tv:
                loginByThird(SHARE_MEDIA.SINA);
                break;
        }
    }

    private boolean verify() {
        // Phone is checked before password and the method stops at the first empty field, so one
        // error shows at a time; only emptiness is checked, not format.
        if (TextUtils.isEmpty(mPhoneEt.getText().toString())) {
            mPhoneEt.requestFocus();
            mPhoneEt.setError("请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(mPasswordEt.getText().toString())) {
            mPasswordEt.requestFocus();
            mPasswordEt.setError("请输入密码");
            return false;
        }
        return true;
    }

    /**
     * 第三方授权, 拿到用户信息后登录
     */
    private void loginByThird(SHARE_MEDIA media) {
        // When the platform returns the user info, the platform name and the "uid", "access_token"
        // and "name" entries of the map go to the presenter; a missing key gives null.
        UMShareAPI.get(this).getPlatformInfo(this, media, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Loading appears only after authorisation returns, not while the platform's own
                // screen is open.
                showLoading();
                loginPresenter.loginByThird(platform.toString(), data.get("uid"), data.get("access_token"), data.get("name"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LoginActivity.this.onError(-1, t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share SDK pass the platform screen's result on to the listener registered in
        // loginByThird.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoginSucess(UserBean userBean, String type) {
        dismissLoading();
        // The user is stored before the event is posted, so subscribers that read Preferences see
        // the new login.
        Preferences.storeUserBean(this, userBean);
        EventBus.getDefault().post(new LoginSucessEvent(userBean));
        // Closing returns to the screen that opened login, such as BrandSpaceActivity.
        finish();
    }
}
