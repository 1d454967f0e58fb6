/*
 * Connects ImagePublishActivity's text field, grid and type layout to their views, and routes taps
 * on two more views to the activity's onClick. bind looks each view up by id and fails if any is
 * missing. unbind clears only the three stored fields.
 */
package com.briririx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briririx.ui.R;

public class ImagePublishActivity$$ViewBinder<T extends ImagePublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_describe_et, "field 'describeEt'");
    target.describeEt = finder.castView(view, R.id.video_describe_et, "field 'describeEt'");
    view = finder.findRequiredView(source, R.id.pic_gv, "field 'picGv'");
    target.picGv = finder.castView(view, R.id.pic_gv, "field 'picGv'");
    view = finder.findRequiredView(source, R.id.type_ll, "field 'typeLL'");
    target.typeLL = finder.castView(view, R.id.type_ll, "field 'typeLL'");
    // This view is not stored; it is used only to attach the listener. onClick receives the tapped
    // view, so it can tell the two sources apart by id.
    view = finder.findRequiredView(source, R.id.channel_tv, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.describeEt = null;
    target.picGv = null;
    target.typeLL = null;
  }
}
