package com.briririx.ui.api.userDetails;

import com.briririx.ui.bean.DesireBean;
import com.briririx.ui.bean.LabelBean;
import com.briririx.ui.bean.UserBean;

import java.util.ArrayList;

import rx.Observable;

public interface IUserDetailsAPI {
    //获取用户详情
    Observable<ArrayList<UserBean>> queryUserDetails(String phone);
    //获取用户需求列表
    Observable<ArrayList<DesireBean>> queryUserDesire(String phone , int page,int owerId);

    //获取用户标签
    Observable<ArrayList<LabelBean>> queryUserLabel(String userId);

    Observable<String> commitLabel(String ownerToken,String labelId,String tokenId,String ownerId);

}
