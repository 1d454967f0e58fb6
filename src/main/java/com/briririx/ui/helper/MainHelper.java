/*
 * Shows a bottom-up dialog over the given activity with three choices: record a video, take a
 * photo, or cancel. One shared instance keeps the dialog that is currently open. Tapping any of
 * the three views first dismisses and clears that dialog, then starts VideoPublishActivity or
 * ImagePublishActivity, or does nothing more for cancel. Cancelling the dialog without a tap, such
 * as with the back key, clears the stored dialog through a cancel listener instead.
 */
package com.briririx.ui.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.briririx.ui.R;
import com.briririx.ui.activity.ImagePublishActivity;
import com.briririx.ui.activity.VideoPublishActivity;

import per.sue.gear2.dialog.GearCustomDialog;

/**
 * 主界面工具类，弹出dialog
 */

public class MainHelper {

    private static MainHelper  ourInstance  = new MainHelper();
    /**
     * Dialog built by the latest showPublicVideoBoard call; set back to null on a tap or a cancel.
     */
    private Dialog dialog = null;

    public static MainHelper getInstance() {
        return ourInstance;
    }

    private MainHelper() {
    }

    /**
     * 弹出视频与图片对话框
     */
    public void showPublicVideoBoard(final Activity activity) {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before starting the next activity keeps the dialog from staying over
                // the new screen.
                if(dialog!=null) {
                    dialog.dismiss();
                    dialog = null;
                }
                switch (view.getId()){
                    case R.id.video_iv:
                        //视频
                        activity.startActivity(VideoPublishActivity.startIntent(activity));
                        break;
                    case R.id.take_pictrue_iv:
                        //拍照
                        activity.startActivity(ImagePublishActivity.startIntent(activity));
                        break;
                    // The dialog was already closed above, so cancel needs no further step.
                    case R.id.cancel_iv:
                        //取消，不做任何操作
                        break;
                }
            }
        };

        // Inflated with a null parent because the dialog gives the view its container.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_public_medio, null);
        view.findViewById(R.id.video_iv).setOnClickListener(listener);
        view.findViewById(R.id.take_pictrue_iv).setOnClickListener(listener);
        view.findViewById(R.id.cancel_iv).setOnClickListener(listener);

         dialog = new GearCustomDialog.Builder(activity)
                .setContentView(view)
                .setBottomUp(true)
                .create();

        // Cancelling does not pass through the click listener, so the field is cleared here. The
        // qualified name is needed because the parameter shadows the field.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                MainHelper.this.dialog = null;
            }
        });

        dialog.show();

    }
}
