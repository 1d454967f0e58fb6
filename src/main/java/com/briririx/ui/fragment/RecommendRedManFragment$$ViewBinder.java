/*
 * Binds the tab indicator, view pager and multi-state view that RecommendRedManFragment declares
 * with @Bind to its layout, and nulls them on unbind.
 */
package com.briririx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

/**
 * ViewBinder for RecommendRedManFragment.
 */
public class RecommendRedManFragment$$ViewBinder<T extends RecommendRedManFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // findRequiredView fails with the quoted field description if the id is missing from
        // source, and castView converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.recommend_tab_pager_indicator, "field 'recommendTabPagerIndicator'");
        target.recommendTabPagerIndicator = finder.castView(view, R.id.recommend_tab_pager_indicator, "field 'recommendTabPagerIndicator'");
        view = finder.findRequiredView(source, R.id.recommend_viewpager_pager, "field 'recommendViewpager'");
        target.recommendViewpager = finder.castView(view, R.id.recommend_viewpager_pager, "field 'recommendViewpager'");
        view = finder.findRequiredView(source, R.id.multiStateView_detail, "field 'mMSV'");
        target.mMSV = finder.castView(view, R.id.multiStateView_detail, "field 'mMSV'");
    }

    @Override
    public void unbind(final T target) {
        // Clears each field bound above so the fragment holds no views after unbinding.
        target.recommendTabPagerIndicator = null;
        target.recommendViewpager = null;
        target.mMSV = null;
    }
}
