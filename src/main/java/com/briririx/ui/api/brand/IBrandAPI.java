/*
 * Declares the brand queries as Observables: recommended brands, the user's followed brands, one
 * brand's fan show and one brand's details.
 */
package com.briririx.ui.api.brand;

import com.briririx.ui.bean.BrandBean;
import com.briririx.ui.bean.BrandDetails;
import com.briririx.ui.bean.VideoImageBean;

import java.util.ArrayList;

import rx.Observable;

/**
 * 品牌 API
 */
public interface IBrandAPI {

    /**
     * Paged by pageNum and pageSize, filtered by type.
     */
    Observable<ArrayList<BrandBean>> queryRecommendBrandList(String type, int pageNum, int pageSize);

    //关注的品牌
    Observable<ArrayList<BrandBean>> queryConcerBrandList(String userId, String type, int flag, int pageNum, int pageSize);

    //品牌粉丝秀
    Observable<ArrayList<VideoImageBean>> queryFansShowList(String brandId, int pageNum, int pageSize);

    //品牌详情
    Observable<BrandDetails> queryBrandDetails(String brandId, String userId);
}
