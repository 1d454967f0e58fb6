/*
 * Loads the video type list for one type value through the video API created in the constructor,
 * and relays the RxJava events to an OnObjectsListener. setType must be called before
 * queryVideoTypes, because the query reads the stored type. The latest subscription is kept so
 * cancelRequest can stop it.
 */
package com.briririx.ui.presenter;

import android.content.Context;

import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.api.video.IVideoAPI;
import com.briririx.ui.bean.VideoTypeBean;

import java.util.ArrayList;

import per.sue.gear2.presenter.AbsPresenter;
import per.sue.gear2.presenter.OnObjectsListener;

import rx.Subscriber;
import rx.Subscription;

/**
 * 频道展示页
 *
 */

public class ChannelPresenter extends AbsPresenter {

    private IVideoAPI videoAPI;
    private Context context;
    private Subscription subscription;
    /**
     * Type passed to queryVideoTypes; it stays null until setType is called.
     */
    private String mType;

    public ChannelPresenter(Context context) {

        this.context = context;
        videoAPI = DataApiFactory.getInstance().createIVideoAPI(context);
    }

    /**
     * Does nothing if no query has been made yet; otherwise it stops only the most recent one.
     */
    public void cancelRequest() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public void queryVideoTypes(final OnObjectsListener<VideoTypeBean> listener) {

        // A failure becomes onError with code -1 and the throwable's message. Each emitted list is
        // passed to onSuccess.
        subscription = videoAPI.queryVideoTypes(mType)
                .subscribe(new Subscriber<ArrayList<VideoTypeBean>>() {
                    @Override
                    public void onCompleted() {
                        listener.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(-1, e.getMessage());
                    }

                    @Override
                    public void onNext(ArrayList<VideoTypeBean> videoTypeBeen) {

                        listener.onSuccess(videoTypeBeen);
                    }
                });
    }
}
