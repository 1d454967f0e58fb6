/*
 * Binds the list, refresh layout and page status views that DesireFragment uses. Each id is looked
 * up as a required view and then cast to the field's type. The quoted field name is what a lookup
 * or cast failure reports.
 */
package com.briririx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

public class DesireFragment$$ViewBinder<T extends DesireFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.public_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.public_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.public_listview_refresh, "field 'publicListviewRefresh'");
    target.publicListviewRefresh = finder.castView(view, R.id.public_listview_refresh, "field 'publicListviewRefresh'");
    view = finder.findRequiredView(source, R.id.public_listview_pager_status, "field 'publicListviewPagerStatus'");
    target.publicListviewPagerStatus = finder.castView(view, R.id.public_listview_pager_status, "field 'publicListviewPagerStatus'");
  }

  /**
   * Clears the same three fields so the fragment keeps no views after teardown.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.publicListviewRefresh = null;
    target.publicListviewPagerStatus = null;
  }
}
