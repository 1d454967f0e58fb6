/*
 * A GridView that tells PullToRefreshLayout whether it is scrolled to its first or last row, using
 * PullableListView's static checks on the cell positions.
 */
package com.briririx.ui.view.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullableGridView extends GridView implements Pullable {

    public PullableGridView(Context context) {
        super(context);
    }

    public PullableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        return PullableListView.isAtTop(this);
    }

    @Override
    public boolean canPullUp() {
        return PullableListView.isAtEnd(this);
    }
}
