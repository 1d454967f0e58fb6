/*
 * Stores two views, found by id in a source, into a NavRedManFragment's fields and nulls them on
 * unbind, so bind must run before the fields are used.
 */
package com.briririx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

public class NavRedManFragment$$ViewBinder<T extends NavRedManFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field for the error raised when no view has this id.
    view = finder.findRequiredView(source, R.id.redman_tab_pager_view, "field 'redmanTabPagerView'");
    target.redmanTabPagerView = finder.castView(view, R.id.redman_tab_pager_view, "field 'redmanTabPagerView'");
    view = finder.findRequiredView(source, R.id.redman_view_pager, "field 'redmanViewPager'");
    target.redmanViewPager = finder.castView(view, R.id.redman_view_pager, "field 'redmanViewPager'");
  }

  @Override public void unbind(T target) {
    target.redmanTabPagerView = null;
    target.redmanViewPager = null;
  }
}
