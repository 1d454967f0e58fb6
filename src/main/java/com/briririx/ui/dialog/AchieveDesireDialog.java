/*
 * Shows a centred, cancelable dialog that displays a result string given at construction, with an
 * OK view that dismisses it. showDialog inflates the layout, binds the two views, shows the dialog
 * and sizes its window, then fills in the text and the click handler. Each call to showDialog
 * builds a new Dialog and rebinds the fields.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briririx.ui.R;
import com.briririx.ui.utils.FileUtils;

/**
 * 达成购物心愿Dialog
 */

public class AchieveDesireDialog {

    @Bind(R.id.achieve_text)
    TextView achieveText;
    @Bind(R.id.achieve_ok)
    TextView achieveOk;
    Dialog mDia;
    Context mContext;
    View view;
    String mResult;

    public AchieveDesireDialog(Context context, String result) {
        this.mContext = context;
        this.mResult = result;
    }

    public void showDialog() {

        mDia = new AlertDialog.Builder(mContext).create();
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_achieve_desure, null);
        // Binding must come first, because achieveText and achieveOk are read at the end of this
        // method.
        ButterKnife.bind(this, view);
        mDia.show();
        // This is called after show(), so the inflated layout replaces the content that
        // AlertDialog installs when it is first shown.
        mDia.setContentView(view);
        mDia.setCancelable(true);
        mDia.setCanceledOnTouchOutside(true);
        Window window = mDia.getWindow();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int w = screenWidth - FileUtils.dip2px(mContext, 80);
        // Width and height both subtract the same margin from the screen width, so the window is
        // square.
        int h = screenWidth-FileUtils.dip2px(mContext, 80);
        window.setGravity(Gravity.CENTER);
        window.setLayout(w, h);
        achieveText.setText(mResult);
        achieveOk.setOnClickListener(new MyOnClick());
    }

    private class MyOnClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Only the OK view gets this listener, so the switch matches a single id.
            switch (view.getId()) {
                case R.id.achieve_ok:
                    mDia.dismiss();
                    break;
            }
        }
    }
}
