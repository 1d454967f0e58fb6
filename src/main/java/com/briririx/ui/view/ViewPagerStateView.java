/*
 * Draws a centred row of round page dots: SetViewNum rebuilds them for a page count, and
 * setCurState recolours them so that only the current one takes the highlight colour.
 */
package com.briririx.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 翻页指示点
 */
public class ViewPagerStateView extends LinearLayout {

    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private static final int COLOR_CURRENT = 0xFFE5404F;

    public ViewPagerStateView(Context context) {
        this(context, null);
    }

    public ViewPagerStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * 设置点数和当前位置
     */
    public void SetViewNum(int count, int current) {
        removeAllViews();
        // Dots are 6dp across with 3dp margins on each side, so they sit 6dp apart; at density 2
        // that is 12px dots with 6px margins.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            // Each dot owns its own drawable, so setCurState can colour it alone.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        setCurState(current);
    }

    public void setCurState(int current) {
        // A current value outside 0..count-1 leaves every dot in the normal colour; the children
        // must be the dots from SetViewNum, whose backgrounds are GradientDrawables.
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == current ? COLOR_CURRENT : COLOR_NORMAL);
        }
    }
}
