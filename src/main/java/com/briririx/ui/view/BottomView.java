/*
 * A centered bottom-bar item made of an icon and text, padded by 6dp, whose initial text comes
 * from the layout's android:text. The selection flag picks between the selected and default icon
 * resources. Each icon setter reapplies the current selection, so the setters and setItemSelect
 * can be called in any order.
 */
package com.briririx.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部栏的一项: 图标 + 文字, 选中时换图标
 */
public class BottomView extends LinearLayout {

    private ImageView mIcon;
    private TextView mText;
    private int mIconDefault;
    private int mIconSelect;
    private boolean mSelect;

    public BottomView(Context context) {
        this(context, null);
    }

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 6dp converted to pixels for this screen's density; at density 2.0 it gives 12 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        mIcon = new ImageView(context);
        addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mText = new TextView(context);
        mText.setPadding(pad, 0, 0, 0);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            // 布局里的 android:text 作默认文字 (可为 @string 引用)
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            mText.setText(a.getText(0));
            a.recycle();
        }
    }

    public void setItemSelect(boolean select) {
        mSelect = select;
        int res = select ? mIconSelect : mIconDefault;
        // A resource of 0 means no icon for this state, so the image is cleared instead of keeping
        // the other state's icon.
        if (res != 0) {
            mIcon.setImageResource(res);
        } else {
            mIcon.setImageDrawable(null);
        }
    }

    public void setText(String text) {
        mText.setText(text);
    }

    public void setmIconDefault(int resId) {
        mIconDefault = resId;
        setItemSelect(mSelect);
    }

    public void setmIconSelect(int resId) {
        mIconSelect = resId;
        setItemSelect(mSelect);
    }
}
