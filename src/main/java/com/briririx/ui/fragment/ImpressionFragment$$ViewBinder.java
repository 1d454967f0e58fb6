/*
 * Finds the list view by id in the inflated layout, casts it into ImpressionFragment.listView and
 * sets it to null on unbind. A missing id makes binding fail.
 */
package com.briririx.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.briririx.ui.R;

public class ImpressionFragment$$ViewBinder<T extends ImpressionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
