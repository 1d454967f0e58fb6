/*
 * Extends the deprecated Gallery widget without changes; the annotation silences the deprecation
 * warning, and the constructors only pass through.
 */
package com.briririx.ui.view.PhotoFlow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 横向图片画廊
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {

    public FancyCoverFlow(Context context) {
        super(context);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
