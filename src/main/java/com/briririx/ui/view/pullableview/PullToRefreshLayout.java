/*
 * Moves three stacked children (head, content and foot) by a pull offset. A downward drag on
 * content at its top grows mPullDownY, an upward drag at its bottom makes mPullUpY more negative,
 * and onLayout shifts all three by their sum. On release, dispatchTouchEvent either snaps to the
 * head or foot height and calls the listener, or springs back at once. changeState keeps the texts
 * and icons in step with the state.
 */
package com.briririx.ui.view.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briririx.ui.R;

/**
 * 下拉刷新, 上拉加载. 三个子 view 依次是: 头部 (@layout/refresh_head), 内容 (Pullable), 底部 (@layout/load_more).
 * 内容在顶部时下拉超过头部高度松手即刷新, 在底部时上拉超过底部高度松手即加载;
 * refreshFinish / loadmoreFinish 结束并收起头部 / 底部.
 */
public class PullToRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /**
     * INIT means resting or pulled short of the threshold, RELEASE_TO_* means letting go will
     * fire, and REFRESHING and LOADING wait for the matching finish call.
     */
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;

    private int mState = INIT;
    private OnRefreshListener mListener;
    private View mHeadView, mContentView, mFootView;
    private float mLastY;
    /**
     * 下拉距离 (>= 0), 上拉距离 (<= 0)
     */
    private float mPullDownY, mPullUpY;
    /**
     * True after the first pulling move of a gesture; by then the content has been sent a cancel,
     * and the final up is not passed to it.
     */
    private boolean mPulling;
    private boolean mCanPullRefresh = true;
    private boolean mCanLoadMore = true;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setPullRefresh(boolean enable) {
        mCanPullRefresh = enable;
        // Disabling while pulled down retracts at once; hide clears both offsets and returns to
        // INIT.
        if (!enable && mPullDownY > 0) {
            hide();
        }
    }

    public void setLoadMore(boolean enable) {
        mCanLoadMore = enable;
        if (!enable && mPullUpY < 0) {
            hide();
        }
    }

    /**
     * 结束刷新, 0 成功, 其他失败
     */
    public void refreshFinish(int result) {
        // This also retracts a pull still under the user's finger; when the layout is neither
        // refreshing nor pulled down, the call does nothing.
        if (mState == REFRESHING || mPullDownY > 0) {
            hide();
        }
    }

    /**
     * 结束加载, 0 成功, 其他失败
     */
    public void loadmoreFinish(int result) {
        if (mState == LOADING || mPullUpY < 0) {
            hide();
        }
    }

    private void hide() {
        mPullDownY = 0;
        mPullUpY = 0;
        changeState(INIT);
        requestLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These views come only from inflation, so the layout must be inflated from xml with head,
        // content and foot in that order.
        mHeadView = getChildAt(0);
        mContentView = getChildAt(1);
        mFootView = getChildAt(2);
        changeState(INIT);
    }

    private boolean canPullDown() {
        if (mContentView instanceof Pullable) {
            return ((Pullable) mContentView).canPullDown();
        }
        // Content that does not implement Pullable counts as at its top when it cannot scroll
        // further up.
        return !mContentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (mContentView instanceof Pullable) {
            return ((Pullable) mContentView).canPullUp();
        }
        return !mContentView.canScrollVertically(1);
    }

    private void changeState(int state) {
        mState = state;
        // The head shows only while pulled down and the foot only while pulled up; both layouts
        // must contain the ids looked up below.
        mHeadView.setVisibility(mPullDownY > 0 ? VISIBLE : INVISIBLE);
        mFootView.setVisibility(mPullUpY < 0 ? VISIBLE : INVISIBLE);
        boolean refreshing = state == REFRESHING;
        mHeadView.findViewById(R.id.pull_icon).setVisibility(refreshing ? GONE : VISIBLE);
        mHeadView.findViewById(R.id.refreshing_icon).setVisibility(refreshing ? VISIBLE : GONE);
        ((TextView) mHeadView.findViewById(R.id.state_tv)).setText(refreshing ? "正在刷新..."
                : state == RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
        boolean loading = state == LOADING;
        mFootView.findViewById(R.id.pullup_icon).setVisibility(loading ? GONE : VISIBLE);
        mFootView.findViewById(R.id.loading_icon).setVisibility(loading ? VISIBLE : GONE);
        ((TextView) mFootView.findViewById(R.id.loadstate_tv)).setText(loading ? "正在加载..."
                : state == RELEASE_TO_LOAD ? "释放立即加载" : "上拉加载更多");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive dy means the finger moved down.
                float dy = y - mLastY;
                mLastY = y;
                // While refreshing or loading, moves go straight to the content, which then
                // scrolls under the fixed head or foot.
                if (mState == REFRESHING || mState == LOADING) {
                    break;
                }
                // An ongoing pull down continues in either direction, while a new one needs a
                // downward move, no pull up, refresh enabled and the content at its top; since the
                // branches are tried in turn, only one offset is ever non-zero.
                if (mPullDownY > 0 || (dy > 0 && mPullUpY == 0 && mCanPullRefresh && canPullDown())) {
                    // Clamped at 0, so pushing back past the start ends the pull instead of
                    // turning it into a pull up.
                    mPullDownY = Math.max(0, mPullDownY + dy);
                    // The state flips at the head's height: with a 100px head, a 120px pull reads
                    // RELEASE_TO_REFRESH, and going back to 80 returns to INIT.
                    changeState(mPullDownY >= mHeadView.getMeasuredHeight() ? RELEASE_TO_REFRESH : INIT);
                } else if (mPullUpY < 0 || (dy < 0 && mCanLoadMore && canPullUp())) {
                    mPullUpY = Math.min(0, mPullUpY + dy);
                    changeState(-mPullUpY >= mFootView.getMeasuredHeight() ? RELEASE_TO_LOAD : INIT);
                } else {
                    break;
                }
                requestLayout();
                if (!mPulling) {
                    // 拉动时内容 view 不再处理这次手势
                    mPulling = true;
                    // The content gets a copy of this move turned into ACTION_CANCEL, so it drops
                    // any press or scroll it had started.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel counts as a release here, so it too can start a refresh or a load.
                if (mState == RELEASE_TO_REFRESH) {
                    // Snaps to exactly the head's height: a 120px pull leaves the head fully shown
                    // at 0..100 while the listener refreshes.
                    mPullDownY = mHeadView.getMeasuredHeight();
                    changeState(REFRESHING);
                    requestLayout();
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (mState == RELEASE_TO_LOAD) {
                    mPullUpY = -mFootView.getMeasuredHeight();
                    changeState(LOADING);
                    requestLayout();
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                } else if (mState == INIT && (mPullDownY > 0 || mPullUpY < 0)) {
                    hide();
                }
                if (mPulling) {
                    mPulling = false;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only one offset is ever non-zero, so the sum is the signed pull: +120 puts the head at
        // 20..120 and the content from 120, while -60 lifts the content 60px with the foot below
        // it.
        int offset = (int) (mPullDownY + mPullUpY);
        int width = right - left;
        int contentHeight = mContentView.getMeasuredHeight();
        mHeadView.layout(0, offset - mHeadView.getMeasuredHeight(), width, offset);
        mContentView.layout(0, offset, width, offset + contentHeight);
        mFootView.layout(0, offset + contentHeight, width, offset + contentHeight + mFootView.getMeasuredHeight());
    }
}
