package com.briririx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;
import com.briririx.ui.view.MultiStateView;
import com.briririx.ui.view.pullableview.PullToRefreshLayout;
import com.briririx.ui.view.pullableview.PullableListView;

/**
 * ViewBinder for RecommendBrandListFragment.
 */
public class RecommendBrandListFragment$$ViewBinder<T extends RecommendBrandListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = (View) finder.findRequiredView(source, R.id.recommend_brand_list_view, "field 'recommendBrandListView'");
        target.recommendBrandListView = (PullableListView) finder.castView(view, R.id.recommend_brand_list_view, "field 'recommendBrandListView'");
        view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = (PullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = (View) finder.findRequiredView(source, R.id.multiStateView_detail, "field 'mMSV'");
        target.mMSV = (MultiStateView) finder.castView(view, R.id.multiStateView_detail, "field 'mMSV'");
    }

    @Override
    public void unbind(final T target) {
        target.recommendBrandListView = null;
        target.refreshView = null;
        target.mMSV = null;
    }
}
