/*
 * Checks MainActivity's default tab: channel filtering, a post opening its details, the avatar
 * opening a home page, the banner and shortcut entries, paging by pulling up and down, and retry
 * after the channel list fails to load.
 */
package com.briririx.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.AdapterView;

import com.briririx.host.backend.Backend;
import com.briririx.ui.R;
import com.briririx.ui.TestSupport;
import com.briririx.ui.activity.MainActivity;
import com.briririx.ui.activity.PersonHomeActivity;
import com.briririx.ui.activity.RedContentDetailsActivity;
import com.briririx.ui.api.BaseAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RedManTabTest {

    Backend backend = TestSupport.backend();

    @Test
    public void channelsBannerPostAvatarAndShortcuts() {
        MainActivity main = Tabs.main();
        assertNotNull(Tabs.view(main, "古镇一日游"));
        Tabs.tap(main, "美妆");
        assertNull(Tabs.view(main, "古镇一日游"));
        Tabs.tap(main, "春日口红试色");
        assertEquals("1", Tabs.started(main, RedContentDetailsActivity.class, "id"));
        Tabs.tap(main, R.id.play_user_iv);
        assertEquals("1", Tabs.started(main, PersonHomeActivity.class, "userid"));
        Tabs.tap(((ViewGroup) Tabs.view(main, R.id.recommend_view_flow)).getChildAt(0));
        // Either banner can come first, so the URL is matched as a pattern allowing ID 1 or 2.
        assertTrue(Tabs.page(main).matches(BaseAPI.BASE_URL + "h5/banner\\?ID=[12]&soure=homeAdv&version=1.1"));

        Tabs.tap(main, "逛逛");
        assertEquals(BaseAPI.BASE_URL + "h5/stroll.html?soure=gg&version=1.1", Tabs.page(main));
        Tabs.tap(main, "悬赏");
        assertEquals("悬赏", Tabs.text(main, R.id.bar_title_tv));
        assertNotNull(Tabs.view(main, "口红试色大赛"));
    }

    /** Next pages until a short one, then no more asking; pulling down reloads the first page. */
    @Test
    public void nextPageLastPageAndPullToRefresh() {
        // Twelve extra lvxing posts give the 旅行 channel more than one page.
        for (int i = 0; i < 12; i++) {
            backend.put("posts", "{'ID':'t" + i + "','E_TypeVal':'1','E_MemberID':'2','E_Type':'lvxing','E_Plays':'1'}");
        }
        MainActivity main = Tabs.main();
        Tabs.tap(main, "旅行");
        AdapterView<?> grid = (AdapterView<?>) Tabs.view(main, R.id.recommend_pull_gride);
        int first = grid.getCount();
        long asked = recommendCalls();
        for (int i = 0; i < 2; i++) {
            grid.setSelection(grid.getCount() - 1);
            Tabs.pull(Tabs.view(main, R.id.refresh_view), -400);
        }
        // Written as first - 10 + 14, the grid must end 4 rows larger after exactly one extra
        // recommend call. The second pull up must ask for nothing, because the page before it was
        // short.
        assertEquals(first - 10 + 14, grid.getCount());
        assertEquals(asked + 1, recommendCalls());

        // With every post removed, a pull down from the top reloads the first page. That page is
        // empty, so the placeholder must show.
        backend.clear("posts");
        grid.setSelection(0);
        Tabs.pull(Tabs.view(main, R.id.refresh_view), 400);
        assertNotNull(Tabs.view(main, "暂无数据"));
    }

    long recommendCalls() {
        // Counts exact matches of the recommend path in the backend's call log.
        return backend.calls.stream().filter("api/video/recommend"::equals).count();
    }

    @Test
    public void channelsErrorAndRetry() {
        // Only the first channel-list call fails, so neither channels nor posts show until the
        // retry tap.
        backend.failNext("api/video/types", "服务器忙");
        MainActivity main = Tabs.main();
        assertNull(Tabs.view(main, "美妆"));
        Tabs.tap(main, "加载失败，点击重试");
        assertNotNull(Tabs.view(main, "古镇一日游"));
    }
}
