/*
 * Declares reactive queries that each return an Observable of an ActivityBean list, with the page
 * argument selecting which page is fetched.
 */
package com.briririx.ui.api.activity;

import com.briririx.ui.bean.ActivityBean;

import java.util.ArrayList;

import rx.Observable;

/**
 * activity API
 */

public interface IActivityAPI {

    Observable<ArrayList<ActivityBean>> queryActivityMyJoinList(String phone , String token , int userId , int page);

    Observable<ArrayList<ActivityBean>> queryActivityRewardList(String token,int userId,int page);
}
