/*
 * Shows a two-tab brand screen. onInitialize gives the pager an adapter built on the child
 * fragment manager, then hooks the tab indicator to that pager and styles it. Each tab's page is a
 * RecommendBrandFragment whose mode equals the tab position.
 */
package com.briririx.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.briririx.ui.R;
import com.briririx.ui.base.BriririxFragment;

import per.sue.gear2.widget.nav.GearTabTopPageIndicator;

public class NavBrandFragment extends BriririxFragment {

    @Bind(R.id.brand_tab_pager_view)
    GearTabTopPageIndicator brandTabPagerView;
    @Bind(R.id.brand_view_pager)
    ViewPager brandViewPager;


    public static NavBrandFragment getInstance() {
        return new NavBrandFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_brand;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        // The child fragment manager makes the page fragments children of this fragment rather
        // than of the activity.
        brandViewPager.setAdapter(new BrandPagerAdapter(getChildFragmentManager()));
        brandTabPagerView.setViewPager(brandViewPager);
        brandTabPagerView.setSelectBackgroundColor(getResources().getColor(R.color.colorPrimary));
        brandTabPagerView.setBorderRadius(-1);
    }

    public class BrandPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The array's length fixes the page count at two, and getPageTitle indexes it directly, so
         * only positions 0 and 1 are valid.
         */
        private  final String[] TITLE_ARR = new String[]{"品牌推荐", "关注品牌"};

        public BrandPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return TITLE_ARR.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLE_ARR[position];
        }

        @Override
        public Fragment getItem(int position) {

            // The position doubles as the mode: tab 0 creates a page with mode 0 and tab 1 a page
            // with mode 1.
            return RecommendBrandFragment.getInstance(position);
        }
    }
}
