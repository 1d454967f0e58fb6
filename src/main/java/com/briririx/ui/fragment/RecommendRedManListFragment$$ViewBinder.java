/*
 * Binds the fragment's three view fields: bind finds each id in source with findRequiredView,
 * which names the quoted field when the view is absent, then casts it to that field's type.
 */
package com.briririx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;
import com.briririx.ui.view.MultiStateView;
import com.briririx.ui.view.PullableHeaderFooterGridView;
import com.briririx.ui.view.pullableview.PullToRefreshLayout;

public class RecommendRedManListFragment$$ViewBinder<T extends RecommendRedManListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The target fields are package-private because this binder, in the same package, writes them
   * directly.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommend_pull_gride, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.recommend_pull_gride, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.multiStateView_detail, "field 'mMSV'");
    target.mMSV = finder.castView(view, R.id.multiStateView_detail, "field 'mMSV'");
  }

  /**
   * Clears the same three fields so the fragment no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.mGridView = null;
    target.refreshView = null;
    target.mMSV = null;
  }
}
