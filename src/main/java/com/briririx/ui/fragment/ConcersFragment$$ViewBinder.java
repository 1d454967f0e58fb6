/*
 * Binder that ButterKnife uses for ConcersFragment's three view fields: it assigns them from the
 * root in bind and nulls them in unbind.
 */
package com.briririx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

public class ConcersFragment$$ViewBinder<T extends ConcersFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom_input_ll, "field 'bottomInoutLL'");
    // No castView is needed, because the field is declared as a plain View.
    target.bottomInoutLL = view;
    view = finder.findRequiredView(source, R.id.concer_tab_pager_indicator, "field 'concerTabPagerIndicator'");
    target.concerTabPagerIndicator = finder.castView(view, R.id.concer_tab_pager_indicator, "field 'concerTabPagerIndicator'");
    view = finder.findRequiredView(source, R.id.concern_viewpager, "field 'concernViewpager'");
    target.concernViewpager = finder.castView(view, R.id.concern_viewpager, "field 'concernViewpager'");
  }

  @Override public void unbind(T target) {
    target.bottomInoutLL = null;
    target.concerTabPagerIndicator = null;
    target.concernViewpager = null;
  }
}
