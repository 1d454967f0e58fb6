/*
 * Checks MainActivity's Activity tab against the backend: the rewards list and its detail page,
 * the grid with pull-to-refresh and its post details, the logged-in user's joined list, and retry
 * after a failed rewards load. Each test builds a fresh main screen through Tabs and taps by
 * visible text or id.
 */
package com.briririx.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.briririx.host.backend.Backend;
import com.briririx.ui.R;
import com.briririx.ui.TestSupport;
import com.briririx.ui.activity.MainActivity;
import com.briririx.ui.activity.RedContentDetailsActivity;
import com.briririx.ui.api.BaseUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityTabTest {

    /**
     * Per-test backend. The tests add posts to it and arm failures on it.
     */
    Backend backend = TestSupport.backend();

    /**
     * Opens the Activity tab. When a page name is given, that inner tab is searched for only
     * inside the fourth child fragment's view, so the bottom bar's label is not matched.
     */
    static MainActivity activityTab(String page) {
        MainActivity main = Tabs.main();
        Tabs.tap(main, R.id.main_tab_activity);
        if (page != null) {
            Tabs.tap(Tabs.view(main.getChildFragment(3).getView(), page)); // the bottom tab is "活动" too
        }
        return main;
    }

    @Test
    public void rewardsOpenTheirDetails() {
        MainActivity main = activityTab(null);
        assertNotNull(Tabs.view(main, "晒出你的海边穿搭"));
        Tabs.tap(main, "口红试色大赛");
        // The detail URL ends with the reward's ID, 1 for 口红试色大赛, after the fixed source and
        // version parameters.
        assertEquals(BaseUrl.GET_ACTIVITY_DETAILS_H5_URL + "?soure=activity_details&version=1.1&ID=1", Tabs.page(main));
    }

    @Test
    public void showGridPullToRefreshAndDetails() {
        MainActivity main = activityTab("活动");
        // A post added after the grid loaded shows only after a 400 px pull down. The refreshing
        // label must be gone once everything has settled.
        backend.put("posts", "{'ID':'9','E_TypeVal':'1','E_MemberID':'2','E_Name':'活动新作','E_ActivityID':'1','E_Plays':'0'}");
        Tabs.pull(Tabs.view(main, R.id.refresh_view), 400);
        assertNotNull(Tabs.view(main, "活动新作"));
        assertNull(Tabs.view(main, "正在刷新..."));
        Tabs.tap(main, "重庆火锅");
        assertEquals("4", Tabs.started(main, RedContentDetailsActivity.class, "id"));
    }

    /** Nobody logged in: nothing joined; once user 1 is in and back, what they joined. */
    @Test
    public void myJoined() {
        MainActivity main = activityTab("我的参与");
        assertNotNull(Tabs.view(main, "暂无数据"));
        TestSupport.login("1");
        // Replays leaving MainActivity and coming back to it, so the tab reloads for the now
        // logged-in user without a new activity being built.
        Tabs.controller.pause().stop().restart().resume(); // back from the login page
        TestSupport.settle();
        assertNotNull(Tabs.view(main, "口红试色大赛"));
        assertNull(Tabs.view(main, "晒出你的海边穿搭"));
    }

    @Test
    public void rewardsErrorAndRetry() {
        // Only the first rewards call fails. Tapping the retry label must reload the list.
        backend.failNext("api/activity/reward", "服务器忙");
        MainActivity main = activityTab(null);
        assertNull(Tabs.view(main, "口红试色大赛"));
        Tabs.tap(main, "加载失败，点击重试");
        assertNotNull(Tabs.view(main, "口红试色大赛"));
    }
}
