/*
 * Supplies the paged brand list for a list screen. With no user ID set, it queries recommended
 * brands; otherwise it queries the brands that user follows, filtered by type and flag. Each
 * setter stores its value and then rebuilds the observable from all current fields.
 */
package com.briririx.ui.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.api.brand.IBrandAPI;
import com.briririx.ui.app.Constants;
import com.briririx.ui.bean.BrandBean;

import java.util.ArrayList;

import per.sue.gear2.presenter.ListPresenter;

import rx.Observable;

public class RecommendBrandPresenter extends ListPresenter<ArrayList<BrandBean>>{

    private IBrandAPI brandAPI;

    private String mType;
    private String mUserID;
    private int mFlag;

    public RecommendBrandPresenter(Context context, ListResultView<ArrayList<BrandBean>> resultView) {
        super(context, resultView);
        brandAPI = DataApiFactory.getInstance().createIBrandAPI(context);
        // This runs before any setter, so mUserID is still null and the first query is the
        // recommended list with a null type.
        setObservable(getObservable());
    }

    public void setUserId(String userId){
        this.mUserID = userId;
        setObservable(getObservable());
    }

    public void setType(String type){
        this.mType = type;
        setObservable(getObservable());
    }

    public void setFlag(int flag){
        this.mFlag = flag;
        setObservable(getObservable());
    }

    @Override
    public Observable getObservable() {
        Observable<ArrayList<BrandBean>> observable = null;
        // TextUtils.isEmpty counts both null and "" as empty, so either value selects the
        // recommended list. pageNum is read at the moment the observable is built.
        if (TextUtils.isEmpty(mUserID)){
            observable = brandAPI.queryRecommendBrandList(mType,pageNum,Constants.PAGE_SIZE);
        }else{
            observable = brandAPI.queryConcerBrandList(mUserID,mType,mFlag,pageNum,Constants.PAGE_SIZE);
        }

        return observable;
    }

}
