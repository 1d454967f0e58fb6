/*
 * Makes a vertical layout taller than its parent by the header's collapsible height and scrolls
 * itself between 0 and that height as the user drags, so the header slides away before the inner
 * content scrolls. onMeasure sets mMaxY, scrollTo keeps the scroll inside it, and
 * dispatchTouchEvent decides on each move whether the drag moves this layout or goes to the
 * children. With no container set, downward drags pull the header out at once.
 */
package com.briririx.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 竖直布局: 第一个子 view 是头部, 上滑时先把头部滑走 (最多滑到 topOffset 处),
 * 头部滑走后才由内部可滚动 view (ScrollableContainer) 滚动; 下滑时内部 view 到顶后再拉出头部.
 */
public class HeaderViewPager extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private HeaderScrollHelper.ScrollableContainer mContainer;
    private OnScrollListener mOnScrollListener;
    private int mTopOffset;
    /**
     * Header height minus the top offset, never negative; this is the upper bound of the scroll.
     */
    private int mMaxY;
    private final int mTouchSlop;
    private float mDownY, mLastY;
    /**
     * True once this layout has taken the gesture; from then on its moves, and its final up or
     * cancel, stay here.
     */
    private boolean mDragging;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        mContainer = container;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    /**
     * 头部滑走后留在顶部的高度 (如悬浮标题栏)
     */
    public void setTopOffset(int topOffset) {
        if (mTopOffset != topOffset) {
            mTopOffset = topOffset;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View head = getChildAt(0);
        if (head != null) {
            // The header is measured with an unspecified height to get its natural height: with a
            // 300px head and topOffset 50, mMaxY is 250, and a parent 800px tall makes this layout
            // 1050px.
            measureChildWithMargins(head, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            mMaxY = Math.max(0, head.getMeasuredHeight() - mTopOffset);
        }
        // 比自身高出 mMaxY, 头部滑走后下面的内容正好占满
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + mMaxY, MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps every scroll to [0, mMaxY], including scrollBy, which goes through scrollTo.
        super.scrollTo(x, Math.max(0, Math.min(mMaxY, y)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(t, mMaxY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = y;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive dy means the finger moved up, which collapses the header.
                float dy = mLastY - y;
                mLastY = y;
                // Until the finger has moved past the touch slop from its down point, moves go to
                // the children untouched.
                if (!mDragging && Math.abs(y - mDownY) < mTouchSlop) {
                    break;
                }
                boolean collapse = dy > 0 && getScrollY() < mMaxY;
                // Expanding requires the inner view to be at its top, so scrolled-down content
                // scrolls back first.
                boolean expand = dy < 0 && getScrollY() > 0 && HeaderScrollHelper.isTop(mContainer);
                if (collapse || expand) {
                    // On the first taken move, the children get a copy of it turned into
                    // ACTION_CANCEL, so they drop the gesture they had begun.
                    if (!mDragging) {
                        // 子 view 不再处理这次手势
                        mDragging = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    scrollBy(0, (int) dy);
                    return true;
                }
                // Once the gesture is taken, moves that can no longer scroll the header are still
                // swallowed, so the inner view waits for a new gesture.
                if (mDragging) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift of a taken gesture is kept from the children, which have already
                // received a cancel.
                if (mDragging) {
                    mDragging = false;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
