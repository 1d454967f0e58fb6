// Stand-in for per.sue.gear2.widget.PageStatusLayout (gear2 library): content / loading / failed states.
package per.sue.gear2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PageStatusLayout extends FrameLayout {

    private ProgressBar loadingView;
    private TextView failedView;

    public PageStatusLayout(Context context) {
        this(context, null);
    }

    public PageStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        failedView = new TextView(context);
        failedView.setGravity(Gravity.CENTER);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showContent() {
        show(null);
    }

    /** 失败页, 点击重试 */
    public void showFailed(String msg, View.OnClickListener retry) {
        failedView.setText(msg);
        failedView.setOnClickListener(retry);
        show(failedView);
    }

    private void show(View status) {
        removeView(loadingView);
        removeView(failedView);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(status == null ? VISIBLE : GONE);
        }
        if (status != null) {
            addView(status, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }
}
