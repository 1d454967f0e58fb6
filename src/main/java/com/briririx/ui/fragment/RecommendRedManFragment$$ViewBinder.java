package com.briririx.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;
import com.briririx.ui.view.MultiStateView;

import per.sue.gear2.widget.nav.GearTabPageIndicator;

/**
 * ViewBinder for RecommendRedManFragment.
 */
public class RecommendRedManFragment$$ViewBinder<T extends RecommendRedManFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = (View) finder.findRequiredView(source, R.id.recommend_tab_pager_indicator, "field 'recommendTabPagerIndicator'");
        target.recommendTabPagerIndicator = (GearTabPageIndicator) finder.castView(view, R.id.recommend_tab_pager_indicator, "field 'recommendTabPagerIndicator'");
        view = (View) finder.findRequiredView(source, R.id.recommend_viewpager_pager, "field 'recommendViewpager'");
        target.recommendViewpager = (ViewPager) finder.castView(view, R.id.recommend_viewpager_pager, "field 'recommendViewpager'");
        view = (View) finder.findRequiredView(source, R.id.multiStateView_detail, "field 'mMSV'");
        target.mMSV = (MultiStateView) finder.castView(view, R.id.multiStateView_detail, "field 'mMSV'");
    }

    @Override
    public void unbind(final T target) {
        target.recommendTabPagerIndicator = null;
        target.recommendViewpager = null;
        target.mMSV = null;
    }
}
