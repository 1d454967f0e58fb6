package com.briririx.ui.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.api.ProgressRequestBody;
import com.briririx.ui.api.common.ICommonAPI;
import com.briririx.ui.api.video.IVideoAPI;
import com.briririx.ui.bean.UploadImageBean;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.bean.VideoBean;
import com.briririx.ui.preference.Preferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import per.sue.gear2.presenter.AbsPresenter;
import per.sue.gear2.presenter.BaseResultView;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * 发布图片: 逐张上传, 再提交
 */
public class ImagePublicPresenter extends AbsPresenter {

    public interface ImagePublishView extends BaseResultView<VideoBean> {
        void onError(int code, String msg);

        void onCompleted();

        void uploadProgress(long bytesWritten, long contentLength, boolean done);

        void prepareUpload(String message);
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
        final ArrayList<String> paths = new ArrayList<>();
        for (String path : imagePaths) {
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
            }
        }
        final int coverIndex = Math.max(0, paths.indexOf(coverPath));
        Observable.range(0, paths.size())
                .concatMap(new Func1<Integer, Observable<String>>() {
                    @Override
                    public Observable<String> call(Integer i) {
                        return upload(new File(paths.get(i)), "正在上传图片(" + (i + 1) + "/" + paths.size() + ")");
                    }
                })
                .toList()
                .flatMap(new Func1<List<String>, Observable<VideoBean>>() {
                    @Override
                    public Observable<VideoBean> call(List<String> urls) {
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

    //上传一张图片, 返回其地址
    private Observable<String> upload(final File file, final String message) {
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                view.prepareUpload(message);
                return commonAPI.uploadFile(file, new ProgressRequestBody.ProgressListener() {
                    @Override
                    public void onProgress(long bytesWritten, long contentLength, boolean done) {
                        if (contentLength > 0) {
                            view.uploadProgress(bytesWritten, contentLength, done);
                        }
                    }
                }).map(new Func1<UploadImageBean, String>() {
                    @Override
                    public String call(UploadImageBean bean) {
                        return bean.getImg();
                    }
                });
            }
        });
    }
}
