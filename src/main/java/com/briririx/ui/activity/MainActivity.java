/*
 * Hosts five bottom tabs with one fragment per tab, switching among them by hiding and showing in
 * one container and adding each fragment on first display, tagged with its index. The publish tab
 * at index 2 opens a board through MainHelper instead of switching pages. On recreation, fragments
 * found by tag take the place of the fresh instances and are hidden, then page 0 is shown.
 */
package com.briririx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.briririx.ui.R;
import com.briririx.ui.base.BriririxActivity;
import com.briririx.ui.fragment.ActivityFragment;
import com.briririx.ui.fragment.MeFragment;
import com.briririx.ui.fragment.NavBrandFragment;
import com.briririx.ui.fragment.NavRedManFragment;
import com.briririx.ui.fragment.center.NavPersonConterFragment;
import com.briririx.ui.helper.MainHelper;

/**
 * 主界面: 底部五个tab, 0 红人, 1 品牌, 2 发布, 3 活动, 4 我的
 */
public class MainActivity extends BriririxActivity implements View.OnClickListener {

    /**
     * This tab never becomes the current page and is left out of the selection styling.
     */
    private static final int PUBLISH_INDEX = 2;
    private static final int[] TAB_IDS = {R.id.main_tab_redman, R.id.main_tab_brand, R.id.main_tab_publish,
            R.id.main_tab_activity, R.id.main_tab_me};

    private Fragment[] mFragments;
    /**
     * Records which fragments the manager already holds, so switchPage knows whether to add or
     * show.
     */
    private boolean[] mAdded = new boolean[TAB_IDS.length];
    private TextView[] mTabs = new TextView[TAB_IDS.length];
    /**
     * -1 means nothing is shown yet, so the first switchPage has nothing to hide.
     */
    private int mCurrentIndex = -1;

    public static Intent startIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isLoadTitleBar() {
        return false;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        // 各页面只创建一次, 第一次显示时才加入
        mFragments = new Fragment[]{NavRedManFragment.getInstance(), NavBrandFragment.getInstance(),
                NavPersonConterFragment.getInstance(), ActivityFragment.getInstance(), MeFragment.getInstance()};
        for (int i = 0; i < TAB_IDS.length; i++) {
            mTabs[i] = (TextView) findViewById(TAB_IDS[i]);
            mTabs[i].setOnClickListener(this);
            // 重建时用恢复的页面, 不再另加一份
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                mFragments[i] = restored;
                mAdded[i] = true;
                // Restored fragments are hidden because mCurrentIndex is still -1 and switchPage
                // would not hide them itself.
                getSupportFragmentManager().beginTransaction().hide(restored).commit();
            }
        }
        // Always opens on page 0, whatever was showing before recreation.
        switchPage(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i]) {
                if (i == PUBLISH_INDEX) {
                    MainHelper.getInstance().showPublicVideoBoard(this);
                } else {
                    switchPage(i);
                }
            }
        }
    }

    /**
     * 显示第index页并选中对应的tab
     */
    public void switchPage(int index) {
        // Tapping the current tab returns here and changes nothing.
        if (index == mCurrentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentIndex >= 0) {
            transaction.hide(mFragments[mCurrentIndex]);
        }
        if (mAdded[index]) {
            transaction.show(mFragments[index]);
        } else {
            // For example, tab 3 is added with tag "3", which onInitialize looks up after
            // recreation.
            transaction.add(R.id.main_content, mFragments[index], String.valueOf(index));
            mAdded[index] = true;
        }
        transaction.commit();
        mCurrentIndex = index;
        // Every other tab's selected state and colour is set from the new index; the publish tab
        // keeps its own look.
        for (int i = 0; i < mTabs.length; i++) {
            if (i == PUBLISH_INDEX) {
                continue;
            }
            mTabs[i].setSelected(i == index);
            mTabs[i].setTextColor(getResources().getColor(i == index ? R.color.colorPrimary : R.color.app_text_color_tab));
        }
    }

    /**
     * Returns the instance even if that tab was never shown, in which case it has not been added
     * and has no view.
     */
    public Fragment getChildFragment(int index) {
        return mFragments[index];
    }
}
