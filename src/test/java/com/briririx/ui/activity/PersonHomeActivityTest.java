/*
 * Robolectric tests of a user's home screen as seen by another user, by the owner, and when logged
 * out. They cover the header texts, following, chat, the more menu, the box pages, changing the
 * head image, and the desire, collection, brand-wall and impression tabs. Static helpers read the
 * texts under a view and tap a view by its visible text. Other helpers use Robolectric shadows to
 * read the next started activity, the latest popup window and the latest dialog. Every tap is
 * followed by a settle, so backend replies are handled before the assertions.
 */
package com.briririx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.briririx.host.backend.Backend;
import com.briririx.ui.R;
import com.briririx.ui.TestSupport;
import com.briririx.ui.bean.LabelBean;
import com.briririx.ui.preference.Preferences;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonHomeActivityTest {

    Backend backend = TestSupport.backend();

    static PersonHomeActivity open(String userId) {
        return TestSupport.start(PersonHomeActivity.class, PersonHomeActivity.startIntent(RuntimeEnvironment.getApplication(), userId));
    }

    /** All the texts under a view, "|"-joined. */
    static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        // The ViewGroup test is part of the loop condition, so a plain view never reaches the
        // cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Taps the view showing that text (or its clickable parent). */
    static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Takes the first match; an empty result makes get(0) throw, so a missing text fails the
        // test.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        // Climbs until it finds a view with a click listener; the matched view itself is used if
        // it has one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        TestSupport.settle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.settle();
    }

    /** The class and url of the activity that a started last. */
    static String started(Activity a) {
        // Robolectric removes the intent it returns, so each call sees the next activity that was
        // started.
        Intent i = shadowOf(a).getNextStartedActivity();
        // The short class name is followed by the url extra, which is "null" when the intent has
        // none.
        return i.getComponent().getShortClassName() + " " + i.getStringExtra("url");
    }

    static View menu() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void detailsOfAnotherUserAndTheBoxPage() {
        TestSupport.login("2");
        PersonHomeActivity a = open("1");
        String head = texts(a.findViewById(R.id.scrollable_Layout));
        // The message is the whole text, so a failure shows what the header really held.
        assertTrue(head, head.startsWith("小美|LV3|红人|美妆达人|每天分享一点美|星光公会|美妆|旅行|关注：0|粉丝：1|TA的宝箱|"));
        assertTrue(head, head.contains("|比格秀|愿望|收藏|印象|品牌墙|") && head.contains("|乌镇的早晨|"));
        assertEquals("已关注|", texts(a.findViewById(R.id.buttomBar_02))); // 2 already follows 1
        click(a, R.id.box_3);
        // The box button opens a url naming the box level and the viewed user's id.
        assertTrue(started(a).endsWith("VL=3&MembID=1"));
        click(a, R.id.user_details_image); // not one's own head: nothing opens
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // only the loading one, gone
    }

    @Test
    public void userWithoutSexStillShowsLevelAndFigures() {
        // A blank sex field on user 3 is stored before the screen opens.
        backend.find("users", "ID", "3").addProperty("E_Sex", "");
        PersonHomeActivity a = open("3");
        // With no sex value the sex view is hidden, yet the level and the follow figures are still
        // filled in.
        assertEquals(View.GONE, a.findViewById(R.id.user_sex).getVisibility());
        assertEquals("LV2", ((TextView) a.findViewById(R.id.user_details_grade)).getText().toString());
        assertTrue(texts(a.findViewById(R.id.concer_num)).startsWith("关注："));
    }

    /** The user's details never came: the buttons needing them do nothing, the box opens by the id. */
    @Test
    public void buttonsBeforeTheDetailsArrive() {
        // Makes the details request fail, so the screen never receives user 2's details.
        backend.failNext("api/user/details", "网络错误");
        TestSupport.login("1");
        PersonHomeActivity a = open("2");
        click(a, R.id.buttomBar_02);
        click(a, R.id.more);
        // The follow press stored no concern, because it depends on the details.
        assertEquals(0, backend.findAll("concerns", "E_TargetID", "2").size());
        click(a, R.id.box_1);
        // The box still opens with the id taken from the start intent.
        assertTrue(started(a).endsWith("VL=1&MembID=2"));
    }

    @Test
    public void followChatAndTheMoreMenu() {
        TestSupport.login("1");
        PersonHomeActivity a = open("2");
        assertEquals("关注|", texts(a.findViewById(R.id.buttomBar_02)));
        click(a, R.id.buttomBar_02);
        assertEquals("已关注|", texts(a.findViewById(R.id.buttomBar_02)));
        // Following raises user 2's follower figure to 1 and stores a concern row from user 1.
        assertEquals("1", backend.find("users", "ID", "2").get("E_Concern_me").getAsString());
        assertEquals("1", backend.find("concerns", "E_TargetID", "2").get("E_MemberID").getAsString());

        click(a, R.id.buttomBar_01);
        // The chat button opens a url ending with the target user's id.
        assertTrue(started(a).endsWith("chat.html?soure=chat&version=1.1&devices=android&ID=2"));
        click(a, R.id.buttomBar_03);
        // For another user the third button opens a popup menu; the report item stores a report
        // from the viewer against user 2.
        tap(menu(), "举报");
        assertEquals("2", backend.find("reports", "E_MemberID", "1").get("E_TargetID").getAsString());
        click(a, R.id.buttomBar_03);
        tap(menu(), "分享主页");
        // The share dialog's platform item reports success through a toast.
        tap(dialog(), "QQ");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownPageWhoSawMeEditShareAndHeadImage() throws Exception {
        TestSupport.login("1");
        PersonHomeActivity a = open("1");
        // On the user's own page the box title and all three bottom buttons change.
        assertEquals("我的宝箱", ((TextView) a.findViewById(R.id.box_title)).getText().toString());
        assertEquals("谁看过我|编辑资料|分享主页|", texts(a.findViewById(R.id.buttomBar_01))
                + texts(a.findViewById(R.id.buttomBar_02)) + texts(a.findViewById(R.id.buttomBar_03)));
        click(a, R.id.buttomBar_01);
        assertTrue(started(a).endsWith("myfans.html?soure=myfans&version=1.1"));
        click(a, R.id.buttomBar_02);
        assertTrue(started(a).endsWith("setting.html?soure=mesage&version=1.1"));
        // On the user's own page the third button goes straight to the share dialog, with no menu.
        click(a, R.id.buttomBar_03);
        tap(dialog(), "微信");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // Tapping the user's own head image opens a dialog of image sources.
        click(a, R.id.user_details_image);
        tap(dialog(), "相册");
        File png = File.createTempFile("head", ".png");
        // Writes a real 40x40 PNG through ImageIO, so the picked file can be decoded.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        // Answers the activity started for the album as RESULT_OK, with the file's uri as data.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        TestSupport.settle();
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        String head = backend.find("users", "ID", "1").get("E_HeadImg").getAsString();
        // The new head image is stored under /files/ with a new name, not the seeded one.
        assertTrue(head, head.contains("/files/") && !head.endsWith("head1.png"));
        // The saved user is updated to the same image path.
        assertEquals(head, Preferences.getUserBean(a).getE_HeadImg());
    }

    @Test
    public void loggedOutAsksForLogin() {
        PersonHomeActivity a = open("2");
        click(a, R.id.buttomBar_02);
        // Logged out, the follow button asks for login instead of following.
        assertTrue(started(a).contains("LoginActivity"));
        click(a, R.id.buttomBar_01);
        assertTrue(started(a).contains("LoginActivity"));
        tap(a.findViewById(R.id.person_home_tab), "印象");
        pickLabel("幽默");
        tap(dialog(), "提交");
        assertTrue(started(a).contains("LoginActivity"));
        // The impressions table still holds 3 rows, so the refused submit stored nothing.
        assertEquals(3, backend.table("impressions").size());
        tap(a.findViewById(R.id.person_home_tab), "愿望");
        ListView list = (ListView) a.findViewById(R.id.public_list_view);
        // Tapping a desire while logged out also asks for login.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(started(a).contains("LoginActivity"));
    }

    @Test
    public void achievingADesire() {
        TestSupport.login("1");
        PersonHomeActivity a = open("2");
        tap(a.findViewById(R.id.person_home_tab), "愿望");
        ListView list = (ListView) a.findViewById(R.id.public_list_view);
        // User 2's desires list shows the texts of its rows.
        assertEquals("海风|火锅代金券|", texts(list));
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestSupport.settle();
        assertEquals("恭喜，您已帮 TA 实现了心愿「火锅代金券」|确定|", texts(dialog()));
        // Achieving desire 3 records user 1 as the one who achieved it.
        assertEquals("1", backend.find("desires", "ID", "3").get("E_AchieveUser").getAsString());
        tap(dialog(), "确定");
        // The confirm button closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The second attempt fails, and the dialog shows the server's message as it is.
        backend.failNext("api/common/achieveDesire", "心愿已实现");
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestSupport.settle();
        assertEquals("心愿已实现|确定|", texts(dialog()));
    }

    @Test
    public void collectionAndBrandWallTabsWithPaging() {
        // Adds brands 11 to 20, each followed by user 1 as a type-2 concern, so the wall spans
        // more than one page.
        for (int i = 11; i <= 20; i++) {
            backend.put("brands", "{\"ID\":\"" + i + "\",\"E_BrandCnName\":\"B" + i + "\"}");
            backend.put("concerns", "{\"E_MemberID\":\"1\",\"E_TargetID\":\"" + i + "\",\"E_Type\":\"2\"}");
        }
        PersonHomeActivity a = open("1");
        tap(a.findViewById(R.id.person_home_tab), "收藏");
        assertTrue(texts(a.findViewById(R.id.person_homg_frame)).contains("|三亚的日落|"));
        tap(a.findViewById(R.id.person_home_tab), "品牌墙");
        GridView wall = (GridView) a.findViewById(R.id.fragment_brand_wall);
        // The first page holds 10 brands.
        assertEquals(10, wall.getCount());
        // Scrolls to the last item, so the pull-up is taken as a request for more.
        wall.setSelection(9);
        TestSupport.settle();
        View refresh = a.findViewById(R.id.brand_wall_refresh_view);
        long t = SystemClock.uptimeMillis();
        // Touches down at y 400, moves to 300 and 100, and lets go at 100: a 300-pixel upward
        // drag.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_UP, 100}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        TestSupport.settle();
        // The next page brought one more brand.
        assertEquals(11, wall.getCount());
        // The load-more footer is hidden again once the page has arrived.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.loadmore_view).getVisibility());
    }

    @Test
    public void impressionLabelsOverPagesPickedTypedAndCommitted() {
        // Adds eight labels, L7 to L14, so the impression dialog needs two pages.
        for (int i = 7; i <= 14; i++) {
            backend.put("labels", "{\"ID\":\"" + i + "\",\"E_Name\":\"L" + i + "\"}");
        }
        TestSupport.login("1");
        PersonHomeActivity a = open("2");
        tap(a.findViewById(R.id.person_home_tab), "印象");
        assertEquals(2, ((ViewPager) dialog().findViewById(R.id.impression_viewpager)).getAdapter().getCount());
        pickLabel("幽默");
        pickLabel("L13");
        pickLabel("温柔");
        pickLabel("颜值高");
        // A fourth pick is refused with a toast, and the chosen labels stay at three.
        assertEquals("最多只能选择三个印象标签", ShadowToast.getTextOfLatestToast());
        // The chosen labels are listed in the order they were picked.
        assertEquals("幽默|L13|温柔|", texts(dialog().findViewById(R.id.select_label_data)));
        tap(dialog(), "提交");
        assertEquals("印象提交成功", ShadowToast.getTextOfLatestToast());
        // The stored label ids follow the order of the picks; 13 is the added L13.
        assertEquals("[3, 13, 4]", labelsOf("2"));

        tap(a.findViewById(R.id.person_home_tab), "印象");
        dialog().findViewById(R.id.select_label_data).performClick(); // none picked: the typing box opens
        ((TextView) dialog().findViewById(R.id.dialog_edit_label_data)).setText("可爱");
        tap(dialog(), "提交");
        // A typed name creates a new label row, and its id is appended after the earlier three.
        assertEquals("[3, 13, 4, " + backend.find("labels", "E_Name", "可爱").get("ID").getAsString() + "]", labelsOf("2"));
    }

    /**
     * Collects the label ids of the user's impressions in the order the backend returns them, as a
     * list string such as "[3, 13, 4]".
     */
    String labelsOf(String userId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject i : backend.findAll("impressions", "E_TargetID", userId)) {
            ids.add(i.get("E_LabelID").getAsString());
        }
        return ids.toString();
    }

    /** Taps a label on whichever page of the impression dialog holds it. */
    static void pickLabel(String name) {
        // Searches only the page views the pager has already created as children.
        ViewGroup pager = dialog().findViewById(R.id.impression_viewpager);
        for (int p = 0; p < pager.getChildCount(); p++) {
            GridView grid = (GridView) pager.getChildAt(p);
            for (int i = 0; i < grid.getCount(); i++) {
                if (name.equals(((LabelBean) grid.getItemAtPosition(i)).getE_Name())) {
                    // Clicks by position with a null view; the position is also passed as the id.
                    grid.performItemClick(null, i, i);
                    TestSupport.settle();
                    return;
                }
            }
        }
        // A name that is on no page fails the test instead of passing silently.
        throw new AssertionError("no label " + name);
    }
}
