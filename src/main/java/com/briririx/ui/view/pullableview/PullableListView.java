/*
 * A ListView that tells PullToRefreshLayout whether it sits at its very top or bottom; the checks
 * are static so PullableGridView can share them.
 */
package com.briririx.ui.view.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class PullableListView extends ListView implements Pullable {

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        return isAtTop(this);
    }

    @Override
    public boolean canPullUp() {
        return isAtEnd(this);
    }

    public static boolean isAtTop(AbsListView view) {
        if (view.getCount() == 0 || view.getChildCount() == 0) {
            return true;
        }
        // The first item must be showing, with its top not above the top padding.
        return view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() >= view.getPaddingTop();
    }

    public static boolean isAtEnd(AbsListView view) {
        int count = view.getCount();
        if (count == 0 || view.getChildCount() == 0) {
            // An empty list never allows a pull up, although isAtTop lets it be pulled down.
            return false;
        }
        // The last item must be showing and end above the bottom padding: with count 20, last
        // visible 19, height 800 and padding 10, a bottom of 790 passes.
        return view.getLastVisiblePosition() == count - 1
                && view.getChildAt(view.getChildCount() - 1).getBottom() <= view.getHeight() - view.getPaddingBottom();
    }
}
