// Stand-in for Umeng's com.umeng.socialize.ShareAction: the share board. It lists the platforms in a
// dialog and reports the one chosen to the listener; the content goes nowhere (no network).
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private final Activity mActivity;
    private SHARE_MEDIA[] mPlatforms = SHARE_MEDIA.values();
    private String mTitle;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mPlatforms = platforms;
        return this;
    }

    public ShareAction withTitle(String title) {
        mTitle = title;
        return this;
    }

    /**
     * These three setters ignore their argument here; Umeng's versions add it to the shared
     * content.
     */
    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void open() {
        LinearLayout board = new LinearLayout(mActivity);
        board.setOrientation(LinearLayout.VERTICAL);
        final AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle(TextUtils.isEmpty(mTitle) ? "分享" : mTitle)
                .setView(board)
                .create();
        for (final SHARE_MEDIA platform : mPlatforms) {
            TextView item = new TextView(mActivity);
            item.setText(UMShareAPI.label(platform));
            item.setTextSize(16);
            item.setPadding(40, 30, 40, 30);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (mListener != null) {
                        // Reported as soon as a platform is picked, with nothing sent; Umeng calls
                        // onResult after the share succeeds.
                        mListener.onResult(platform);
                    }
                }
            });
            board.addView(item);
        }
        dialog.show();
    }
}
