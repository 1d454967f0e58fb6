/*
 * Robolectric tests of the main screen's tabs. A tab tap or switchPage(n) shows the child fragment
 * at index n, hides the one shown before and selects the matching tab. After recreation, the
 * restored fragments are reused and are not added a second time.
 */
package com.briririx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.briririx.ui.R;
import com.briririx.ui.TestSupport;
import com.briririx.ui.fragment.ActivityFragment;
import com.briririx.ui.fragment.MeFragment;
import com.briririx.ui.fragment.NavBrandFragment;
import com.briririx.ui.fragment.NavRedManFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchThroughSwitchPage() {
        // The backend is set up even though the test never reads it, so the pages the fragments
        // load get answers.
        TestSupport.backend();
        MainActivity main = TestSupport.start(MainActivity.class, MainActivity.startIntent(RuntimeEnvironment.getApplication()));
        // Page 0 is created and shown at start.
        assertTrue(main.getChildFragment(0) instanceof NavRedManFragment);
        assertTrue(main.getChildFragment(0).isVisible());

        main.findViewById(R.id.main_tab_brand).performClick();
        TestSupport.settle();
        assertTrue(main.getChildFragment(1) instanceof NavBrandFragment);
        assertTrue(main.getChildFragment(1).isVisible());
        // Showing page 1 hides page 0.
        assertFalse(main.getChildFragment(0).isVisible());

        main.switchPage(3);
        TestSupport.settle();
        Fragment activity = main.getChildFragment(3);
        assertTrue(activity instanceof ActivityFragment);
        assertTrue(activity.isVisible());
        // switchPage also marks the tab for that index as selected.
        assertTrue(main.findViewById(R.id.main_tab_activity).isSelected());

        main.switchPage(4);
        TestSupport.settle();
        assertTrue(main.getChildFragment(4) instanceof MeFragment);
        // Moving to page 4 hides page 3.
        assertEquals(false, activity.isVisible());
    }

    /** Recreated (a rotation): the restored pages are used, once each, and the activity tab's page shows. */
    @Test
    public void recreatedUsesTheRestoredPages() {
        TestSupport.backend();
        // setup() takes the activity through create, start and resume, so switchPage can run at
        // once.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                MainActivity.startIntent(RuntimeEnvironment.getApplication())).setup();
        c.get().switchPage(3);
        TestSupport.settle();
        // recreate() destroys the activity and builds a new one from its saved state, as a
        // rotation does.
        c.recreate();
        TestSupport.settle();
        MainActivity main = c.get();
        // Only pages 0 and 3 had been created; two children means the restored fragments were not
        // added again.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.main_content)).getChildCount());
        main.switchPage(3);
        TestSupport.settle();
        ArrayList<View> found = new ArrayList<>();
        // The page's entry appears exactly once, so its content was not duplicated by the restore.
        main.getChildFragment(3).getView().findViewsWithText(found, "口红试色大赛", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }
}
