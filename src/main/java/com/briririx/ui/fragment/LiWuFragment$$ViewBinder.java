/*
 * Connects twelve views from a layout to the fragment's fields using ButterKnife's Finder, and
 * sets them back to null on unbind. For each field, bind looks up the view by resource id with
 * findRequiredView and then casts it with castView to the field's declared type. The quoted string
 * names the field in error messages. The class implements ButterKnife.ViewBinder directly rather
 * than extending another binder, so no inherited fields are bound here.
 */
package com.briririx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briririx.ui.R;
import com.briririx.ui.view.pullableview.PullToRefreshLayout;
import com.briririx.ui.view.pullableview.PullableGridView;

public class LiWuFragment$$ViewBinder<T extends LiWuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The grid is looked up under R.id.fragment_li_wu and stored in mGridView. The id and the
    // field name differ, so a renamed layout id must be changed here too.
    view = finder.findRequiredView(source, R.id.fragment_li_wu, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.fragment_li_wu, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.pull_icon, "field 'pullIcon'");
    target.pullIcon = finder.castView(view, R.id.pull_icon, "field 'pullIcon'");
    view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
    target.refreshingIcon = finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
    view = finder.findRequiredView(source, R.id.state_tv, "field 'stateTv'");
    target.stateTv = finder.castView(view, R.id.state_tv, "field 'stateTv'");
    view = finder.findRequiredView(source, R.id.state_iv, "field 'stateIv'");
    target.stateIv = finder.castView(view, R.id.state_iv, "field 'stateIv'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.pullup_icon, "field 'pullupIcon'");
    target.pullupIcon = finder.castView(view, R.id.pullup_icon, "field 'pullupIcon'");
    view = finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'");
    target.loadingIcon = finder.castView(view, R.id.loading_icon, "field 'loadingIcon'");
    view = finder.findRequiredView(source, R.id.loadstate_tv, "field 'loadstateTv'");
    target.loadstateTv = finder.castView(view, R.id.loadstate_tv, "field 'loadstateTv'");
    view = finder.findRequiredView(source, R.id.loadstate_iv, "field 'loadstateIv'");
    target.loadstateIv = finder.castView(view, R.id.loadstate_iv, "field 'loadstateIv'");
    view = finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'");
    target.loadmoreView = finder.castView(view, R.id.loadmore_view, "field 'loadmoreView'");
    // Each lookup stands on its own, so the order does not change the result. But if a required
    // view is missing, binding stops at that lookup and every field after it stays unset.
    view = finder.findRequiredView(source, R.id.liwu_refresh_view, "field 'liwuRefreshView'");
    target.liwuRefreshView = finder.castView(view, R.id.liwu_refresh_view, "field 'liwuRefreshView'");
  }

  /**
   * Sets each field that bind assigned back to null, so the fragment keeps no references to its
   * destroyed views. There is no super call because there is no parent binder.
   */
  @Override public void unbind(T target) {
    target.mGridView = null;
    target.pullIcon = null;
    target.refreshingIcon = null;
    target.stateTv = null;
    target.stateIv = null;
    target.headView = null;
    target.pullupIcon = null;
    target.loadingIcon = null;
    target.loadstateTv = null;
    target.loadstateIv = null;
    target.loadmoreView = null;
    target.liwuRefreshView = null;
  }
}
