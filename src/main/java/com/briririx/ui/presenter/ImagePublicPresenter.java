/*
 * Uploads the chosen images one after another, then submits one image post. The post's image list
 * is the uploaded URLs joined by commas, and its cover is the URL at the cover's position.
 * Progress and the result go to one view through the video publisher's upload helper.
 */
package com.briririx.ui.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.api.common.ICommonAPI;
import com.briririx.ui.api.video.IVideoAPI;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.bean.VideoBean;
import com.briririx.ui.preference.Preferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import per.sue.gear2.presenter.AbsPresenter;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 发布图片: 逐张上传, 再提交
 */
public class ImagePublicPresenter extends AbsPresenter {

    public interface ImagePublishView extends VideoPublishPresenter.VideoPublishSubmitView {
    }

    private ICommonAPI commonAPI;
    private IVideoAPI videoAPI;
    private Context context;
    private ImagePublishView view;

    public ImagePublicPresenter(Context context, ImagePublishView view) {
        this.context = context;
        this.view = view;
        commonAPI = DataApiFactory.getInstance().createICommonAPI(context);
        videoAPI = DataApiFactory.getInstance().createIVideoAPI(context);
    }

    /**
     * @param coverPath 封面, 为 imagePaths 之一
     */
    public void publishImage(final String typePath, final String tags, ArrayList<String> imagePaths, String coverPath) {
        final UserBean userBean = Preferences.getUserBean(context);
        if (userBean == null) {
            view.onError(-1, "请先登录");
            return;
        }
        // Empty or null paths are dropped first, so both the shown counter and the cover index
        // count only real files.
        final ArrayList<String> paths = new ArrayList<>();
        for (String path : imagePaths) {
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
            }
        }
        // indexOf runs on the filtered list, and a cover that is not in it gives -1, raised to 0.
        // For example, paths [a, b, c] with cover c give index 2, while cover d gives 0.
        final int coverIndex = Math.max(0, paths.indexOf(coverPath));
        // concatMap starts each upload only after the previous one finishes, so toList keeps the
        // URLs in path order. One failed upload ends the chain at onError.
        Observable.range(0, paths.size())
                .concatMap(new Func1<Integer, Observable<String>>() {
                    @Override
                    public Observable<String> call(Integer i) {
                        return VideoPublishPresenter.upload(commonAPI, view, new File(paths.get(i)),
                                "正在上传图片(" + (i + 1) + "/" + paths.size() + ")");
                    }
                })
                .toList()
                .flatMap(new Func1<List<String>, Observable<VideoBean>>() {
                    @Override
                    public Observable<VideoBean> call(List<String> urls) {
                        // With no paths the range is empty and toList yields an empty list. The
                        // post is still submitted, with an empty image list and an empty cover.
                        String cover = urls.isEmpty() ? "" : urls.get(coverIndex);
                        return videoAPI.publishImage(userBean.getId(), TextUtils.join(",", urls), cover, typePath, tags);
                    }
                })
                .subscribe(new Subscriber<VideoBean>() {
                    @Override
                    public void onCompleted() {
                        view.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(-1, e.getMessage());
                    }

                    @Override
                    public void onNext(VideoBean videoBean) {
                        view.onSuccess(videoBean);
                    }
                });
    }
}
