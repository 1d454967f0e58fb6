/*
 * Maps tab positions to editor pages through ids. initTabList records each asset group's id in
 * list order, and the instance lookups turn a position into an id, a page or back again. The
 * static table joins ids to pages and is shared by all instances. Until initTabList runs, every
 * instance lookup returns -1 or null.
 */
package com.duanqu.qupai.project;

import android.util.SparseArray;

import com.duanqu.qupai.asset.AssetGroup;

import java.util.List;

/**
 * 对于tab列表来说, tab个数和排序是可变的, 但每个tab的skin和content是唯一确定的. <br/>
 * 所以我们用id将其进行关联.
 */
public class UIEditorPageProxy {
    public static final int TAB_ID_EFFECT_FILTER = 1;
    public static final int TAB_ID_EFFECT_OVERLAY_PHIZ = 2;
    public static final int TAB_ID_EFFECT_OVERLAY_TEXT = 3;
    public static final int TAB_ID_EFFECT_OVERLAY_DECORATE = 4;
    public static final int TAB_ID_EFFECT_MUSIC = 5;

    /**
     * Keys are the TAB_ID constants; each page is stored once, so a reverse lookup by value yields
     * a single id.
     */
    private static SparseArray<UIEditorPage> EDITORPAGES = new SparseArray<UIEditorPage>();
    static {
        EDITORPAGES.put(TAB_ID_EFFECT_FILTER, UIEditorPage.FILTER_EFFECT);
        EDITORPAGES.put(TAB_ID_EFFECT_OVERLAY_DECORATE, UIEditorPage.OVERLAY_DECORATE);
        EDITORPAGES.put(TAB_ID_EFFECT_OVERLAY_PHIZ, UIEditorPage.OVERLAY_PHIZ);
        EDITORPAGES.put(TAB_ID_EFFECT_OVERLAY_TEXT, UIEditorPage.OVERLAY_TEXT);
        EDITORPAGES.put(TAB_ID_EFFECT_MUSIC, UIEditorPage.AUDIO_MIX);
    }

    private int[] categoryIds;

    public void initTabList(List<? extends AssetGroup> group) {
        // Replaces any earlier ids, so tab order always follows the latest group list; an empty
        // list leaves no tabs.
        categoryIds = new int[group.size()];
        for (int i = 0; i < categoryIds.length; i++) {
            categoryIds[i] = group.get(i).getGroupId();
        }
    }

    public int getId(int index) {
        return categoryIds == null || index < 0 || index >= categoryIds.length ? -1 : categoryIds[index];
    }

    public UIEditorPage get(int index) {
        if (categoryIds == null || index < 0 || index >= categoryIds.length) return null;

        int editorPageId = categoryIds[index];

        // Unlike getPage, an id missing from the table falls back to FILTER_EFFECT instead of
        // null; for example, id 7 gives the filter page.
        return EDITORPAGES.get(editorPageId, UIEditorPage.FILTER_EFFECT);
    }

    public static UIEditorPage getPage(int id) {
        int index = EDITORPAGES.indexOfKey(id);
        return index < 0 ? null : EDITORPAGES.valueAt(index);
    }

    public static int getEditorPageId(UIEditorPage page) {
        if (page != null) {
            // SparseArray compares values by identity, which is enough here because the pages are
            // shared constants.
            int index = EDITORPAGES.indexOfValue(page);
            return index < 0 ? -1 : EDITORPAGES.keyAt(index);
        } else {
            return -1;
        }
    }

    /**
     * 通过id定位tab的index.
     * @return -1表示没找到.
     */
    public int index(int editorPageId) {
        if (categoryIds != null) {
            for (int i = 0; i < categoryIds.length; i++) {
                // If an id appears twice, the first position wins.
                if (categoryIds[i] == editorPageId) return i;
            }

            return -1;
        } else {
            return -1;
        }
    }

    /**
     * 通过page定位tab的index, MV按滤镜处理.
     * @return -1表示没找到.
     */
    public int index(UIEditorPage page) {
        if (page != null) {
            // MV has no tab of its own and is shown on the filter tab.
            if (page == UIEditorPage.MV) page = UIEditorPage.FILTER_EFFECT;

            int index = EDITORPAGES.indexOfValue(page);
            // Page to id, then id to position: OVERLAY_TEXT maps to id 3, and with ids [1, 3, 5]
            // this returns 1.
            return index < 0 ? -1 : index(EDITORPAGES.keyAt(index));
        } else {
            return -1;
        }
    }
}
