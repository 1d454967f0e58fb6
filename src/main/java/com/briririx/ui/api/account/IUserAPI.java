/*
 * Declares the account calls: password login, third-party login and avatar change, each returning
 * an Observable.
 */
package com.briririx.ui.api.account;

import com.briririx.ui.bean.UserBean;

import rx.Observable;

/**
 * 账号 API
 */
public interface IUserAPI {

    Observable<UserBean> login(String userName, String password);

    Observable<UserBean> loginByThird(String platform, String uid, String token, String info);

    //修改头像, 返回头像地址
    Observable<String> updateHeadImg(String userId, String headImg);
}
