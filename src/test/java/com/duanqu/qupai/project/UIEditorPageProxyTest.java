/*
 * Builds a UIEditorPageProxy from three asset groups whose IDs are the music, filter and overlay
 * text tabs. It then checks both directions of the mapping: tab position to page, and page or tab
 * ID back to position. It also checks the static ID-to-page lookups that need no tab list.
 * Positions outside the list give null from get and -1 from getId, and a page not among the tabs
 * gives -1.
 */
package com.duanqu.qupai.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.duanqu.qupai.asset.AssetGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIEditorPageProxyTest {

    @Test
    public void mapsTabIdsToPagesAndBack() {
        List<AssetGroup> groups = new ArrayList<>();
        for (final int id : new int[]{UIEditorPageProxy.TAB_ID_EFFECT_MUSIC, UIEditorPageProxy.TAB_ID_EFFECT_FILTER,
                UIEditorPageProxy.TAB_ID_EFFECT_OVERLAY_TEXT}) {
            groups.add(new AssetGroup() {
                public int getGroupId() {
                    return id;
                }
            });
        }
        UIEditorPageProxy proxy = new UIEditorPageProxy();
        proxy.initTabList(groups);

        assertEquals(UIEditorPage.AUDIO_MIX, proxy.get(0));
        assertEquals(UIEditorPage.OVERLAY_TEXT, proxy.get(2));
        // The filter tab, second in the list, maps to the MV page.
        assertEquals(1, proxy.index(UIEditorPage.MV));
        assertEquals(2, proxy.index(UIEditorPageProxy.TAB_ID_EFFECT_OVERLAY_TEXT));
        assertEquals(-1, proxy.index(UIEditorPage.OVERLAY_PHIZ));
        assertEquals(UIEditorPage.OVERLAY_DECORATE, UIEditorPageProxy.getPage(UIEditorPageProxy.TAB_ID_EFFECT_OVERLAY_DECORATE));
        assertEquals(UIEditorPageProxy.TAB_ID_EFFECT_OVERLAY_PHIZ, UIEditorPageProxy.getEditorPageId(UIEditorPage.OVERLAY_PHIZ));

        assertNull(proxy.get(3));
        assertNull(proxy.get(-1));
        assertEquals(-1, proxy.getId(3));
    }
}
