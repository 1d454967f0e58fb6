/*
 * Fills HihtDialog's three MyTextView fields from an inflated view by id and clears them again on
 * unbind. findRequiredViewAsType throws if an id is missing or holds another view type, and a
 * second unbind throws IllegalStateException because the first call drops the target reference.
 */
package cn.briririx.briririx.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.briririx.briririx.R;
import cn.briririx.briririx.view.MyTextView;

public class HihtDialog_ViewBinding implements Unbinder {
  private HihtDialog target;

  @UiThread
  public HihtDialog_ViewBinding(HihtDialog target, View source) {
    this.target = target;

    target.hihtText = Utils.findRequiredViewAsType(source, R.id.hiht_text, "field 'hihtText'", MyTextView.class);
    target.hihtCancel = Utils.findRequiredViewAsType(source, R.id.hiht_cancel, "field 'hihtCancel'", MyTextView.class);
    target.hihtOk = Utils.findRequiredViewAsType(source, R.id.hiht_ok, "field 'hihtOk'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HihtDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hihtText = null;
    target.hihtCancel = null;
    target.hihtOk = null;
  }
}
