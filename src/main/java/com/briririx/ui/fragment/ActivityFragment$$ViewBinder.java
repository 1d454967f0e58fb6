/*
 * Wires six views of an ActivityFragment layout into its fields and later clears them. bind looks
 * up each view by resource id in source and casts it to the field's type, and ButterKnife throws
 * with the quoted field description if a view is missing or of the wrong type. unbind nulls the
 * same six fields so the fragment stops holding the views. bind needs the inflated layout, and
 * unbind comes after the views are discarded.
 */
package com.briririx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

public class ActivityFragment$$ViewBinder<T extends ActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_back_view, "field 'barBackView'");
    target.barBackView = finder.castView(view, R.id.bar_back_view, "field 'barBackView'");
    view = finder.findRequiredView(source, R.id.bar_title_tv, "field 'barTitleTv'");
    target.barTitleTv = finder.castView(view, R.id.bar_title_tv, "field 'barTitleTv'");
    // The id bar_root fills baseTitleBar, so this field's name does not follow its id.
    view = finder.findRequiredView(source, R.id.bar_root, "field 'baseTitleBar'");
    target.baseTitleBar = finder.castView(view, R.id.bar_root, "field 'baseTitleBar'");
    view = finder.findRequiredView(source, R.id.activity_pager_sliding_tab, "field 'mPagerSlidingTab'");
    target.mPagerSlidingTab = finder.castView(view, R.id.activity_pager_sliding_tab, "field 'mPagerSlidingTab'");
    view = finder.findRequiredView(source, R.id.activity_viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.activity_viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.bar_operation_view, "field 'mOperationView'");
    target.mOperationView = finder.castView(view, R.id.bar_operation_view, "field 'mOperationView'");
  }

  /**
   * Clears exactly the fields bind set, so a new binding needs an entry in both methods.
   */
  @Override public void unbind(T target) {
    target.barBackView = null;
    target.barTitleTv = null;
    target.baseTitleBar = null;
    target.mPagerSlidingTab = null;
    target.mViewpager = null;
    target.mOperationView = null;
  }
}
