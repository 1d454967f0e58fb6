package com.briririx.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

import per.sue.gear2.widget.nav.GearTabTopPageIndicator;

public class SongLiActivity$$ViewBinder<T extends com.briririx.ui.activity.SongLiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.songli_tab_pager_view, "field 'songliTabPagerView'");
    target.songliTabPagerView = (GearTabTopPageIndicator) finder.castView(view, R.id.songli_tab_pager_view, "field 'songliTabPagerView'");
    view = (View) finder.findRequiredView(source, R.id.songli_view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.songli_view_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.songliTabPagerView = null;
    target.mViewPager = null;
  }
}
