/*
 * Connects a VideoPublishActivity to its layout through ButterKnife. bind looks up eight views by
 * id inside source, casts each one to the type of the matching activity field and stores it there,
 * then routes six of them to the activity's single onClick handler. unbind clears the same eight
 * fields so the activity stops holding the views, which means bind must run once the layout
 * exists.
 */
package com.briririx.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briririx.ui.R;

public class VideoPublishActivity$$ViewBinder<T extends VideoPublishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the given description when the id is
   * absent from source. A layout missing any of these ids stops binding at that view, and the
   * fields bound before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_describe_et, "field 'videoDescribeEt'");
    target.videoDescribeEt = finder.castView(view, R.id.video_describe_et, "field 'videoDescribeEt'");
    // All six click targets share one onClick, so the activity must tell them apart by the clicked
    // view's id. The debouncing listener drops a repeat click that arrives before the earlier one
    // has been handled.
    view = finder.findRequiredView(source, R.id.video_vocer, "field 'videoVocerIv' and method 'onClick'");
    target.videoVocerIv = finder.castView(view, R.id.video_vocer, "field 'videoVocerIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_syn_weixin, "field 'videoSynWeixin' and method 'onClick'");
    target.videoSynWeixin = finder.castView(view, R.id.video_syn_weixin, "field 'videoSynWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_syn_qq, "field 'videoSynQq' and method 'onClick'");
    target.videoSynQq = finder.castView(view, R.id.video_syn_qq, "field 'videoSynQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_syn_sina, "field 'videoSynSina' and method 'onClick'");
    target.videoSynSina = finder.castView(view, R.id.video_syn_sina, "field 'videoSynSina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // typeLl and videoDescribeEt get no listener and are only stored for the activity to use.
    view = finder.findRequiredView(source, R.id.type_ll, "field 'typeLl'");
    target.typeLl = finder.castView(view, R.id.type_ll, "field 'typeLl'");
    view = finder.findRequiredView(source, R.id.publish_view, "field 'publishView' and method 'onClick'");
    target.publishView = finder.castView(view, R.id.publish_view, "field 'publishView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.channel_tv, "field 'channelTV' and method 'onClick'");
    target.channelTV = finder.castView(view, R.id.channel_tv, "field 'channelTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners stay attached to the views and keep a
   * reference to target until those views are released.
   */
  @Override public void unbind(T target) {
    target.videoDescribeEt = null;
    target.videoVocerIv = null;
    target.videoSynWeixin = null;
    target.videoSynQq = null;
    target.videoSynSina = null;
    target.typeLl = null;
    target.publishView = null;
    target.channelTV = null;
  }
}
