/*
 * Wires the views of a MeFragment layout into the fragment's fields and clears them again. bind
 * looks up each id in the source through the Finder and casts the found view to the type of the
 * matching field on target. unbind sets the same fields back to null. The two methods must stay in
 * step: a field added to bind needs a matching null in unbind, and every id must exist in the
 * layout being bound.
 */
package com.briririx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

/**
 * The class is generic over T, so subclasses of MeFragment can use these bindings too; every field
 * is assigned directly, so the fields on MeFragment cannot be private.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so the Finder fails with the quoted field description as soon
   * as one id is missing. Lookups run top to bottom, so fields before the failing one keep their
   * views and fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every pair of lines: the first line finds the view by id, the second
    // casts it to the field's declared type.
    View view;
    // The first four lookups use bar_ ids rather than me_ ids, so the layout this fragment binds
    // must contain those title bar views as well.
    view = finder.findRequiredView(source, R.id.bar_back_view, "field 'barBackView'");
    // castView fails with the same description when the view found under this id is not of the
    // field's type, for example if the layout changes the view's class.
    target.barBackView = finder.castView(view, R.id.bar_back_view, "field 'barBackView'");
    view = finder.findRequiredView(source, R.id.bar_title_tv, "field 'barTitleTv'");
    target.barTitleTv = finder.castView(view, R.id.bar_title_tv, "field 'barTitleTv'");
    view = finder.findRequiredView(source, R.id.bar_operation_view, "field 'barOperationView'");
    target.barOperationView = finder.castView(view, R.id.bar_operation_view, "field 'barOperationView'");
    view = finder.findRequiredView(source, R.id.bar_root, "field 'baseTitleBar'");
    target.baseTitleBar = finder.castView(view, R.id.bar_root, "field 'baseTitleBar'");
    // From here on the ids carry the me_ prefix. The only exception is fensi_view further down, so
    // a rename in the layout must be copied into both the id and the description on its pair of
    // lines.
    view = finder.findRequiredView(source, R.id.me_userhead_iv, "field 'mIvUser'");
    target.mIvUser = finder.castView(view, R.id.me_userhead_iv, "field 'mIvUser'");
    view = finder.findRequiredView(source, R.id.me_v_iv, "field 'mIvV'");
    target.mIvV = finder.castView(view, R.id.me_v_iv, "field 'mIvV'");
    view = finder.findRequiredView(source, R.id.me_userinfo_edit_iv, "field 'mIvEditUserInfo'");
    target.mIvEditUserInfo = finder.castView(view, R.id.me_userinfo_edit_iv, "field 'mIvEditUserInfo'");
    view = finder.findRequiredView(source, R.id.me_username_tv, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.me_username_tv, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.me_badge_layout, "field 'mLayoutBadge'");
    target.mLayoutBadge = finder.castView(view, R.id.me_badge_layout, "field 'mLayoutBadge'");
    view = finder.findRequiredView(source, R.id.me_mianzhi_tv, "field 'mTvMianZhi'");
    target.mTvMianZhi = finder.castView(view, R.id.me_mianzhi_tv, "field 'mTvMianZhi'");
    view = finder.findRequiredView(source, R.id.me_attention_tv, "field 'mTvAttrntion'");
    target.mTvAttrntion = finder.castView(view, R.id.me_attention_tv, "field 'mTvAttrntion'");
    view = finder.findRequiredView(source, R.id.me_fans_tv, "field 'mTvFans'");
    target.mTvFans = finder.castView(view, R.id.me_fans_tv, "field 'mTvFans'");
    view = finder.findRequiredView(source, R.id.me_homepage_rl, "field 'mRlMyHomePage'");
    target.mRlMyHomePage = finder.castView(view, R.id.me_homepage_rl, "field 'mRlMyHomePage'");
    view = finder.findRequiredView(source, R.id.me_my_order_ll, "field 'mLlOrder'");
    target.mLlOrder = finder.castView(view, R.id.me_my_order_ll, "field 'mLlOrder'");
    view = finder.findRequiredView(source, R.id.me_my_wish_ll, "field 'mLlWish'");
    target.mLlWish = finder.castView(view, R.id.me_my_wish_ll, "field 'mLlWish'");
    view = finder.findRequiredView(source, R.id.me_my_collect_ll, "field 'mLlCollect'");
    target.mLlCollect = finder.castView(view, R.id.me_my_collect_ll, "field 'mLlCollect'");
    view = finder.findRequiredView(source, R.id.me_my_income_ll, "field 'mLlIncome'");
    target.mLlIncome = finder.castView(view, R.id.me_my_income_ll, "field 'mLlIncome'");
    view = finder.findRequiredView(source, R.id.me_briririx_paradise_ll, "field 'mLlParadise'");
    target.mLlParadise = finder.castView(view, R.id.me_briririx_paradise_ll, "field 'mLlParadise'");
    view = finder.findRequiredView(source, R.id.me_my_participation_ll, "field 'mLlParticipation'");
    target.mLlParticipation = finder.castView(view, R.id.me_my_participation_ll, "field 'mLlParticipation'");
    view = finder.findRequiredView(source, R.id.me_my_message_ll, "field 'mLlMessage'");
    target.mLlMessage = finder.castView(view, R.id.me_my_message_ll, "field 'mLlMessage'");
    view = finder.findRequiredView(source, R.id.me_my_chat_message_ll, "field 'mLlChatMessage'");
    target.mLlChatMessage = finder.castView(view, R.id.me_my_chat_message_ll, "field 'mLlChatMessage'");
    view = finder.findRequiredView(source, R.id.me_my_brokerage_ll, "field 'mLlMyBrokerage'");
    target.mLlMyBrokerage = finder.castView(view, R.id.me_my_brokerage_ll, "field 'mLlMyBrokerage'");
    view = finder.findRequiredView(source, R.id.me_switches_ll, "field 'mLlSwitches'");
    target.mLlSwitches = finder.castView(view, R.id.me_switches_ll, "field 'mLlSwitches'");
    view = finder.findRequiredView(source, R.id.me_assessment_ll, "field 'mLlAssessment'");
    target.mLlAssessment = finder.castView(view, R.id.me_assessment_ll, "field 'mLlAssessment'");
    view = finder.findRequiredView(source, R.id.me_certification_ll, "field 'mLlCertification'");
    target.mLlCertification = finder.castView(view, R.id.me_certification_ll, "field 'mLlCertification'");
    // These three fields take different ids from mTvMianZhi, mTvAttrntion and mTvFans above, so
    // each of the six needs its own view in the layout.
    view = finder.findRequiredView(source, R.id.me_mianzhi_view, "field 'meMianzhiView'");
    target.meMianzhiView = finder.castView(view, R.id.me_mianzhi_view, "field 'meMianzhiView'");
    view = finder.findRequiredView(source, R.id.me_attention_view, "field 'meAttentionView'");
    target.meAttentionView = finder.castView(view, R.id.me_attention_view, "field 'meAttentionView'");
    view = finder.findRequiredView(source, R.id.fensi_view, "field 'fensiView'");
    target.fensiView = finder.castView(view, R.id.fensi_view, "field 'fensiView'");
    view = finder.findRequiredView(source, R.id.me_my_release_tv, "field 'mMyReleaseTv'");
    target.mMyReleaseTv = finder.castView(view, R.id.me_my_release_tv, "field 'mMyReleaseTv'");
    view = finder.findRequiredView(source, R.id.me_my_brand_tv, "field 'mMyBrandTv'");
    target.mMyBrandTv = finder.castView(view, R.id.me_my_brand_tv, "field 'mMyBrandTv'");
    view = finder.findRequiredView(source, R.id.me_my_card_tv, "field 'mMyCardTv'");
    target.mMyCardTv = finder.castView(view, R.id.me_my_card_tv, "field 'mMyCardTv'");
    view = finder.findRequiredView(source, R.id.me_my_shopping_car_tv, "field 'mMyShoppingCarTv'");
    target.mMyShoppingCarTv = finder.castView(view, R.id.me_my_shopping_car_tv, "field 'mMyShoppingCarTv'");
  }

  /**
   * Drops every reference taken in bind so the views can be garbage-collected after the fragment's
   * view is gone. It only clears fields and leaves the views themselves untouched, so any listener
   * already set on them stays in place.
   */
  @Override public void unbind(T target) {
    target.barBackView = null;
    target.barTitleTv = null;
    target.barOperationView = null;
    target.baseTitleBar = null;
    target.mIvUser = null;
    target.mIvV = null;
    target.mIvEditUserInfo = null;
    target.mTvUserName = null;
    target.mLayoutBadge = null;
    target.mTvMianZhi = null;
    target.mTvAttrntion = null;
    target.mTvFans = null;
    target.mRlMyHomePage = null;
    target.mLlOrder = null;
    target.mLlWish = null;
    target.mLlCollect = null;
    target.mLlIncome = null;
    target.mLlParadise = null;
    target.mLlParticipation = null;
    target.mLlMessage = null;
    target.mLlChatMessage = null;
    target.mLlMyBrokerage = null;
    target.mLlSwitches = null;
    target.mLlAssessment = null;
    target.mLlCertification = null;
    target.meMianzhiView = null;
    target.meAttentionView = null;
    target.fensiView = null;
    target.mMyReleaseTv = null;
    target.mMyBrandTv = null;
    target.mMyCardTv = null;
    target.mMyShoppingCarTv = null;
  }
}
