/*
 * Robolectric tests of a post's details screen, for a video post and a picture post, on a screen
 * tall enough to show the comments. They cover the author, the counts, the recommendations,
 * following, paged comments, likes, writing a comment, collecting, sharing and reporting. Another
 * test checks that each of these actions asks for login when no one is logged in. Each test builds
 * its backend through TestSupport.backend(), changes seeded rows where it needs to, and reads the
 * tables afterwards.
 */
package com.briririx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.briririx.host.backend.Backend;
import com.briririx.ui.R;
import com.briririx.ui.TestSupport;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// a tall screen: the comments under the post are on it
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class RedContentDetailsActivityTest {

    /**
     * Takes the post id and a type; the tests pass "0" for the video post and "1" for the picture
     * post.
     */
    static RedContentDetailsActivity open(String id, String type) {
        return TestSupport.start(RedContentDetailsActivity.class,
                RedContentDetailsActivity.startIntent(RuntimeEnvironment.getApplication(), id, type));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.settle();
    }

    static Intent started(Activity a) {
        // Robolectric removes the intent it returns, so consecutive calls read consecutive starts.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Drags a PullToRefreshLayout up past its footer and lets go: the next page is asked. */
    static void pullUp(View layout) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // x stays at 100 while y goes 900, 600, 300 and 0: a 900-pixel upward drag released at
            // the top.
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 100, 900 - 300 * i, 0));
        }
        TestSupport.settle();
    }

    @Test
    public void videoPostShowsAuthorCountsAndRecommendationsAndFollows() {
        Backend b = TestSupport.backend();
        TestSupport.login("3");
        RedContentDetailsActivity a = open("1", "0");
        // User 3 does not yet follow the author.
        assertEquals("关注", text(a, R.id.deatils_like_tv));
        assertEquals("小美", text(a, R.id.details_username_tv));
        assertEquals("五支口红一次看完", text(a, R.id.details_name_tv));
        assertEquals("129", text(a, R.id.details_watchnumber_tv));
        // The four action counts, joined by spaces.
        assertEquals("10 2 0 3", text(a, R.id.details_tag_a_tv_2) + " " + text(a, R.id.details_tag_b_tv_2) + " "
                + text(a, R.id.details_tag_c_tv_2) + " " + text(a, R.id.details_tag_d_tv_2));
        JCVideoPlayer player = (JCVideoPlayer) a.findViewById(R.id.custom_videoplayer_standard);
        // The player's url is the backend's base url plus the post's relative file path.
        assertEquals(b.baseUrl() + "files/v1.mp4", player.url);
        // A video post has no picture cover flow.
        assertNull(a.findViewById(R.id.fancyCoverFlow));

        // the goods open their page, the videos their details, an avatar its user's home
        AdapterView<?> goods = (AdapterView<?>) a.findViewById(R.id.red_details_smart_horizontal_list_view);
        assertEquals("丝绒口红", ((TextView) goods.getChildAt(0).findViewById(R.id.goodsname_tv)).getText().toString());
        // A goods item opens the web view with a url naming the goods id and the brand id.
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        Intent web = started(a);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("ID=1&BID=1"));
        AdapterView<?> videos = (AdapterView<?>) a.findViewById(R.id.red_details_video_horizontal_grid_view);
        // The second recommended video opens its details with id 3 and video type 0.
        videos.performItemClick(videos.getChildAt(1), 1, 1);
        Intent video = started(a);
        assertEquals("3 0", video.getStringExtra("id") + " " + video.getStringExtra("type"));
        // The avatar inside a recommended item opens that item's user, and the author's avatar
        // opens user 1.
        videos.getChildAt(1).findViewById(R.id.avatar_iv).performClick();
        assertEquals("3", started(a).getStringExtra("userid"));
        a.findViewById(R.id.avatar_user_iv).performClick();
        assertEquals("1", started(a).getStringExtra("userid"));

        tap(a, R.id.deatils_like_tv);
        assertEquals("关注中", text(a, R.id.deatils_like_tv));
        // Following adds one to the author's stored follower figure.
        assertEquals("2", b.find("users", "ID", "1").get("E_Concern_me").getAsString());
    }

    @Test
    public void commentsPageWriteAndLikeOnce() {
        Backend b = TestSupport.backend();
        // Adds eleven comments to post 1; with the seeded ones that makes 13 in all, as checked
        // below.
        for (int i = 0; i < 11; i++) {
            b.put("comments", "{'E_PostID':'1','E_Content':'c','E_CreateDate':'2024-04-01'}");
        }
        TestSupport.login("2");
        RedContentDetailsActivity a = open("1", "0");
        ListView list = (ListView) a.findViewById(R.id.pull_view);
        // The list count includes one row that is not a comment, plus the first page of ten.
        assertEquals(1 + 10, list.getCount());
        pullUp(a.findViewById(R.id.refresh_view));
        // The second page brings the remaining three, and they are kept even though the page is
        // short.
        assertEquals("a last page of 3 is kept", 1 + 13, list.getCount());

        // like the newest comment ("求链接", no like yet) once; a second like is refused here
        View row = list.getChildAt(1);
        assertEquals("求链接", ((TextView) row.findViewById(R.id.content_tv)).getText().toString());
        row.findViewById(R.id.like_iv).performClick();
        TestSupport.settle();
        assertEquals("1", ((TextView) list.getChildAt(1).findViewById(R.id.likenumber_tv)).getText().toString());
        list.getChildAt(1).findViewById(R.id.like_iv).performClick();
        TestSupport.settle();
        assertEquals("你已点过赞了", ShadowToast.getTextOfLatestToast());
        // Only one like row exists for the comment.
        assertEquals(1, b.findAll("commentLikes", "E_CommentID", "2").size());

        // an empty comment is not sent: the button closes the input
        tap(a, R.id.details_tag_b);
        assertEquals(View.VISIBLE, a.findViewById(R.id.details_comments_layout).getVisibility());
        tap(a, R.id.details_comments_send);
        assertEquals(View.GONE, a.findViewById(R.id.details_comments_layout).getVisibility());
        assertEquals(13, b.findAll("comments", "E_PostID", "1").size());
        tap(a, R.id.details_tag_b);
        ((TextView) a.findViewById(R.id.details_comments_edit)).setText("好看");
        tap(a, R.id.details_comments_send);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The new comment is stored under the logged-in user's name.
        assertEquals("阿杰", b.find("comments", "E_Content", "好看").get("E_CreateUser").getAsString());
        // The comment count goes up by one, from 2 to 3.
        assertEquals("3", text(a, R.id.details_tag_b_tv_2));
        // The new comment appears at the top of the list.
        assertEquals("好看", ((TextView) list.getChildAt(1).findViewById(R.id.content_tv)).getText().toString());
    }

    @Test
    public void emptyCountsStartFromZero() {
        Backend b = TestSupport.backend();
        // Blank comment and collect counts are stored before the screen opens.
        b.find("posts", "ID", "1").addProperty("E_Comments", "");
        b.find("posts", "ID", "1").addProperty("E_Concerns", "");
        TestSupport.login("2");
        RedContentDetailsActivity a = open("1", "0");
        tap(a, R.id.details_tag_b);
        ((TextView) a.findViewById(R.id.details_comments_edit)).setText("好看");
        tap(a, R.id.details_comments_send);
        tap(a, R.id.details_tag_c);
        // Each blank count is taken as zero and becomes 1 after one action.
        assertEquals("1 1", text(a, R.id.details_tag_b_tv_2) + " " + text(a, R.id.details_tag_c_tv_2));
        // Sending the comment closes the input.
        assertEquals(View.GONE, a.findViewById(R.id.details_comments_layout).getVisibility());
    }

    @Test
    public void collectShareReport() {
        Backend b = TestSupport.backend();
        TestSupport.login("2");
        RedContentDetailsActivity a = open("1", "0");
        tap(a, R.id.details_tag_c);
        tap(a, R.id.details_tag_c);
        // The second tap does not collect again.
        assertEquals("collected once", "1", text(a, R.id.details_tag_c_tv_2));
        assertEquals("1", b.find("posts", "ID", "1").get("E_Concerns").getAsString());

        tap(a, R.id.details_tag_d);
        ArrayList<View> wechat = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(wechat, "微信", View.FIND_VIEWS_WITH_TEXT);
        wechat.get(0).performClick();
        TestSupport.settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // A successful share raises the share count by one, from 3 to 4.
        assertEquals("4", text(a, R.id.details_tag_d_tv_2));

        tap(a, R.id.more);
        // The report item sits in the popup that the more button opens.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_popup_report_video).performClick();
        TestSupport.settle();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", b.find("reports", "E_TargetID", "1").get("E_MemberID").getAsString());
    }

    @Test
    public void picturePostShowsItsPicturesAndBackCloses() {
        TestSupport.backend();
        RedContentDetailsActivity a = open("2", "1");
        assertEquals("三家必吃甜品", text(a, R.id.details_name_tv));
        assertEquals(3, ((AdapterView<?>) a.findViewById(R.id.fancyCoverFlow)).getCount());
        assertNull(a.findViewById(R.id.custom_videoplayer_standard));
        // Back finishes the details screen.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void loggedOutEachActionAsksForLogin() {
        Backend b = TestSupport.backend();
        RedContentDetailsActivity a = open("1", "0");
        ListView list = (ListView) a.findViewById(R.id.pull_view);
        // Each of these taps starts the login screen instead of acting.
        int[] ids = {R.id.deatils_like_tv, R.id.details_tag_a, R.id.details_tag_c};
        for (int id : ids) {
            tap(a, id);
            assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
        }
        list.getChildAt(1).findViewById(R.id.like_iv).performClick();
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
        tap(a, R.id.details_tag_b);
        ((TextView) a.findViewById(R.id.details_comments_edit)).setText("好看");
        tap(a, R.id.details_comments_send);
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
        // The seeded row counts are unchanged, so no action reached the backend while logged out.
        assertEquals(4, b.table("concerns").size());
        assertEquals(2, b.findAll("comments", "E_PostID", "1").size());
        assertEquals(1, b.table("commentLikes").size());
    }
}
