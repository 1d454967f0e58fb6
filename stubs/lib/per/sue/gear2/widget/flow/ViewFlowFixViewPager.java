// Stand-in for per.sue.gear2.widget.flow.ViewFlowFixViewPager (gear2 library): a self-cycling banner ViewPager.
package per.sue.gear2.widget.flow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ViewFlowFixViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CircleFlowIndicator indicator;
    private int sideBuffer;
    private long timeSpan = 3000;
    private boolean autoFlow;

    private final Runnable flowTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                setCurrentItem(next < adapter.getCount() ? next : 0, true);
            }
            handler.postDelayed(this, timeSpan);
        }
    };

    public ViewFlowFixViewPager(Context context) {
        this(context, null);
    }

    public ViewFlowFixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markIndicator(position);
            }
        });
    }

    /** 实际图片张数 */
    public void setmSideBuffer(int sideBuffer) {
        this.sideBuffer = sideBuffer;
        if (indicator != null) {
            indicator.setCount(sideBuffer);
        }
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
        indicator.setCount(sideBuffer);
        markIndicator(getCurrentItem());
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    public void setSelection(int position) {
        setCurrentItem(position, false);
        markIndicator(getCurrentItem());
    }

    public void startAutoFlowTimer() {
        autoFlow = true;
        handler.removeCallbacks(flowTask);
        handler.postDelayed(flowTask, timeSpan);
    }

    private void markIndicator(int position) {
        if (indicator != null && sideBuffer > 0) {
            indicator.setCurrent(position % sideBuffer);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoFlow) {
            startAutoFlowTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(flowTask);
        super.onDetachedFromWindow();
    }
}
