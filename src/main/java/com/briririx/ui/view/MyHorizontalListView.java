/*
 * Subclass of gear2's HorizontalListView that adds nothing; both constructors only pass their
 * arguments to the parent.
 */
package com.briririx.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import per.sue.gear2.widget.HorizontalListView;

/**
 * 横向列表 (品牌主页的红人)
 */
public class MyHorizontalListView extends HorizontalListView {

    public MyHorizontalListView(Context context) {
        super(context);
    }

    public MyHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
