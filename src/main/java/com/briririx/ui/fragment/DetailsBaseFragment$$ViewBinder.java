package com.briririx.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.briririx.ui.R;
import com.briririx.ui.view.MyTextView;

import per.sue.gear2.widget.CircleImageView;

public class DetailsBaseFragment$$ViewBinder<T extends DetailsBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar_user_iv, "field 'mAvatarIv'");
    target.mAvatarIv = finder.<CircleImageView>castView(view, R.id.avatar_user_iv, "field 'mAvatarIv'");
    view = finder.findRequiredView(source, R.id.details_username_tv, "field 'mUsernameTv'");
    target.mUsernameTv = finder.<MyTextView>castView(view, R.id.details_username_tv, "field 'mUsernameTv'");
    view = finder.findRequiredView(source, R.id.details_date_tv, "field 'mDateTv'");
    target.mDateTv = finder.<MyTextView>castView(view, R.id.details_date_tv, "field 'mDateTv'");
    view = finder.findRequiredView(source, R.id.details_watchnumber_tv, "field 'mWatchNumberTv'");
    target.mWatchNumberTv = finder.<MyTextView>castView(view, R.id.details_watchnumber_tv, "field 'mWatchNumberTv'");
    view = finder.findRequiredView(source, R.id.deatils_like_tv, "field 'mLikeTv'");
    target.mLikeTv = finder.<MyTextView>castView(view, R.id.deatils_like_tv, "field 'mLikeTv'");
    view = finder.findRequiredView(source, R.id.details_name_tv, "field 'mContentTv'");
    target.mContentTv = finder.<MyTextView>castView(view, R.id.details_name_tv, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.details_work_tv, "field 'mWorkTv'");
    target.mWorkTv = finder.<MyTextView>castView(view, R.id.details_work_tv, "field 'mWorkTv'");
    view = finder.findRequiredView(source, R.id.details_v, "field 'mV'");
    target.mV = finder.<ImageView>castView(view, R.id.details_v, "field 'mV'");
  }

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
