/*
 * Binds the two pager views of NavBrandFragment by id and clears them on unbind. Both lookups are
 * required, so the layout must contain both ids and the found views must match the field types, or
 * binding fails.
 */
package com.briririx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

public class NavBrandFragment$$ViewBinder<T extends NavBrandFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brand_tab_pager_view, "field 'brandTabPagerView'");
    target.brandTabPagerView = finder.castView(view, R.id.brand_tab_pager_view, "field 'brandTabPagerView'");
    view = finder.findRequiredView(source, R.id.brand_view_pager, "field 'brandViewPager'");
    target.brandViewPager = finder.castView(view, R.id.brand_view_pager, "field 'brandViewPager'");
  }

  @Override public void unbind(T target) {
    target.brandTabPagerView = null;
    target.brandViewPager = null;
  }
}
