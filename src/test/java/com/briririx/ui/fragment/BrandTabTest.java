/*
 * Checks the brand tab: recommended brands filtered by channel, a brand opening its space, and the
 * followed-brands list before and after login.
 */
package com.briririx.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.briririx.ui.R;
import com.briririx.ui.TestSupport;
import com.briririx.ui.activity.BrandSpaceActivity;
import com.briririx.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrandTabTest {

    static MainActivity brandTab() {
        // Called only for its effect; the returned backend is unused because this class keeps no
        // backend field.
        TestSupport.backend();
        MainActivity main = Tabs.main();
        Tabs.tap(main, R.id.main_tab_brand);
        return main;
    }

    @Test
    public void recommendedByChannelOpenBrandSpace() {
        MainActivity main = brandTab();
        assertNotNull(Tabs.view(main, "绯色化妆品有限公司"));
        Tabs.tap(main, "服饰");
        assertNull(Tabs.view(main, "绯色化妆品有限公司"));
        Tabs.tap(main, "海风服饰有限公司");
        // 海风服饰有限公司 must open its brand space with brandId 1.
        assertEquals("1", Tabs.started(main, BrandSpaceActivity.class, "brandId"));
    }

    /** Nobody logged in: none; user 1 follows 海风 only. */
    @Test
    public void followedBrands() {
        MainActivity main = brandTab();
        Tabs.tap(main, "关注品牌");
        assertNotNull(Tabs.view(main, "暂无数据"));

        // A fresh main screen is built after login, so the followed list loads for user 1.
        TestSupport.login("1");
        main = brandTab();
        Tabs.tap(main, "关注品牌");
        assertNotNull(Tabs.view(main, "海风服饰有限公司"));
        assertNull(Tabs.view(main, "绯色化妆品有限公司"));
    }
}
