/*
 * Publishes a video by uploading the video, cover and first-frame files in strict sequence, then
 * submitting the post with the logged-in user's id. Each upload announces itself through
 * prepareUpload and reports byte progress. The final VideoBean, any error and completion go to the
 * same view. The static upload helper is shared with image publishing.
 */
package com.briririx.ui.presenter;

import android.content.Context;

import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.api.ProgressRequestBody;
import com.briririx.ui.api.common.ICommonAPI;
import com.briririx.ui.api.video.IVideoAPI;
import com.briririx.ui.bean.UploadImageBean;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.bean.VideoBean;
import com.briririx.ui.preference.Preferences;

import java.io.File;

import per.sue.gear2.presenter.AbsPresenter;
import per.sue.gear2.presenter.BaseResultView;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * 发布视频: 依次上传视频、封面、首帧, 再提交
 */
public class VideoPublishPresenter extends AbsPresenter {

    public interface VideoPublishSubmitView extends BaseResultView<VideoBean> {
        void onError(int code, String msg);

        void onCompleted();

        void uploadProgress(long bytesWritten, long contentLength, boolean done);

        void prepareUpload(String message);
    }

    private ICommonAPI commonAPI;
    private IVideoAPI videoAPI;
    private Context context;
    private VideoPublishSubmitView view;

    public VideoPublishPresenter(Context context, VideoPublishSubmitView view) {
        this.context = context;
        this.view = view;
        commonAPI = DataApiFactory.getInstance().createICommonAPI(context);
        videoAPI = DataApiFactory.getInstance().createIVideoAPI(context);
    }

    public void publish(File video, final File cover, final File firstFrame, final String describe,
                        final String durationSec, final String typePath, final String tags) {
        final UserBean userBean = Preferences.getUserBean(context);
        if (userBean == null) {
            view.onError(-1, "请先登录");
            return;
        }
        // Holds the video, cover and first-frame URLs in that order. Each flatMap step fills its
        // slot before starting the next upload, so the last step sees all three.
        final String[] urls = new String[3];
        upload(video, "正在上传视频")
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String url) {
                        urls[0] = url;
                        return upload(cover, "正在上传封面");
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String url) {
                        urls[1] = url;
                        return upload(firstFrame, "正在上传首帧");
                    }
                })
                .flatMap(new Func1<String, Observable<VideoBean>>() {
                    @Override
                    public Observable<VideoBean> call(String url) {
                        urls[2] = url;
                        //没选封面用首帧
                        String coverUrl = urls[1].length() == 0 ? urls[2] : urls[1];
                        // A null video file is not rejected here; it yields an empty URL that is
                        // still submitted.
                        return videoAPI.publishVideo(userBean.getId(), urls[0], coverUrl, urls[2],
                                describe, durationSec, typePath, tags);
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

    //上传一个文件, 返回其地址; 无文件返回 ""
    private Observable<String> upload(File file, String message) {
        return upload(commonAPI, view, file, message);
    }

    //发布图片也用
    static Observable<String> upload(final ICommonAPI commonAPI, final VideoPublishSubmitView view,
                                     final File file, final String message) {
        // A null file yields "" at once, with no network call and no prepareUpload message.
        if (file == null) {
            return Observable.just("");
        }
        // defer holds back prepareUpload and the request until subscription. In a chain, each
        // message therefore appears only when its step starts, not when the chain is built.
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                view.prepareUpload(message);
                return commonAPI.uploadFile(file, new ProgressRequestBody.ProgressListener() {
                    @Override
                    public void onProgress(long bytesWritten, long contentLength, boolean done) {
                        // Ticks with zero or negative content length are not forwarded to the
                        // view.
                        if (contentLength > 0) {
                            view.uploadProgress(bytesWritten, contentLength, done);
                        }
                    }
                }).map(new Func1<UploadImageBean, String>() {
                    @Override
                    public String call(UploadImageBean bean) {
                        // Only the full address is taken from the upload reply, for videos as well
                        // as images; the thumbnail address is dropped.
                        return bean.getImg();
                    }
                });
            }
        });
    }
}
