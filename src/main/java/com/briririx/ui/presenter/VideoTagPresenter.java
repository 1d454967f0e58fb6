/*
 * Looks up video tags that match a key through the video API and hands the resulting list to the
 * VideoTagView given at construction. Each queryHot call subscribes once. Results go to onSuccess
 * and failures go to onError with code -1 and the throwable's message, while completion is
 * ignored.
 */
package com.briririx.ui.presenter;

import android.content.Context;

import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.api.video.IVideoAPI;
import com.briririx.ui.bean.VideoTagBean;

import java.util.ArrayList;

import per.sue.gear2.presenter.AbsPresenter;
import per.sue.gear2.presenter.BaseResultView;

import rx.Subscriber;

public class VideoTagPresenter extends AbsPresenter {

    /**
     * Adds an onError callback, taking a code and a message, alongside the result view's success
     * callback.
     */
    public interface VideoTagView extends BaseResultView<ArrayList<VideoTagBean>> {
        void onError(int code, String msg);
    }

    private IVideoAPI videoAPI;

    private VideoTagView videoTagView;

    private Context context;

    public VideoTagPresenter(Context context, VideoTagView view) {
        this.context = context;
        this.videoTagView = view;
        videoAPI = DataApiFactory.getInstance().createIVideoAPI(context);
    }

    public void queryHot(String key){
        videoAPI.queryVideoTags(key).subscribe(new Subscriber<ArrayList<VideoTagBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                videoTagView.onError(-1, e.getMessage());
            }

            @Override
            public void onNext(ArrayList<VideoTagBean> videoTagBeens) {
                          videoTagView.onSuccess(videoTagBeens);
            }
        });
    }

    /**
     * Wraps the key in hash marks, so "cat" becomes "#cat#".
     */
    private String formatKey(String key){
        return "#"+key+"#";
    }
}
