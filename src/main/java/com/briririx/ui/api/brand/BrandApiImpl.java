/*
 * Issues brand queries as GET requests through ApiObserver. Three paged lists start from
 * ApiObserver.page and add their own filters. The details lookup uses a plain map without paging
 * keys. List results are empty rather than null when the server sends no data.
 */
package com.briririx.ui.api.brand;

import android.content.Context;

import com.briririx.ui.api.ApiObserver;
import com.briririx.ui.api.BaseAPI;
import com.briririx.ui.bean.BrandBean;
import com.briririx.ui.bean.BrandDetails;
import com.briririx.ui.bean.VideoImageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class BrandApiImpl implements IBrandAPI {

    private Context mContext;

    public BrandApiImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public Observable<ArrayList<BrandBean>> queryRecommendBrandList(String type, int pageNum, int pageSize) {
        // page returns a fresh map each time, so adding type here affects no other call.
        Map<String, String> params = ApiObserver.page(pageNum, pageSize);
        params.put("type", type);
        return ApiObserver.get(BaseAPI.API_RECOMMEND_BRAND, params, ApiObserver.listOf(BrandBean.class));
    }

    @Override
    public Observable<ArrayList<BrandBean>> queryConcerBrandList(String userId, String type, int flag, int pageNum, int pageSize) {
        Map<String, String> params = ApiObserver.page(pageNum, pageSize);
        params.put("userId", userId);
        params.put("type", type);
        // flag is an int sent as its decimal text; userId and type are passed as given and go out
        // empty if null.
        params.put("flag", String.valueOf(flag));
        return ApiObserver.get(BaseAPI.API_CONCER_BRAND, params, ApiObserver.listOf(BrandBean.class));
    }

    @Override
    public Observable<ArrayList<VideoImageBean>> queryFansShowList(String brandId, int pageNum, int pageSize) {
        Map<String, String> params = ApiObserver.page(pageNum, pageSize);
        params.put("brandId", brandId);
        return ApiObserver.get(BaseAPI.API_FANS_SHOW, params, ApiObserver.listOf(VideoImageBean.class));
    }

    @Override
    public Observable<BrandDetails> queryBrandDetails(String brandId, String userId) {
        // No paging keys here; a missing details payload yields null, since BrandDetails is not a
        // list type.
        Map<String, String> params = new HashMap<>();
        params.put("brandId", brandId);
        params.put("userId", userId);
        return ApiObserver.get(BaseAPI.API_BRAND_DETAILS, params, BrandDetails.class);
    }
}
