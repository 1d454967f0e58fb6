/*
 * Fetches banners for one image type through the common API created in the constructor, and passes
 * the RxJava events on to an OnObjectsListener. Only the most recent subscription is stored, so
 * each query replaces the previous one. cancelRequest can then unsubscribe it, for example when
 * the screen closes.
 */
package com.briririx.ui.presenter;

import android.content.Context;

import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.api.common.ICommonAPI;
import com.briririx.ui.bean.BannerBean;

import java.util.ArrayList;

import per.sue.gear2.presenter.AbsPresenter;
import per.sue.gear2.presenter.OnObjectsListener;

import rx.Subscriber;
import rx.Subscription;

public class BannerPresenter extends AbsPresenter {

    private ICommonAPI iCommonAPI;
    private Context context;
    private Subscription subscription;

    public BannerPresenter(Context context) {

        this.context = context;
        iCommonAPI = DataApiFactory.getInstance().createICommonAPI(context);
    }

    /**
     * Has no effect before the first query. Only the latest query is cancelled, and its listener
     * should then get no more callbacks.
     */
    public void cancelRequest() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * 根据banner图类别获取banner
     * @param imgType banner图类别
     * @param listener  回调
     */
    public void queryBannerListByType(String imgType, final OnObjectsListener<BannerBean> listener) {

        // Errors reach the listener as code -1 with the throwable's message. Each emitted list
        // goes to onSuccess, and the end of the stream goes to onCompleted.
        subscription = iCommonAPI.queryBannerByType(imgType)
                .subscribe(new Subscriber<ArrayList<BannerBean>>() {
                    @Override
                    public void onCompleted() {
                        listener.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(-1, e.getMessage());
                    }

                    @Override
                    public void onNext(ArrayList<BannerBean> bannerBeen) {

                        listener.onSuccess(bannerBeen);
                    }


                });

    }
}
