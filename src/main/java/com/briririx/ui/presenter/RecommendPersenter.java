/*
 * Supplies paged video and image items for a list screen, choosing the source by mType. The value
 * 0 selects recommended videos for a channel, 1 selects a brand's fan shows, and 2 selects
 * activity shows. Each setter stores its field and rebuilds the observable through getObservable,
 * so the latest call sees every field set so far.
 */
package com.briririx.ui.presenter;

import android.content.Context;

import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.api.brand.IBrandAPI;
import com.briririx.ui.api.video.IVideoAPI;
import com.briririx.ui.app.Constants;
import com.briririx.ui.bean.VideoImageBean;

import java.util.ArrayList;

import per.sue.gear2.presenter.ListPresenter;

import rx.Observable;

public class RecommendPersenter extends ListPresenter<ArrayList<VideoImageBean>> {

    private IVideoAPI videoAPI;

    private IBrandAPI brandAPI;

    private int mType;

    private String mChannelType;

    private String mBrandId;

    public RecommendPersenter(Context context, ListResultView<ArrayList<VideoImageBean>> resultView) {
        super(context, resultView);
        videoAPI = DataApiFactory.getInstance().createIVideoAPI(context);
        brandAPI = DataApiFactory.getInstance().createIBrandAPI(context);
        // mType is still 0 here, so the first observable is the recommended-video query with a
        // null channel type.
        setObservable(getObservable());
    }

    @Override
    public Observable getObservable() {
        Observable<ArrayList<VideoImageBean>> observable = null;
        switch (mType){
            case 0:
                observable = videoAPI.queryRecommendVideo(pageNum,Constants.PAGE_SIZE,mChannelType);
                break;
            case 1:
                observable = brandAPI.queryFansShowList(mBrandId,pageNum,Constants.PAGE_SIZE);
                break;
            case 2:
                observable = videoAPI.queryActivityShowList(pageNum,Constants.PAGE_SIZE);
                break;
            // Any other mType leaves observable null, and that null is returned and handed to
            // setObservable by the caller.
            default:
                break;
        }
        return observable;
    }

    public void setType(int type){
        this.mType = type;
        setObservable(getObservable());
    }

    public void setChannelType(String channelType){
        this.mChannelType = channelType;
        setObservable(getObservable());
    }

    /**
     * Changing the brand ID only affects the query while mType is 1.
     */
    public void setBrandId(String brandId){
        this.mBrandId = brandId;
        setObservable(getObservable());
    }

}
