/*
 * Finds the video player view in the layout and stores it in the fragment after the parent binder
 * has wired the inherited fields, then clears the field again on unbind. Binding fails if the
 * layout lacks the player id.
 */
package com.briririx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

public class DetailsVideoFragment$$ViewBinder<T extends DetailsVideoFragment> extends DetailsBaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.custom_videoplayer_standard, "field 'mVideoPlayer'");
    target.mVideoPlayer = finder.castView(view, R.id.custom_videoplayer_standard, "field 'mVideoPlayer'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mVideoPlayer = null;
  }
}
