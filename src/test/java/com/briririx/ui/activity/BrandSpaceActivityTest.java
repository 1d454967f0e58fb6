/*
 * Robolectric tests of the brand space screen against the seeded backend from TestSupport; each
 * test resets that backend first. One test reaches the screen from the main screen's brand tab,
 * and the others open it directly by brand id. They check the header and banner, the single home
 * tab with its video, red-men list, treasure box link and fans' show grid, and the paging of that
 * grid up to a short page. They also check that empty sections are hidden and that the bottom
 * actions work. Helpers read views by id and take the next started intent from the activity's
 * shadow, with TestSupport.settle after actions that start network work.
 */
package com.briririx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import android.widget.GridView;
import android.widget.TextView;

import com.briririx.host.backend.Backend;
import com.briririx.ui.R;
import com.briririx.ui.TestSupport;
import com.briririx.ui.fragment.BrandHomeFragment;
import com.google.gson.JsonObject;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BrandSpaceActivityTest {

    private static BrandSpaceActivity open(String brandId) {
        // TestSupport.start runs the activity through setup and then settles, so the backend
        // results are on screen when it returns.
        return TestSupport.start(BrandSpaceActivity.class, BrandSpaceActivity.startIntent(RuntimeEnvironment.getApplication(), brandId));
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(Activity activity, int id) {
        return (V) activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static Intent next(BrandSpaceActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call gives the next
        // activity started since the previous check.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Drags the fans' show grid up past its end, as the user asks for the next page. */
    private static void pullUp(BrandSpaceActivity activity) {
        GridView grid = find(activity, R.id.fans_show_gridview);
        // Selecting the last item puts the grid at its end, and idling lets that selection be laid
        // out before the drag.
        grid.setSelection(grid.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = find(activity, R.id.refresh_view);
        // A down at y 400, moves to 300 and 100, then an up at 100: an upward drag of 300 px on
        // the refresh layout.
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_UP, 100}}) {
            // The obtain arguments are the down time, event time, action, x, y and meta state; x
            // stays at 100 throughout.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
        TestSupport.settle();
    }

    @Test
    public void headerAndBannerFromTheBrandTab() {
        Backend backend = TestSupport.backend();
        // Brand 1 in the seed is given an index value so that the header text can be checked.
        backend.find("brands", "ID", "1").addProperty("E_Index", "95");
        MainActivity main = TestSupport.start(MainActivity.class, MainActivity.startIntent(RuntimeEnvironment.getApplication()));
        tap(main, R.id.main_tab_brand);
        TestSupport.settle();
        AdapterView<?> brands = find(main, R.id.recommend_brand_list_view);
        brands.performItemClick(brands.getChildAt(0), 0, 0);
        // The brand screen is opened from the intent that the list click started, so the brand id
        // travels the same path as in the app.
        BrandSpaceActivity brand = TestSupport.start(BrandSpaceActivity.class, shadowOf(main).getNextStartedActivity());

        assertEquals("海风", text(brand, R.id.brand_name1_tv));
        assertEquals("海风", text(brand, R.id.user_details_name));
        assertEquals("粉丝 2", text(brand, R.id.brand_fans_tv));
        assertEquals("喜欢 2", text(brand, R.id.brand_like_tv));
        assertEquals("比格指数 95", text(brand, R.id.brand_briririx_index_tv));
        ViewGroup tags = find(brand, R.id.brand_tags_layout);
        assertEquals(2, tags.getChildCount());
        assertEquals("海洋", ((TextView) tags.getChildAt(1)).getText().toString());
        assertNotNull(((ViewPager) find(brand, R.id.recommend_view_flow)).getAdapter());
        // backend.calls records the requested paths; both banner images must have been fetched.
        assertTrue(backend.calls.contains("files/brand1_a.png"));
        assertTrue(backend.calls.contains("files/brand1_b.png"));
    }

    @Test
    public void homeTabHoldsVideoRedMenBoxesAndFansShow() {
        TestSupport.backend();
        BrandSpaceActivity brand = open("1");

        // The tab strip holds its tabs inside its first child, so they are counted there.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) find(brand, R.id.brand_space_tab)).getChildAt(0);
        assertEquals(1, tabs.getChildCount());
        assertEquals("主页", ((TextView) tabs.getChildAt(0)).getText().toString());
        ViewPager pager = find(brand, R.id.brand_space_viewpager);
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(brand.getSupportFragmentManager().getFragments().get(0) instanceof BrandHomeFragment);

        JCVideoPlayerStandard video = find(brand, R.id.brand_custom_videoplayer_standard);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertTrue(video.url.endsWith("files/brand1.mp4"));

        AdapterView<?> redMen = find(brand, R.id.brand_home_hlist_view);
        assertEquals(2, redMen.getAdapter().getCount());
        // Passing a null view is enough for performItemClick; the second red man in the seed is
        // user 2.
        redMen.performItemClick(null, 1, 1);
        assertEquals("2", next(brand).getStringExtra("userid"));

        tap(brand, R.id.brand_home_treasure_chest2_rl);
        assertTrue(next(brand).getStringExtra("url").endsWith("?ID=1&VL=2"));

        GridView grid = find(brand, R.id.fans_show_gridview);
        // Two header positions, which means two columns, followed by the two seeded posts for
        // brand 1.
        assertEquals(2 + 2, grid.getCount());
        // Position 2 is the first data item after the header row, which is post 5 in the seed.
        grid.performItemClick(null, 2, 2);
        Intent details = next(brand);
        assertEquals(RedContentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("5", details.getStringExtra("id"));
    }

    @Test
    public void fansShowPagesUntilTheLastPage() {
        Backend backend = TestSupport.backend();
        // Nine added posts plus the two seeded ones make 11, one more than the first page of 10
        // shows.
        for (int i = 0; i < 9; i++) {
            backend.put("posts", "{\"E_TypeVal\":\"1\",\"E_MemberID\":\"2\",\"E_CreateUser\":\"阿杰\",\"E_BrandID\":\"1\",\"E_Name\":\"秀" + i
                    + "\",\"E_CreateDate\":\"2024-04-0" + (i + 1) + " 10:00:00\",\"E_Img2\":\"http://backend/files/p4_a.png\"}");
        }
        BrandSpaceActivity brand = open("1");
        GridView grid = find(brand, R.id.fans_show_gridview);
        assertEquals(2 + 10, grid.getCount());

        pullUp(brand);
        // The second page holds the one remaining post, which is short of a full page, so paging
        // stops.
        assertEquals(2 + 11, grid.getCount());
        pullUp(brand); // 最后一页后不再请求
        // Two fansShow requests, for the first page and the one load-more; the second pull-up
        // sends none.
        assertEquals(2, Collections.frequency(backend.calls, "api/brand/fansShow"));
        assertEquals(2 + 11, grid.getCount());
    }

    @Test
    public void brandWithoutVideoOrRedMenHidesThem() {
        Backend backend = TestSupport.backend();
        // An empty video field for brand 2 makes the screen hide the player and its label.
        backend.find("brands", "ID", "2").addProperty("E_Video", "");
        BrandSpaceActivity brand = open("2");
        assertEquals(View.GONE, find(brand, R.id.brand_custom_videoplayer_standard).getVisibility());
        assertEquals(View.GONE, find(brand, R.id.brand_home_video_tv).getVisibility());
        assertEquals(View.GONE, find(brand, R.id.brand_home_net_red_rl).getVisibility());
    }

    @Test
    public void bottomActionsBackAndMore() {
        Backend backend = TestSupport.backend();
        BrandSpaceActivity brand = open("2");
        tap(brand, R.id.brand_bottom_b_rl);
        // Without a logged-in user, the follow action opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), next(brand).getComponent().getClassName());

        TestSupport.login("1");
        // The screen is opened again after login so that it reads the stored user.
        brand = open("2");
        assertEquals("关注", text(brand, R.id.brand_bottom_b_tv));
        tap(brand, R.id.brand_bottom_b_rl);
        TestSupport.settle();
        assertEquals("已关注", text(brand, R.id.brand_bottom_b_tv));
        // The follow is stored on the backend as a concerns record from member 1 to target 2.
        JsonObject follow = backend.findAll("concerns", "E_TargetID", "2").get(0);
        assertEquals("1", follow.get("E_MemberID").getAsString());
        // A newly opened screen reads the followed state back from the backend.
        assertEquals("已关注", text(open("2"), R.id.brand_bottom_b_tv));

        tap(brand, R.id.brand_bottom_a_rl);
        // The chat action opens a web page for brand 2 with these query parameters.
        assertTrue(next(brand).getStringExtra("url").endsWith("chat.html?soure=chat&version=1.1&devices=android&ID=2"));
        tap(brand, R.id.brand_bottom_c_rl);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissed so that the next check sees the dialog opened by the more button.
        ShadowDialog.getLatestDialog().dismiss();
        // The more and back buttons are clicked through the activity's fields; more must show a
        // dialog without finishing the screen.
        brand.more.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(brand.isFinishing());
        brand.back.performClick(); // 播放器里也有 id back
        assertTrue(brand.isFinishing());
    }
}
