/*
 * Extends the base binding with the video player view found under video_player_item_1 and stores
 * it in gsyVideoPlayer. Its unbind nulls the player first and then calls the base unbind for the
 * header views; a second call throws IllegalStateException.
 */
package cn.briririx.briririx.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.briririx.briririx.R;
import cn.briririx.briririx.view.BriririxVideoPlayer;

public class DetailsVideoFragment2_ViewBinding extends DetailsBaseFragment_ViewBinding {
  private DetailsVideoFragment2 target;

  @UiThread
  public DetailsVideoFragment2_ViewBinding(DetailsVideoFragment2 target, View source) {
    super(target, source);

    this.target = target;

    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player_item_1, "field 'gsyVideoPlayer'", BriririxVideoPlayer.class);
  }

  @Override
  public void unbind() {
    DetailsVideoFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gsyVideoPlayer = null;

    super.unbind();
  }
}
