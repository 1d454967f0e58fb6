/*
 * Binder that ButterKnife uses when BrandWallFragment calls ButterKnife.bind and unbind. bind
 * assigns the fragment's eight view fields from the given root, and unbind clears them again.
 */
package com.briririx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

public class BrandWallFragment$$ViewBinder<T extends BrandWallFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is missing from the layout, and the quoted field name goes
   * into that error. castView then casts the view to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.fragment_brand_wall, "field 'fragmentBrandWall'");
    target.fragmentBrandWall = finder.castView(view, R.id.fragment_brand_wall, "field 'fragmentBrandWall'");
    view = finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'");
    target.loadmoreView = finder.castView(view, R.id.loadmore_view, "field 'loadmoreView'");
    view = finder.findRequiredView(source, R.id.brand_wall_refresh_view, "field 'brandWallRefreshView'");
    target.brandWallRefreshView = finder.castView(view, R.id.brand_wall_refresh_view, "field 'brandWallRefreshView'");
  }

  /**
   * Nulls all eight fields so that the fragment keeps no view references after its view is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.pullIcon = null;
    target.refreshingIcon = null;
    target.stateTv = null;
    target.stateIv = null;
    target.headView = null;
    target.fragmentBrandWall = null;
    target.loadmoreView = null;
    target.brandWallRefreshView = null;
  }
}
