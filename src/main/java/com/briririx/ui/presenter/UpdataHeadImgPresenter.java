/*
 * Uploads one image file, then sets the logged-in user's head image to either the thumbnail or the
 * full address from the upload reply. The returned address is made absolute and sent to the
 * listener. The user stored in Preferences is not changed here.
 */
package com.briririx.ui.presenter;

import android.content.Context;

import com.briririx.ui.api.BaseAPI;
import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.api.account.IUserAPI;
import com.briririx.ui.api.common.ICommonAPI;
import com.briririx.ui.bean.UploadImageBean;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.preference.Preferences;

import java.io.File;

import per.sue.gear2.presenter.AbsPresenter;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 上传并修改头像
 */
public class UpdataHeadImgPresenter extends AbsPresenter {

    public interface UpdataHeadImg {
        void onUpDataSucess(String url, String msg);

        void onError(int code, String msg);
    }

    private ICommonAPI commonAPI;
    private IUserAPI userAPI;
    private Context context;

    public UpdataHeadImgPresenter(Context context) {
        this.context = context;
        commonAPI = DataApiFactory.getInstance().createICommonAPI(context);
        userAPI = DataApiFactory.getInstance().createIUserAPI(context);
    }

    /**
     * @param isThum 用缩略图作头像
     */
    public void uploadHeadFiles(File file, final boolean isThum, final UpdataHeadImg listener) {
        final UserBean userBean = Preferences.getUserBean(context);
        if (userBean == null) {
            listener.onError(-1, "请先登录");
            return;
        }
        commonAPI.uploadFile(file, null)
                .flatMap(new Func1<UploadImageBean, Observable<String>>() {
                    @Override
                    public Observable<String> call(UploadImageBean bean) {
                        return userAPI.updateHeadImg(userBean.getId(), isThum ? bean.getThum() : bean.getImg());
                    }
                })
                .subscribe(new Subscriber<String>() {
                    // onCompleted is left empty, so the listener hears only success or error.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(-1, e.getMessage());
                    }

                    @Override
                    public void onNext(String url) {
                        listener.onUpDataSucess(fullUrl(url), "头像修改成功");
                    }
                });
    }

    private String fullUrl(String url) {
        // Null values and values starting with http (including https) are returned unchanged.
        // Otherwise one leading slash is cut before joining with BASE_URL, so "/img/a.png" becomes
        // BASE_URL + "img/a.png".
        if (url == null || url.startsWith("http")) {
            return url;
        }
        return BaseAPI.BASE_URL + (url.startsWith("/") ? url.substring(1) : url);
    }
}
