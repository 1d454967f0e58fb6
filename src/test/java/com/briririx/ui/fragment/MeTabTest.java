/*
 * Checks the me tab of MainActivity: the logged-out label or the user's name and figures, changing
 * the head image through the gallery, and the entries that open web pages, the home page or the
 * Activity tab's joined list. Each check builds a fresh main screen through meTab.
 */
package com.briririx.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.briririx.host.backend.Backend;
import com.briririx.ui.R;
import com.briririx.ui.TestSupport;
import com.briririx.ui.activity.MainActivity;
import com.briririx.ui.activity.PersonHomeActivity;
import com.briririx.ui.api.BaseUrl;
import com.briririx.ui.preference.Preferences;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * Per-test backend holding user 1's record and, after the upload, the new head image file.
     */
    Backend backend = TestSupport.backend();

    static MainActivity meTab() {
        MainActivity main = Tabs.main();
        Tabs.tap(main, R.id.main_tab_me);
        return main;
    }

    @Test
    public void userNameAndFiguresOrNobody() {
        // Logged out, the name field must read 未登录. A main screen built after login must show user
        // 1's name, me_mianzhi_tv 500, one fan and a visible me_v_iv.
        assertEquals("未登录", Tabs.text(meTab(), R.id.me_username_tv));
        TestSupport.login("1");
        MainActivity main = meTab();
        assertEquals("小美", Tabs.text(main, R.id.me_username_tv));
        assertEquals("500", Tabs.text(main, R.id.me_mianzhi_tv));
        assertEquals("1", Tabs.text(main, R.id.me_fans_tv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.me_v_iv).getVisibility());
    }

    @Test
    public void headImageUpload() throws Exception {
        TestSupport.login("1");
        MainActivity main = meTab();
        // The head image tap opens a dialog whose 相册 entry starts a gallery request. That request
        // is answered with a 40x40 PNG written to a temp file.
        Tabs.tap(main, R.id.me_userhead_iv);
        Tabs.tap(Tabs.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册"));
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestSupport.settle();

        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        // The upload is checked three ways: the toast, a stored backend file at the user's new
        // E_HeadImg, and the same path in the locally stored user bean.
        String head = backend.find("users", "ID", "1").get("E_HeadImg").getAsString();
        assertNotNull(backend.file(head));
        assertEquals(head, Preferences.getUserBean(main).getE_HeadImg());
    }

    /** A web page entry, the home page, and 我参与的 on the Activity tab. */
    @Test
    public void entriesOpenTheirPages() {
        TestSupport.login("1");
        MainActivity main = meTab();
        Tabs.tap(main, R.id.me_my_order_ll);
        // Each web entry starts WebViewActivity with the base URL plus a fixed source and version.
        assertEquals(BaseUrl.GET_MY_ORDER_H5_URL + "?soure=myorder&version=1.1", Tabs.page(main));
        Tabs.tap(main, R.id.me_my_income_ll);
        assertEquals(BaseUrl.GET_MY_INCOME_H5_URL + "?soure=myincome&version=1.1", Tabs.page(main));
        Tabs.tap(main, R.id.me_homepage_rl);
        assertEquals("1", Tabs.started(main, PersonHomeActivity.class, "userid"));
        // The joined entry must switch to the Activity tab rather than start a screen, so the bar
        // title and list are read from the main screen itself.
        Tabs.tap(main, R.id.me_my_participation_ll);
        assertEquals("我的参与", Tabs.text(main, R.id.bar_title_tv));
        assertNotNull(Tabs.view(main, "口红试色大赛"));
    }
}
