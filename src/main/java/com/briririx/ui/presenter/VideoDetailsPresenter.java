/*
 * Fetches the details of one video or image for a given user and forwards each stage of the
 * request to a listener supplied by the caller. Set the video and user IDs through the setters
 * before calling queryVideoDetails, because it reads them when it builds the request. Any ID left
 * unset is passed as null.
 */
package com.briririx.ui.presenter;

import android.content.Context;

import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.api.video.IVideoAPI;
import com.briririx.ui.bean.VideoImageDetailsBean;
import com.briririx.ui.utils.LogUtils;

import per.sue.gear2.presenter.AbsPresenter;
import per.sue.gear2.presenter.OnObjectListener;

import rx.Subscriber;

public class VideoDetailsPresenter extends AbsPresenter {

    private IVideoAPI videoAPI;

    private Context context;

    private String mUserID;
    private String mVideoID;

    public VideoDetailsPresenter(Context context) {
        this.context = context;
        videoAPI = DataApiFactory.getInstance().createIVideoAPI(context);
    }

    public void setUserID(String userID){
        this.mUserID = userID;
    }

    public void setVideoID(String videoID){
        this.mVideoID = videoID;
    }

    public void queryVideoDetails(final OnObjectListener<VideoImageDetailsBean> listenre) {
        // Each call makes a new subscription. The listener gets onSuccess for each item and then
        // onCompleted, or onError with code -1 and the message instead.
        videoAPI.queryVideoImageDetails(mVideoID,mUserID).subscribe(new Subscriber<VideoImageDetailsBean>() {
            @Override
            public void onCompleted() {
                listenre.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                listenre.onError(-1,e.getMessage());
            }

            @Override
            public void onNext(VideoImageDetailsBean detailsBean) {
                LogUtils.d("MX","onNext");
                listenre.onSuccess(detailsBean);
            }
        });
    }
}
