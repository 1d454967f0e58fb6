package com.briririx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.AdapterView;
import android.widget.TextView;

import com.briririx.host.backend.Backend;
import com.briririx.ui.R;
import com.briririx.ui.TestSupport;
import com.briririx.ui.fragment.LiWuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SongLiActivityTest {

    /** The gift grid of a tab: 0 the gifts to send, 1 the user's gifts. */
    static AdapterView<?> grid(SongLiActivity a, int tab) {
        // Tabs are matched by their postion field, not by their place in the manager's list.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiWuFragment && ((LiWuFragment) f).postion == tab) {
                return f.getView().findViewById(R.id.fragment_li_wu);
            }
        }
        // Fails the test when no fragment for that tab is attached.
        throw new AssertionError("no tab " + tab);
    }

    /** Taps a gift and the dialog's send button. */
    static void send(SongLiActivity a, int index) {
        grid(a, 0).getChildAt(index).findViewById(R.id.item_liwu_view).performClick();
        // The latest dialog is the one the gift tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_songli_button).performClick();
        TestSupport.settle();
    }

    static String points(Backend b, String userId) {
        return b.find("users", "ID", userId).get("E_Points").getAsString();
    }

    @Test
    public void giftSentCostsPointsAndCountsOnTheDetails() {
        Backend b = TestSupport.backend();
        TestSupport.login("2");
        // The gift screen is started from the details so its result can be handed back.
        RedContentDetailsActivity details = RedContentDetailsActivityTest.open("1", "0");
        RedContentDetailsActivityTest.tap(details, R.id.details_tag_a);
        IntentForResult asked = shadowOf(details).getNextStartedActivityForResult();
        SongLiActivity a = TestSupport.start(SongLiActivity.class, asked.intent);
        // Four gifts to send; user 2 holds one, 鲜花.
        assertEquals(4, grid(a, 0).getCount());
        AdapterView<?> theirs = grid(a, 1);
        assertEquals("鲜花", ((TextView) theirs.getChildAt(0).findViewById(R.id.liwu_name)).getText().toString());
        assertEquals(1, theirs.getCount());

        send(a, 0);
        assertEquals("送礼成功", ShadowToast.getTextOfLatestToast());
        // User 2 had 20 points, gift 0 costs 10: 20 - 10 = 10.
        assertEquals("10", points(b, "2"));
        // Post 1 had one given gift already; now 2.
        assertEquals(2, b.findAll("giftsGiven", "E_OID", "1").size());
        assertTrue(a.isFinishing());
        // The result is handed to the details screen here because Robolectric does not deliver it
        // on its own.
        shadowOf(details).receiveResult(asked.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        // The gift counter goes from 10 to 20, the 10 points of the gift sent.
        assertEquals("20", RedContentDetailsActivityTest.text(details, R.id.details_tag_a_tv_2));
    }

    @Test
    public void tooFewPointsSendsNothing() {
        Backend b = TestSupport.backend();
        TestSupport.login("2");
        SongLiActivity a = TestSupport.start(SongLiActivity.class,
                SongLiActivity.startIntent(RuntimeEnvironment.getApplication(), "1", "1", "1"));
        // Gift 2 costs more than user 2's 20 points.
        send(a, 2);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        // The screen stays open and neither points nor given gifts change.
        assertFalse(a.isFinishing());
        assertEquals("20", points(b, "2"));
        assertEquals(1, b.table("giftsGiven").size());
    }

    @Test
    public void giftListKeepsAShortLastPage() {
        Backend b = TestSupport.backend();
        // IDs 5 to 25 are 21 gifts; with the 4 already there that makes 25.
        for (int i = 5; i <= 25; i++) {
            b.put("gifts", "{\"ID\":\"" + i + "\",\"E_Name\":\"g" + i + "\",\"E_Points\":\"1\",\"E_Img1\":\"files/g.png\"}");
        }
        TestSupport.login("2");
        SongLiActivity a = TestSupport.start(SongLiActivity.class,
                SongLiActivity.startIntent(RuntimeEnvironment.getApplication(), "1", "1", "1"));
        // A first page of 20.
        assertEquals(20, grid(a, 0).getCount());
        // The grid's parent is the pull-to-refresh layout.
        RedContentDetailsActivityTest.pullUp((android.view.View) grid(a, 0).getParent());
        // The short last page of 5 is kept: 20 + 5 = 25.
        assertEquals(25, grid(a, 0).getCount());
    }
}
