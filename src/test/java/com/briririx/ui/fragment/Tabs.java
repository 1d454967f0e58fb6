package com.briririx.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.briririx.ui.TestSupport;
import com.briririx.ui.activity.MainActivity;
import com.briririx.ui.activity.WebViewActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The user's hands on the main tabs: what is on screen, taps, pulls, the page started. */
final class Tabs {

    /**
     * Holds the controller of the last main() call; each call replaces it.
     */
    static ActivityController<MainActivity> controller;

    static MainActivity main() {
        // setup() takes the activity through create, start and resume; settle then lets its first
        // loads finish.
        controller = Robolectric.buildActivity(MainActivity.class, MainActivity.startIntent(RuntimeEnvironment.getApplication())).setup();
        TestSupport.settle();
        return controller.get();
    }

    /** The view on screen with that id or text (of a ViewPager, only the current page), else null. */
    static View view(Activity a, Object idOrText) {
        return view(a.getWindow().getDecorView(), idOrText);
    }

    static View view(View v, Object idOrText) {
        // Hidden views and their whole subtrees are skipped, so a text in a hidden state counts as
        // absent.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // An Integer argument can only equal a view id. A String argument is only compared with
        // TextView text, so a String of digits never matches an id.
        if (idOrText.equals(v.getId()) || v instanceof TextView && idOrText.toString().contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            // A ViewPager keeps neighbouring pages laid out beside the current one. Children lying
            // wholly left or right of the scrolled window are skipped.
            boolean off = v instanceof ViewPager && (c.getRight() <= v.getScrollX() || c.getLeft() >= v.getScrollX() + v.getWidth());
            View f = off ? null : view(c, idOrText);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        // Fails when no visible TextView has that id.
        return ((TextView) view(a, id)).getText().toString();
    }

    static void tap(Activity a, Object idOrText) {
        tap(view(a, idOrText));
    }

    /** Clicks the view or its nearest clickable parent; inside a list item, clicks the item. */
    static void tap(View v) {
        assertNotNull(v);
        // Climbs to the first clickable ancestor, but stops at a direct child of an AdapterView,
        // which is a row.
        for (; !v.isClickable() && !(v.getParent() instanceof AdapterView); v = (View) v.getParent()) {
        }
        if (v.isClickable()) {
            v.performClick();
        } else {
            // A row gets an item click at its own position, so the list's item listener runs
            // instead of performClick.
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        }
        // Settles from the tapped view, so pager scrolls started by the tap also run out.
        settle(v);
    }

    /** A finger pulling the PullToRefreshLayout down (dy > 0, refresh) or up (dy < 0, next page). */
    static void pull(View layout, int dy) {
        TestSupport.settle();
        long t = SystemClock.uptimeMillis();
        // A pull-down starts at y 10 and ends at 10+dy. A pull-up of -400 starts at 410 and ends
        // at 10, so no coordinate is negative.
        int y = Math.max(10, 10 - dy);
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // A single MOVE carries the whole distance before the finger lifts.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y + dy, 0));
        settle(layout);
    }

    /** Settles, letting pagers finish their scroll (Robolectric draws no frames that would). */
    static void settle(View v) {
        TestSupport.settle();
        // 40 steps of 20 ms move the clock 800 ms, giving scrolls time to run out.
        for (int i = 0; i < 40; i++) {
            scroll(v.getRootView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        TestSupport.settle();
    }

    static void scroll(View v) {
        // Calling computeScroll on every view in the tree moves any running Scroller on to the
        // current clock.
        v.computeScroll();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            scroll(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The extra of the page the app started last, of that class (null: WebViewActivity). */
    static String started(Activity a, Class<?> cls, String key) {
        // getNextStartedActivity removes the intent it returns, so each started page is read once.
        // When no page was started it gives null, and the check below fails.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals((cls == null ? WebViewActivity.class : cls).getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(key);
    }

    static String page(Activity a) { // a web page
        return started(a, null, "url");
    }
}
