/*
 * Connects the fields of ConcersRedManAdapter.ViewHolder to views in an inflated row, and clears
 * them again. bind looks up each view by its resource id in source, casts it to the field's type
 * and stores it on the holder. unbind sets the same eighteen fields back to null, so the holder no
 * longer keeps the row's views. The holder's constructor reaches bind through ButterKnife.bind.
 */
package com.briririx.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

public class ConcersRedManAdapter$ViewHolder$$ViewBinder<T extends ConcersRedManAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: findRequiredView fails with an exception carrying the quoted
   * field description when the id is missing from source, so each of these ids must exist in the
   * row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the declared type of headIv, a CircleImageView. A layout
    // that puts a different widget under head_iv fails here at bind time rather than later.
    view = finder.findRequiredView(source, R.id.head_iv, "field 'headIv'");
    target.headIv = finder.castView(view, R.id.head_iv, "field 'headIv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.date_time_img, "field 'dateTimeImg'");
    target.dateTimeImg = finder.castView(view, R.id.date_time_img, "field 'dateTimeImg'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.date_guanzhu_img, "field 'dateGuanzhuImg'");
    target.dateGuanzhuImg = finder.castView(view, R.id.date_guanzhu_img, "field 'dateGuanzhuImg'");
    view = finder.findRequiredView(source, R.id.play_times_tv, "field 'playTimesTv'");
    target.playTimesTv = finder.castView(view, R.id.play_times_tv, "field 'playTimesTv'");
    view = finder.findRequiredView(source, R.id.concer_title, "field 'concerTitle'");
    target.concerTitle = finder.castView(view, R.id.concer_title, "field 'concerTitle'");
    // conver_iv is the single cover image and conver_pic is the multi-image grid; both are bound
    // so the adapter can switch between them for each row.
    view = finder.findRequiredView(source, R.id.conver_iv, "field 'converIv'");
    target.converIv = finder.castView(view, R.id.conver_iv, "field 'converIv'");
    view = finder.findRequiredView(source, R.id.conver_pic, "field 'converPic'");
    target.converPic = finder.castView(view, R.id.conver_pic, "field 'converPic'");
    view = finder.findRequiredView(source, R.id.conver_ll, "field 'converLl'");
    target.converLl = finder.castView(view, R.id.conver_ll, "field 'converLl'");
    // The four bottom actions are BottomView widgets and are cast to that type, so the adapter can
    // call setItemSelect and setText on them.
    view = finder.findRequiredView(source, R.id.comments_iv, "field 'commentsIv'");
    target.commentsIv = finder.castView(view, R.id.comments_iv, "field 'commentsIv'");
    view = finder.findRequiredView(source, R.id.collect_iv, "field 'collectIv'");
    target.collectIv = finder.castView(view, R.id.collect_iv, "field 'collectIv'");
    view = finder.findRequiredView(source, R.id.share_iv, "field 'shareIv'");
    target.shareIv = finder.castView(view, R.id.share_iv, "field 'shareIv'");
    view = finder.findRequiredView(source, R.id.menu_ll, "field 'menuLl'");
    target.menuLl = finder.castView(view, R.id.menu_ll, "field 'menuLl'");
    view = finder.findRequiredView(source, R.id.bottom_gift, "field 'bottomGift'");
    target.bottomGift = finder.castView(view, R.id.bottom_gift, "field 'bottomGift'");
    view = finder.findRequiredView(source, R.id.head_img_icon, "field 'headImgIcon'");
    target.headImgIcon = finder.castView(view, R.id.head_img_icon, "field 'headImgIcon'");
    view = finder.findRequiredView(source, R.id.play_btn_iv, "field 'playBtnIv'");
    target.playBtnIv = finder.castView(view, R.id.play_btn_iv, "field 'playBtnIv'");
    // tagVideoLL is declared as a plain View, so the found view is stored directly with no cast.
    view = finder.findRequiredView(source, R.id.tag_video_ll, "field 'tagVideoLL'");
    target.tagVideoLL = view;
  }

  /**
   * Only the holder's fields are cleared; the views themselves are not changed.
   */
  @Override public void unbind(T target) {
    target.headIv = null;
    target.nameTv = null;
    target.dateTimeImg = null;
    target.dateTv = null;
    target.dateGuanzhuImg = null;
    target.playTimesTv = null;
    target.concerTitle = null;
    target.converIv = null;
    target.converPic = null;
    target.converLl = null;
    target.commentsIv = null;
    target.collectIv = null;
    target.shareIv = null;
    target.menuLl = null;
    target.bottomGift = null;
    target.headImgIcon = null;
    target.playBtnIv = null;
    target.tagVideoLL = null;
  }
}
