/*
 * Shows a modal two-button prompt: callers set the message, the two button labels and optional
 * button colours, then call showDialog, which inflates the layout, binds its three text views,
 * sizes and centres the window and wires the buttons. Both buttons dismiss the dialog before
 * notifying the OnClickOkListener given to the constructor, the right button through onClickOk and
 * the left one through onClickCache.
 */
package cn.briririx.briririx.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.briririx.briririx.R;
import cn.briririx.briririx.utils.FileUtils;
import cn.briririx.briririx.view.MyTextView;

public class HihtDialog {
    Context mContext;
    Dialog mDia;
    @BindView(R.id.hiht_text)
    MyTextView hihtText;
    @BindView(R.id.hiht_cancel)
    MyTextView hihtCancel;
    @BindView(R.id.hiht_ok)
    MyTextView hihtOk;

    private View view;
    private OnClickOkListener mListener;
    String mHihtText;
    String mCacheText;
    String mCacheOk;

    /**
     * Both colour fields hold color resource ids, not ARGB values, because showDialog resolves
     * them with getResources().getColor, so the two setters below must be given resource ids as
     * well.
     */
    private int leftTextColor = R.color.colorPrimary;
    private int rightTextColor = R.color.app_text_color_z;

    public void setmCacheText(String mCacheText) {
        this.mCacheText = mCacheText;
    }

    public void setmCacheOk(String mCacheOk) {
        this.mCacheOk = mCacheOk;
    }

    public void setRightTextColor(int blackColor) {
        this.rightTextColor = blackColor;
    }

    public void setLeftTextColor(int redColor) {
        this.leftTextColor = redColor;
    }

    public HihtDialog(Context context, OnClickOkListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setmHihtText(String mHihtText) {
        this.mHihtText = mHihtText;
    }

    /**
     * Every setter must run before this call, since the texts and colours are read only here. Each
     * call builds a fresh dialog and rebinds the view fields.
     */
    public void showDialog() {
        mDia = new AlertDialog.Builder(mContext, R.style.UploadImgDiaLog).create();
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_hiht, null);
        ButterKnife.bind(this, view);
        mDia.show();
        // The content view is set after show() because an AlertDialog installs its own content
        // when it is first shown, which would replace a view set earlier.
        mDia.setContentView(view);
        mDia.setCancelable(true);
        mDia.setCanceledOnTouchOutside(true);

        hihtText.setText(mHihtText);

        hihtCancel.setText(mCacheText);
        hihtOk.setText(mCacheOk);
        hihtCancel.setTextColor(mContext.getResources().getColor(leftTextColor));
        hihtOk.setTextColor(mContext.getResources().getColor(rightTextColor));

        Window window = mDia.getWindow();

        DisplayMetrics metrics = new DisplayMetrics();
        metrics = mContext.getResources().getDisplayMetrics();

        //获取屏幕的宽
        int width = metrics.widthPixels;

        // The width is the screen width less 100dp and the height is a fixed 100dp: if dip2px
        // gives 300 for 100dp on a 1080-pixel-wide screen, the window is 780 by 300 pixels.
        int dialogWidth = width - FileUtils.dip2px(mContext, 100);
        int dialogHight = FileUtils.dip2px(mContext, 100);
        window.setGravity(Gravity.CENTER);
        window.setLayout(dialogWidth, dialogHight);
        hihtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDia.dismiss();
                mListener.onClickOk();
            }
        });
        hihtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDia.dismiss();
                mListener.onClickCache();
            }
        });
    }

    public interface OnClickOkListener {
        void onClickOk();

        void onClickCache();
    }
}
