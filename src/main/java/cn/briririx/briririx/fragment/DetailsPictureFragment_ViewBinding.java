/*
 * Extends the base binding with the picture fragment's DiscreteScrollView and keeps its own typed
 * target reference. unbind clears that field and then lets the base class clear the header views;
 * a second call throws at this class's own check before it reaches the base.
 */
package cn.briririx.briririx.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.briririx.briririx.R;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class DetailsPictureFragment_ViewBinding extends DetailsBaseFragment_ViewBinding {
  private DetailsPictureFragment target;

  @UiThread
  public DetailsPictureFragment_ViewBinding(DetailsPictureFragment target, View source) {
    super(target, source);

    this.target = target;

    target.discreteScrollView = Utils.findRequiredViewAsType(source, R.id.discreteScrollView, "field 'discreteScrollView'", DiscreteScrollView.class);
  }

  @Override
  public void unbind() {
    DetailsPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discreteScrollView = null;

    super.unbind();
  }
}
