/*
 * Binds the eight views that DetailsBaseFragment uses for its author and content header. The views
 * are the avatar, user name, date, watch count, likes, content, work and one more view. Each id is
 * looked up as a required view and then cast to the field's declared type. A missing view or a
 * wrong type fails with the quoted field name, so changing a field type or a layout id has to be
 * matched in the layout.
 */
package com.briririx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

public class DetailsBaseFragment$$ViewBinder<T extends DetailsBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is paired with its own id, as written here. Renaming an id in the layout means
    // updating both the lookup and the cast.
    view = finder.findRequiredView(source, R.id.avatar_user_iv, "field 'mAvatarIv'");
    target.mAvatarIv = finder.castView(view, R.id.avatar_user_iv, "field 'mAvatarIv'");
    view = finder.findRequiredView(source, R.id.details_username_tv, "field 'mUsernameTv'");
    target.mUsernameTv = finder.castView(view, R.id.details_username_tv, "field 'mUsernameTv'");
    view = finder.findRequiredView(source, R.id.details_date_tv, "field 'mDateTv'");
    target.mDateTv = finder.castView(view, R.id.details_date_tv, "field 'mDateTv'");
    view = finder.findRequiredView(source, R.id.details_watchnumber_tv, "field 'mWatchNumberTv'");
    target.mWatchNumberTv = finder.castView(view, R.id.details_watchnumber_tv, "field 'mWatchNumberTv'");
    view = finder.findRequiredView(source, R.id.deatils_like_tv, "field 'mLikeTv'");
    target.mLikeTv = finder.castView(view, R.id.deatils_like_tv, "field 'mLikeTv'");
    // mContentTv is bound to the view with id details_name_tv.
    view = finder.findRequiredView(source, R.id.details_name_tv, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.details_name_tv, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.details_work_tv, "field 'mWorkTv'");
    target.mWorkTv = finder.castView(view, R.id.details_work_tv, "field 'mWorkTv'");
    // mV is taken from the details_v id, and its type comes from the field declaration.
    view = finder.findRequiredView(source, R.id.details_v, "field 'mV'");
    target.mV = finder.castView(view, R.id.details_v, "field 'mV'");
  }

  /**
   * Sets all eight fields back to null, so the fragment keeps no references to a destroyed view
   * hierarchy.
   */
  @Override public void unbind(T target) {
    target.mAvatarIv = null;
    target.mUsernameTv = null;
    target.mDateTv = null;
    target.mWatchNumberTv = null;
    target.mLikeTv = null;
    target.mContentTv = null;
    target.mWorkTv = null;
    target.mV = null;
  }
}
