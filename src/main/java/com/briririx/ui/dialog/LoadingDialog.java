/*
 * Builds a loading dialog whose image spins; the constructor applies the dialog style and window
 * animations, inflates the layout, sets it as content, and only then looks up the image and starts
 * its rotation.
 */
package com.briririx.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.briririx.ui.R;

public class LoadingDialog extends Dialog {
    private Context mContext;
    private View mContentView;
    private ImageView mIvLoad;

    public LoadingDialog(Context context) {
        super(context, R.style.style_loading_dialog);
        mContext = context;
        // Window animations govern how the dialog enters and leaves the screen, separate from the
        // spinning image.
        getWindow().setWindowAnimations(R.style.loading_anim);
        mContentView = View.inflate(context, R.layout.dialog_loading, null);
        setContentView(mContentView);
        initView();
        initEvent();
    }

    private void initView() {
        // Relies on mContentView being inflated first in the constructor.
        mIvLoad = (ImageView) mContentView.findViewById(R.id.dialog_loading_iv);

        // The rotation is started once here, when the dialog is built, not on each show.
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_loading_rotating);
        mIvLoad.startAnimation(hyperspaceJumpAnimation);
    }
    public void setData(String title,String hint){

    }

    private void initEvent() {

    }


    @Override
    public void show() {
        super.show();
    }
}
