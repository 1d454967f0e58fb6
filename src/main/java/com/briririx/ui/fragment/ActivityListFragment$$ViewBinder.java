/*
 * Connects ActivityListFragment's @Bind fields to its layout: bind finds each required view by id,
 * casts it to the field's type and assigns it, and unbind sets the same three fields back to null.
 */
package com.briririx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

public class ActivityListFragment$$ViewBinder<T extends ActivityListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.annunciate_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.annunciate_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.multiStateView_detail, "field 'mMSV'");
    target.mMSV = finder.castView(view, R.id.multiStateView_detail, "field 'mMSV'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.refreshView = null;
    target.mMSV = null;
  }
}
