/*
 * Binds mFancyCoverFlow onto the picture fragment after the base fragment binder has run. Both
 * bind and unbind call super first, so inherited view fields are handled before this one.
 */
package com.briririx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;
import com.briririx.ui.view.PhotoFlow.FancyCoverFlow;

public class DetailsPictureFragment$$ViewBinder<T extends DetailsPictureFragment> extends DetailsBaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fancyCoverFlow, "field 'mFancyCoverFlow'");
    target.mFancyCoverFlow = finder.castView(view, R.id.fancyCoverFlow, "field 'mFancyCoverFlow'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the reference drops the hold on the old view; bind must run again before the field
    // is used.
    target.mFancyCoverFlow = null;
  }
}
