/*
 * Looks up the six header views of DetailsBaseFragment by id in the given view and stores them in
 * its fields, then nulls them on unbind. The picture and video bindings extend this class: they
 * call this constructor first and this unbind last, so the base fields are filled before their own
 * and cleared after them. A missing id or wrong view type makes findRequiredViewAsType throw, and
 * a repeated unbind throws because the first call clears the target.
 */
package cn.briririx.briririx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.briririx.briririx.R;
import cn.briririx.briririx.view.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailsBaseFragment_ViewBinding implements Unbinder {
  private DetailsBaseFragment target;

  @UiThread
  public DetailsBaseFragment_ViewBinding(DetailsBaseFragment target, View source) {
    this.target = target;

    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_user_iv, "field 'mAvatarIv'", CircleImageView.class);
    target.mUsernameTv = Utils.findRequiredViewAsType(source, R.id.details_username_tv, "field 'mUsernameTv'", MyTextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.details_date_tv, "field 'mDateTv'", MyTextView.class);
    target.mWatchNumberTv = Utils.findRequiredViewAsType(source, R.id.details_watchnumber_tv, "field 'mWatchNumberTv'", MyTextView.class);
    target.mLikeTv = Utils.findRequiredViewAsType(source, R.id.deatils_like_tv, "field 'mLikeTv'", MyTextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.details_name_tv, "field 'mContentTv'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mUsernameTv = null;
    target.mDateTv = null;
    target.mWatchNumberTv = null;
    target.mLikeTv = null;
    target.mContentTv = null;
  }
}
