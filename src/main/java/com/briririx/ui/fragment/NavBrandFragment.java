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
    GearTabTopPageIndicator redmanTabPagerView;
    @Bind(R.id.brand_view_pager)
    ViewPager redmanViewPager;


    public static NavBrandFragment getInstance() {
        NavBrandFragment fragment = new NavBrandFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_brand;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        redmanViewPager.setAdapter(new RedPagerAdapter(getChildFragmentManager()));
        redmanTabPagerView.setViewPager(redmanViewPager);
        redmanTabPagerView.setSelectBackgroundColor(getResources().getColor(R.color.colorPrimary));
        redmanTabPagerView.setBorderRadius(-1);
    }

    public class RedPagerAdapter extends FragmentStatePagerAdapter {
        private  final String[] TITLE_ARR = new String[]{"品牌推荐", "关注品牌"};

        public RedPagerAdapter(FragmentManager fm) {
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

            return RecommendBrandFragment.getInstance(position);
        }
    }
}
