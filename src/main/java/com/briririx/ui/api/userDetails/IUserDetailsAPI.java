/*
 * Declares user-detail queries as RxJava Observables that emit lists of users, paged desires or
 * labels for a user id, plus a label commit.
 */
package com.briririx.ui.api.userDetails;

import com.briririx.ui.bean.DesireBean;
import com.briririx.ui.bean.LabelBean;
import com.briririx.ui.bean.UserBean;

import java.util.ArrayList;

import rx.Observable;

public interface IUserDetailsAPI {
    //获取用户详情
    Observable<ArrayList<UserBean>> queryUserDetails(String userId);
    //获取用户需求列表
    Observable<ArrayList<DesireBean>> queryUserDesire(String userId , int page,int pageSize);

    //获取用户标签
    Observable<ArrayList<LabelBean>> queryUserLabel(String userId);

    /**
     * Sends label ids, text and a target id for a user; the response arrives as a String.
     */
    Observable<String> commitLabel(String userId,String labelIds,String text,String targetId);

}
