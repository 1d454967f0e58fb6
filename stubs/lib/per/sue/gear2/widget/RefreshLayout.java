// Stand-in for per.sue.gear2.widget.RefreshLayout (gear2 library): SwipeRefreshLayout with load-more at the list end.
package per.sue.gear2.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    public interface OnLoadListener {
        void onLoad();
    }

    private OnLoadListener onLoadListener;
    private AbsListView listView;
    private ProgressBar footer;
    private boolean loading;
    private boolean loadMoreSwitch = true;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    /** 是否允许上拉加载; 打开时也收起未结束的加载 */
    public void setLoadMoreSwitch(boolean on) {
        this.loadMoreSwitch = on;
        if (on && loading) {
            setLoading(false);
        }
    }

    /** 加载中显示底部转圈, false 时收起 */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (!(listView instanceof ListView)) {
            return;
        }
        ListView list = (ListView) listView;
        if (footer == null) {
            footer = new ProgressBar(getContext());
        }
        list.removeFooterView(footer);
        if (loading) {
            list.addFooterView(footer, null, false);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (listView == null) {
            listView = findList(this);
            if (listView != null) {
                listView.setOnScrollListener(this);
            }
        }
    }

    private AbsListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AbsListView) {
                return (AbsListView) child;
            }
            if (child instanceof ViewGroup) {
                AbsListView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 用户滑到底部停下时加载下一页
        if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            if (loadMoreSwitch && !loading && !isRefreshing() && onLoadListener != null) {
                setLoading(true);
                onLoadListener.onLoad();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
