/*
 * Looks up the fragment's grid view and refresh view by resource id in the given source and
 * assigns them to its fields; unbind clears both fields.
 */
package com.briririx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

public class BrandHomeFragment$$ViewBinder<T extends BrandHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used in the error raised when this required view is missing.
    view = finder.findRequiredView(source, R.id.fans_show_gridview, "field 'mGridview'");
    target.mGridview = finder.castView(view, R.id.fans_show_gridview, "field 'mGridview'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  /**
   * Nulling both fields leaves the fragment holding no references to the bound views.
   */
  @Override public void unbind(T target) {
    target.mGridview = null;
    target.refreshView = null;
  }
}
