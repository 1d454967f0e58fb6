/*
 * Binds the activity's tab indicator and view pager to their fields through ButterKnife, and
 * unbind later sets both fields back to null.
 */
package com.briririx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

public class SongLiActivity$$ViewBinder<T extends SongLiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if no view has this id, and the quoted text names the field in that
    // failure's message.
    view = finder.findRequiredView(source, R.id.songli_tab_pager_view, "field 'songliTabPagerView'");
    target.songliTabPagerView = finder.castView(view, R.id.songli_tab_pager_view, "field 'songliTabPagerView'");
    view = finder.findRequiredView(source, R.id.songli_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.songli_view_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.songliTabPagerView = null;
    target.mViewPager = null;
  }
}
