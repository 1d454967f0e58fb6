/*
 * Checks the following tab of MainActivity. Logged out, it must ask for login; logged in, it lists
 * what user 1 follows. Each row's buttons must start the right screen, follow the author, or open
 * sharing. Tests reset the concerns table and add their own rows so the list holds known entries,
 * then read the results from started screens, toasts and backend tables.
 */
package com.briririx.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.briririx.host.backend.Backend;
import com.briririx.ui.R;
import com.briririx.ui.TestSupport;
import com.briririx.ui.activity.LoginActivity;
import com.briririx.ui.activity.MainActivity;
import com.briririx.ui.activity.PersonHomeActivity;
import com.briririx.ui.activity.RedContentDetailsActivity;
import com.briririx.ui.activity.SongLiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FollowingTest {

    /**
     * Per-test backend whose concerns and posts tables the tests rewrite.
     */
    Backend backend = TestSupport.backend();

    MainActivity following() {
        MainActivity main = Tabs.main();
        Tabs.tap(main, "关注 Following");
        return main;
    }

    @Test
    public void loginAskedWhenLoggedOut() {
        MainActivity main = following();
        // Only the started class is checked; the empty key makes the returned extra irrelevant.
        Tabs.started(main, LoginActivity.class, "");
    }

    /** User 1 follows only a video (ID 9) of 阿杰 (ID 2). */
    @Test
    public void listAndItsActions() {
        // Clearing concerns first leaves the E_Type 4 row for target 9 as the list's only entry.
        backend.clear("concerns");
        backend.put("posts", "{'ID':'9','E_TypeVal':'0','E_MemberID':'2','E_Name':'夜市','E_Content':'夜市小吃',"
                + "'E_Plays':'0','E_Comments':'0','E_Concerns':'0','E_GiftPoints':'0','E_Share':'0'}");
        backend.put("concerns", "{'E_MemberID':'1','E_TargetID':'9','E_Type':'4'}");
        TestSupport.login("1");
        MainActivity main = following();
        assertEquals("夜市小吃", Tabs.text(main, R.id.concer_title));

        Tabs.tap(main, R.id.bottom_gift);
        // Gift, comments and cover must each start a screen with post id 9. The head image must
        // start the author's home page with userid 2.
        assertEquals("9", Tabs.started(main, SongLiActivity.class, "OID"));
        Tabs.tap(main, R.id.comments_iv);
        assertEquals("9", Tabs.started(main, RedContentDetailsActivity.class, "id"));
        Tabs.tap(main, R.id.conver_iv);
        assertEquals("9", Tabs.started(main, RedContentDetailsActivity.class, "id"));
        Tabs.tap(main, R.id.head_iv);
        assertEquals("2", Tabs.started(main, PersonHomeActivity.class, "userid"));

        // Tapping collect follows the author. The button must then show a count of 1, and the
        // backend must gain an E_Type 1 concern targeting member 2, separate from the E_Type 4
        // row.
        Tabs.tap(main, R.id.collect_iv);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(Tabs.view(Tabs.view(main, R.id.collect_iv), "1"));
        assertEquals("2", backend.findAll("concerns", "E_Type", "1").get(0).get("E_TargetID").getAsString());

        // The share board dialog must show the post's name 夜市, and choosing 微信 must end with the
        // 分享成功 toast.
        Tabs.tap(main, R.id.share_iv);
        View board = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Tabs.view(board, "夜市"));
        Tabs.tap(Tabs.view(board, "微信"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** The followed post of pictures is gone; its row, reused on refresh for one with none, shows no pictures. */
    @Test
    public void refreshedRowShowsNoPicturesOfTheLastPost() {
        backend.clear("concerns");
        // Following target 2 gives a row whose conver_pic is visible; this is the state the
        // refresh must undo.
        backend.put("concerns", "{'E_MemberID':'1','E_TargetID':'2','E_Type':'4'}");
        TestSupport.login("1");
        MainActivity main = following();
        assertEquals(View.VISIBLE, Tabs.view(main, R.id.concers_list_view).findViewById(R.id.conver_pic).getVisibility());
        backend.clear("concerns");
        backend.put("posts", "{'ID':'9','E_TypeVal':'1','E_MemberID':'2','E_Content':'只有文字'}");
        backend.put("concerns", "{'E_MemberID':'1','E_TargetID':'9','E_Type':'4'}");
        // A 400 px pull down refreshes the list. The same row must then hide conver_pic and show
        // conver_iv instead.
        Tabs.pull(Tabs.view(main, R.id.concer_swip_refresh), 400);
        View row = Tabs.view(main, R.id.concers_list_view);
        assertEquals("只有文字", Tabs.text(main, R.id.concer_title));
        assertEquals(View.GONE, row.findViewById(R.id.conver_pic).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.conver_iv).getVisibility());
    }

    @Test
    public void emptyList() {
        // With no concerns at all, user 1 must see the 暂无数据 placeholder.
        backend.clear("concerns");
        TestSupport.login("1");
        assertNotNull(Tabs.view(following(), "暂无数据"));
    }
}
