/*
 * Binds the three views that ConcersListFragment uses and releases them again. The bind method
 * looks up each id as a required view and casts it to the field's declared type. The quoted field
 * name is what the error message shows when the view is missing or has the wrong type.
 */
package com.briririx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

public class ConcersListFragment$$ViewBinder<T extends ConcersListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.concers_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.concers_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.concer_swip_refresh, "field 'mConcerSwipRefresh'");
    target.mConcerSwipRefresh = finder.castView(view, R.id.concer_swip_refresh, "field 'mConcerSwipRefresh'");
    view = finder.findRequiredView(source, R.id.concers_pager_status, "field 'mConcersPagerStatus'");
    target.mConcersPagerStatus = finder.castView(view, R.id.concers_pager_status, "field 'mConcersPagerStatus'");
  }

  /**
   * Nulls the same three fields, so the fragment holds no view references once its view is gone.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mConcerSwipRefresh = null;
    target.mConcersPagerStatus = null;
  }
}
