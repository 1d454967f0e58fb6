/*
 * A GridView for PullToRefreshLayout that can show one header across its first row. setAdapter
 * keeps the caller's adapter and, when a header is set, wraps it in HeaderAdapter, which places
 * columns() positions before the data. Position 0 returns the header inside a layout as wide as
 * the grid, and the rest of that row returns invisible fillers as tall as the header, so data
 * starts on the second row. addHeaderView re-runs setAdapter so an adapter that is already set
 * gets wrapped. The pull checks use PullableListView's top and end tests.
 */
package com.briririx.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.briririx.ui.view.pullableview.Pullable;
import com.briririx.ui.view.pullableview.PullableListView;

/**
 * 可加头部的 GridView: 头部占第一行 (位置 0 是头部, 1 ~ numColumns-1 是空位), 所以数据项从 numColumns 开始.
 */
public class PullableHeaderFooterGridView extends GridView implements Pullable {

    private View mHeaderView;
    /**
     * The caller's unwrapped adapter, kept so that addHeaderView can wrap it later.
     */
    private ListAdapter mAdapter;

    public PullableHeaderFooterGridView(Context context) {
        super(context);
    }

    public PullableHeaderFooterGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        mHeaderView = view;
        if (mAdapter != null) {
            setAdapter(mAdapter);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        // A null adapter, or one set while there is no header, is passed through unwrapped.
        super.setAdapter(mHeaderView == null || adapter == null ? adapter : new HeaderAdapter(adapter));
    }

    @Override
    public boolean canPullDown() {
        return PullableListView.isAtTop(this);
    }

    @Override
    public boolean canPullUp() {
        return PullableListView.isAtEnd(this);
    }

    private int columns() {
        // getNumColumns returns AUTO_FIT (-1) before layout; clamping it to at least 1 keeps the
        // position offsets valid.
        return Math.max(1, getNumColumns());
    }

    /**
     * 占满整行宽度的头部容器
     */
    private class FullWidthLayout extends FrameLayout {

        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            GridView grid = PullableHeaderFooterGridView.this;
            // The grid measures each cell as one column wide, so the width is replaced by the
            // grid's inner width; a 1080 px grid with 20 px padding on each side gives a 1040 px
            // header.
            int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * 头部同行的空位, 与头部等高 (下一行从它的底部开始)
     */
    private class FillerView extends View {

        FillerView(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes the measured height of the header's FullWidthLayout parent, or 0 while the
            // header is not attached.
            ViewGroup header = (ViewGroup) mHeaderView.getParent();
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header == null ? 0 : header.getMeasuredHeight());
        }
    }

    private class HeaderAdapter extends BaseAdapter {

        private final ListAdapter mInner;
        private FullWidthLayout mHeaderLayout;

        HeaderAdapter(ListAdapter inner) {
            mInner = inner;
        }

        // 观察者直接挂在内部 adapter 上, 换 adapter 时随之注销
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go straight to the inner adapter, so its data changes reach the grid
            // without HeaderAdapter relaying them.
            mInner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mInner.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            // With 3 columns and 5 items the count is 8, and inner item 0 sits at position 3.
            return columns() + mInner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return position < columns() ? null : mInner.getItem(position - columns());
        }

        @Override
        public long getItemId(int position) {
            return position < columns() ? AdapterView.INVALID_ROW_ID : mInner.getItemId(position - columns());
        }

        @Override
        public boolean areAllItemsEnabled() {
            // The header and filler positions are disabled, so taps on the first row do not count
            // as item clicks.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return position >= columns() && mInner.isEnabled(position - columns());
        }

        @Override
        public int getViewTypeCount() {
            return mInner.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // ITEM_VIEW_TYPE_IGNORE keeps the header and fillers out of recycling, so they are
            // never passed back as convertView for data items.
            return position < columns() ? AdapterView.ITEM_VIEW_TYPE_IGNORE : mInner.getItemViewType(position - columns());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                if (mHeaderLayout == null) {
                    mHeaderLayout = new FullWidthLayout(parent.getContext());
                    // The header is first removed from any earlier parent, such as the layout of
                    // an earlier HeaderAdapter, because a view can have only one parent.
                    if (mHeaderView.getParent() != null) {
                        ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
                    }
                    mHeaderLayout.addView(mHeaderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                }
                return mHeaderLayout;
            }
            if (position < columns()) {
                // A new filler is made on each call, because ignored view types are not recycled.
                return new FillerView(parent.getContext());
            }
            return mInner.getView(position - columns(), convertView, parent);
        }
    }
}
