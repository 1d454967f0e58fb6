/*
 * Binds the three views that RecommendBrandListFragment declares with @Bind to the inflated
 * layout, and clears those fields again on unbind.
 */
package com.briririx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

/**
 * ViewBinder for RecommendBrandListFragment.
 */
public class RecommendBrandListFragment$$ViewBinder<T extends RecommendBrandListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // findRequiredView looks the id up in source, and the quoted description names the field
        // in the error raised when the view is absent; castView then converts the found view to
        // the field's declared type.
        view = finder.findRequiredView(source, R.id.recommend_brand_list_view, "field 'recommendBrandListView'");
        target.recommendBrandListView = finder.castView(view, R.id.recommend_brand_list_view, "field 'recommendBrandListView'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.multiStateView_detail, "field 'mMSV'");
        target.mMSV = finder.castView(view, R.id.multiStateView_detail, "field 'mMSV'");
    }

    @Override
    public void unbind(final T target) {
        // Nulls every field that bind set, so the fragment keeps no references into a released
        // view hierarchy.
        target.recommendBrandListView = null;
        target.refreshView = null;
        target.mMSV = null;
    }
}
