/*
 * Exercises custom views inside Robolectric activities: BottomView reading its text attribute,
 * MultiStateView moving between error, content and empty states on MainActivity's fourth page, and
 * PullToRefreshLayout reacting to synthetic drags. The pull tests lay out fragment_activity_list
 * at a fixed size so the list has real bounds. They then feed touch sequences through
 * dispatchTouchEvent and record which listener methods run.
 */
package com.briririx.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.briririx.host.backend.Backend;
import com.briririx.ui.R;
import com.briririx.ui.TestSupport;
import com.briririx.ui.activity.MainActivity;
import com.briririx.ui.view.pullableview.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /** The one visible child of the MultiStateView. */
    private static View shownState(MultiStateView msv) {
        // The assert fails the test as soon as a second child is visible, and null comes back when
        // none is.
        View shown = null;
        for (int i = 0; i < msv.getChildCount(); i++) {
            if (msv.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertEquals("one state at a time", null, shown);
                shown = msv.getChildAt(i);
            }
        }
        return shown;
    }

    @Test
    public void bottomViewTextFromAStringResource() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The text attribute holds a string resource reference, so the test checks it is resolved
        // rather than shown as the raw reference.
        BottomView item = new BottomView(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "@string/app_name").build());
        // The text sits in the second child, index 1.
        assertEquals("比格", ((TextView) item.getChildAt(1)).getText().toString());
    }

    @Test
    public void multiStateViewShowsOneStateAndRetriesFromTheError() {
        Backend backend = TestSupport.backend();
        // The failure is queued before the activity starts, so the first load of the reward list
        // gets it.
        backend.failNext("api/activity/reward", "网络错误");
        MainActivity main = TestSupport.start(MainActivity.class, MainActivity.startIntent(RuntimeEnvironment.getApplication()));
        // Index 3 is the fourth page; settle lets its first request fail before the state is read.
        main.switchPage(3);
        TestSupport.settle();
        View page = main.getChildFragment(3).getView(); // 悬赏: ActivityListFragment
        MultiStateView msv = page.findViewById(R.id.multiStateView_detail);
        assertEquals(MultiStateView.STATE_ERROR, msv.getViewState());
        // The visible child of the error state takes the click that asks again. The queued failure
        // is used up, so this load succeeds.
        shownState(msv).performClick(); // 点击重试
        TestSupport.settle();
        assertEquals(MultiStateView.STATE_CONTENT, msv.getViewState());
        assertTrue(shownState(msv) instanceof PullToRefreshLayout);
        assertEquals("口红试色大赛", ((TextView) msv.findViewById(R.id.content_tv)).getText().toString());

        // With the activities table emptied, a 200 px pull down refreshes to an empty answer and
        // the view switches to its empty state.
        backend.clear("activities");
        pull(page.findViewById(R.id.refresh_view), 200);
        TestSupport.settle();
        assertEquals(MultiStateView.STATE_EMPTY, msv.getViewState());
        assertEquals("暂无数据", ((TextView) shownState(msv)).getText().toString());
    }

    /** fragment_activity_list laid out on a 480x800 screen, its list holding that many rows. */
    private static PullToRefreshLayout listPage(int rows, final List<String> calls) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.fragment_activity_list);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            items.add("row " + i);
        }
        ((ListView) activity.findViewById(R.id.annunciate_list_view))
                .setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        PullToRefreshLayout layout = activity.findViewById(R.id.refresh_view);
        layout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout l) {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore(PullToRefreshLayout l) {
                calls.add("loadMore");
            }
        });
        // Measuring and laying out the decor view at exactly 480x800 gives the list and header
        // real sizes. The layout needs these to tell whether the list is at its top or bottom: 3
        // rows fit on screen, 40 do not.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return layout;
    }

    /** A finger dragging dy pixels (down > 0, up < 0) in steps, then letting go. */
    private static void pull(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        // A pull up starts lower so the finger ends at 50: for dy = -200 it starts at 250 and
        // moves up to 50.
        int y = dy > 0 ? 50 : 50 - dy;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Five moves 10 ms apart, each a fifth further along. For dy = 200 from a start of 50, the
        // finger is at 90, 130, 170, 210 and 250.
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + dy * i / 5, 0));
        }
        // The up event lands where the last move did, ending the drag.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    @Test
    public void pullDownAtTheTopRefreshesUntilRefreshFinish() {
        List<String> calls = new ArrayList<>();
        PullToRefreshLayout layout = listPage(3, calls);
        View head = layout.findViewById(R.id.head_view);
        pull(layout, 20); // shorter than the header: nothing
        assertEquals(0, calls.size());
        pull(layout, 200);
        assertEquals("[refresh]", calls.toString());
        // While refreshing, the header stays shown with its refreshing text.
        assertEquals(View.VISIBLE, head.getVisibility());
        assertEquals("正在刷新...", ((TextView) layout.findViewById(R.id.state_tv)).getText().toString());
        pull(layout, 200); // refreshing: a second pull asks nothing
        assertEquals(1, calls.size());
        // refreshFinish ends the refresh and hides the header, so the next pull can refresh again.
        layout.refreshFinish(PullToRefreshLayout.SUCCEED);
        assertEquals(View.INVISIBLE, head.getVisibility());
        pull(layout, 200);
        assertEquals("[refresh, refresh]", calls.toString());

        layout.refreshFinish(PullToRefreshLayout.SUCCEED);
        // With pull refresh turned off, the same pull calls nothing and the count stays at 2.
        layout.setPullRefresh(false);
        pull(layout, 200);
        assertEquals(2, calls.size());
    }

    @Test
    public void pullUpLoadsMoreOnlyAtTheEnd() {
        List<String> calls = new ArrayList<>();
        PullToRefreshLayout shortList = listPage(3, calls);
        // Three rows leave the list at its end, so a 200 px pull up asks for more and shows the
        // load-more footer until loadmoreFinish hides it.
        pull(shortList, -200);
        assertEquals("[loadMore]", calls.toString());
        assertEquals(View.VISIBLE, shortList.findViewById(R.id.loadmore_view).getVisibility());
        shortList.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        assertEquals(View.INVISIBLE, shortList.findViewById(R.id.loadmore_view).getVisibility());

        calls.clear();
        PullToRefreshLayout longList = listPage(40, calls);
        pull(longList, -200); // rows below: the list scrolls, no page is asked
        assertEquals(0, calls.size());
    }
}
