/*
 * Shows a centred square dialog for one LiWuBean, loading its image from the API base URL. It has
 * a close view and an action button. The action button hands the bean to a DialogSongLiListener
 * and then closes the dialog. The close view only closes it. The bean comes in through the
 * constructor, and the listener is set separately with setLiListener.
 */
package com.briririx.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briririx.ui.R;
import com.briririx.ui.api.BaseAPI;
import com.briririx.ui.bean.LiWuBean;
import com.briririx.ui.utils.FileUtils;

import per.sue.gear2.controll.GearImageLoad;

public class SongLiDialog {

    @Bind(R.id.dialog_songli_finsh)
    ImageView dialogSongliFinsh;
    @Bind(R.id.dialog_songli_image)
    ImageView dialogSongliImage;
    @Bind(R.id.dialog_songli_button)
    TextView dialogSongliButton;
    Context mContext;
    Dialog mDia;
    View view;
    //传递界面
    LiWuBean bean;
    //联动
    DialogSongLiListener liListener;

    /**
     * This must be set before the action button is pressed, because the click handler calls
     * liListener without checking it.
     */
    public void setLiListener(DialogSongLiListener listener) {
        this.liListener = listener;
    }

    //构造参数
    public SongLiDialog(Context context, LiWuBean liWuBean) {
        this.mContext = context;
        this.bean = liWuBean;
    }

    public void showDialog() {

        //创建dialog
        mDia = new AlertDialog.Builder(mContext).create();
        //打开dialog
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_songli, null);
        // Binding happens before show() because the click handlers and the image load below use
        // the bound fields.
        ButterKnife.bind(this, view);
        mDia.show();
        mDia.setContentView(view);
        mDia.setCancelable(true);
        mDia.setCanceledOnTouchOutside(true);
        dialogSongliFinsh.setOnClickListener(new MyOnClick());
        // Two handler instances are used. Only the button's handler carries the bean, and only the
        // button's branch of onClick reads it.
        dialogSongliButton.setOnClickListener(new MyOnClick(bean));

        Window window = mDia.getWindow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int w = screenWidth - FileUtils.dip2px(mContext, 100);
        // Both dimensions come from the screen width less the same margin, so the window is
        // square.
        int h = screenWidth - FileUtils.dip2px(mContext, 100);
        window.setGravity(Gravity.CENTER);
        window.setLayout(w, h);
        // getE_Img1 is treated as a path relative to BaseAPI.BASE_URL and appended to it by plain
        // string concatenation.
        GearImageLoad.getSingleton(mContext).load(BaseAPI.BASE_URL + bean.getE_Img1(), dialogSongliImage);
    }

    /**
     * A single click class serves both views and tells them apart by view id.
     */
    private class MyOnClick implements View.OnClickListener {
        LiWuBean bean;

        MyOnClick() {
        }

        MyOnClick(LiWuBean bean) {

            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.dialog_songli_finsh:
                    mDia.dismiss();
                    break;
                case R.id.dialog_songli_button:
                    // The listener is called before dismiss, so it receives the bean while the
                    // dialog is still showing.
                    liListener.gotoSongLi(bean);
                    mDia.dismiss();
                    break;
            }

        }
    }

    public interface DialogSongLiListener {

        void gotoSongLi(LiWuBean bean);

    }

}
