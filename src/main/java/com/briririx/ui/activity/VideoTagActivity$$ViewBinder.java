/*
 * Binds a VideoTagActivity to its layout with ButterKnife. The tag EditText and the GridView go
 * into tagEt and tagsGv, while submit_view is wired to onClick without being stored, so unbind has
 * just those two fields to clear.
 */
package com.briririx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briririx.ui.R;

public class VideoTagActivity$$ViewBinder<T extends VideoTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_et, "field 'tagEt'");
    target.tagEt = finder.castView(view, R.id.tag_et, "field 'tagEt'");
    view = finder.findRequiredView(source, R.id.tags_gv, "field 'tagsGv'");
    target.tagsGv = finder.castView(view, R.id.tags_gv, "field 'tagsGv'");
    // submit_view must still exist in source or binding fails, even though no field keeps it. Its
    // debounced clicks reach the activity's shared onClick.
    view = finder.findRequiredView(source, R.id.submit_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tagEt = null;
    target.tagsGv = null;
  }
}
