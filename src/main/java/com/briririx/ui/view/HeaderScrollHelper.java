/*
 * Lets HeaderViewPager ask the view scrolling inside it whether that view is at its top.
 */
package com.briririx.ui.view;

import android.view.View;

/**
 * HeaderViewPager 与其内部可滚动 view 之间的约定
 */
public class HeaderScrollHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }

    /**
     * 内部可滚动 view 是否已在顶部
     */
    public static boolean isTop(ScrollableContainer container) {
        // A missing container or view counts as at the top, so the header may expand.
        View view = container == null ? null : container.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
