/*
 * Shows exactly one of four layers: the xml children as content, or the error, empty and loading
 * views the constructor adds itself. setViewState walks every child and shows each one only for
 * its own state, treating any child other than the three built views as content.
 */
package com.briririx.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 多状态布局: 0 内容 (xml 里的子 view), 1 加载失败 (点击重试), 2 暂无数据, 3 加载中
 */
public class MultiStateView extends FrameLayout {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_LOADING = 3;

    /**
     * Only the error view calls onRetry, and it always passes STATE_ERROR.
     */
    public interface OnMultiStateViewClickListener {
        void onRetry(int type);
    }

    private final View mErrorView;
    private final View mEmptyView;
    private final View mLoadingView;
    private int mViewState = STATE_CONTENT;
    private OnMultiStateViewClickListener mListener;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The built views are added before inflation appends the xml children, so they take the
        // first child positions; the error and empty texts fill the whole frame.
        mErrorView = createText(context, "加载失败，点击重试");
        mErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRetry(STATE_ERROR);
                }
            }
        });
        mEmptyView = createText(context, "暂无数据");
        mLoadingView = new ProgressBar(context);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // No xml children exist yet at this point, so this call only hides the error and empty
        // views and the loading view.
        setViewState(STATE_CONTENT);
    }

    private View createText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Applied again so that the xml children, added after the constructor ran, get the
        // visibility of the current state.
        setViewState(mViewState);
    }

    /**
     * 只显示一种状态
     */
    public void setViewState(int state) {
        // The state is not checked, so a value other than the four constants hides every child.
        mViewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean show;
            if (child == mErrorView) {
                show = state == STATE_ERROR;
            } else if (child == mEmptyView) {
                show = state == STATE_EMPTY;
            } else if (child == mLoadingView) {
                show = state == STATE_LOADING;
            } else {
                show = state == STATE_CONTENT;
            }
            child.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public int getViewState() {
        return mViewState;
    }

    public void setOnMultiStateViewClickListener(OnMultiStateViewClickListener listener) {
        mListener = listener;
    }
}
