/*
 * Opens a share panel for one piece of content through the sharing library's ShareAction, offering
 * three share targets; one eagerly created instance serves every caller.
 */
package com.briririx.ui.third;

import android.app.Activity;

import com.briririx.ui.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 友盟分享
 */
public class UmengHelper {

    private static UmengHelper ourInstance = new UmengHelper();

    public static UmengHelper getInstance() {
        return ourInstance;
    }

    private UmengHelper() {
    }

    /**
     * 弹出分享面板
     */
    public void showBoard(Activity activity, String title, String text, String imageUrl, String targetUrl, UMShareListener listener) {
        // Image paths from the server may be relative, so getRealUrl completes them before the
        // UMImage is built; the listener receives the outcome of the share.
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .withTitle(title)
                .withText(text)
                .withMedia(new UMImage(activity, Utils.getRealUrl(imageUrl)))
                .withTargetUrl(targetUrl)
                .setCallback(listener)
                .open();
    }
}
