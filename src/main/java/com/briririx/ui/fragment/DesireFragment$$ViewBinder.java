package com.briririx.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.briririx.ui.R;

import per.sue.gear2.widget.PageStatusLayout;
import per.sue.gear2.widget.RefreshLayout;

public class DesireFragment$$ViewBinder<T extends DesireFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.public_list_view, "field 'mListView'");
    target.mListView = finder.<ListView>castView(view, R.id.public_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.public_listview_refresh, "field 'publicListviewRefresh'");
    target.publicListviewRefresh = finder.<RefreshLayout>castView(view, R.id.public_listview_refresh, "field 'publicListviewRefresh'");
    view = finder.findRequiredView(source, R.id.public_listview_pager_status, "field 'publicListviewPagerStatus'");
    target.publicListviewPagerStatus = finder.<PageStatusLayout>castView(view, R.id.public_listview_pager_status, "field 'publicListviewPagerStatus'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.publicListviewRefresh = null;
    target.publicListviewPagerStatus = null;
  }
}
