/*
 * Binds BrandSpaceActivity's view fields to the views found by resource id under the given source,
 * and clears them again on unbind. bind fetches each view with findRequiredView, which fails when
 * the id is missing. It then narrows most of them to the field's type with castView; barlayout,
 * statusBarFix and bg take the plain View. unbind nulls the same 23 fields that bind fills, so the
 * two lists must be kept in step when a field is added or removed.
 */
package com.briririx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

public class BrandSpaceActivity$$ViewBinder<T extends BrandSpaceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must exist under source, or findRequiredView throws and binding stops at that field.
   * The quoted string names the field in that error. The local view is reused for each lookup and
   * only holds a value until the next assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_layout, "field 'barlayout'");
    // Assigned without castView, so this field must be declared as View or a supertype of it.
    target.barlayout = view;
    view = finder.findRequiredView(source, R.id.recommend_circle_indicator, "field 'mCircleIndicator'");
    // castView converts the found view to the field's declared type. A layout view of another type
    // fails here, with the field name in the message, rather than at a later use.
    target.mCircleIndicator = finder.castView(view, R.id.recommend_circle_indicator, "field 'mCircleIndicator'");
    view = finder.findRequiredView(source, R.id.brand_space_tab, "field 'brandSpaceTab'");
    target.brandSpaceTab = finder.castView(view, R.id.brand_space_tab, "field 'brandSpaceTab'");
    view = finder.findRequiredView(source, R.id.brand_space_viewpager, "field 'brandSpaceViewpager'");
    target.brandSpaceViewpager = finder.castView(view, R.id.brand_space_viewpager, "field 'brandSpaceViewpager'");
    view = finder.findRequiredView(source, R.id.scrollable_Layout, "field 'scrollableLayout'");
    target.scrollableLayout = finder.castView(view, R.id.scrollable_Layout, "field 'scrollableLayout'");
    view = finder.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    // Like barlayout and bg, this is kept as a plain View with no cast.
    target.statusBarFix = view;
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.brand_space_view, "field 'brandSpaceView'");
    target.brandSpaceView = finder.castView(view, R.id.brand_space_view, "field 'brandSpaceView'");
    view = finder.findRequiredView(source, R.id.recommend_view_flow, "field 'mViewFlow'");
    target.mViewFlow = finder.castView(view, R.id.recommend_view_flow, "field 'mViewFlow'");
    view = finder.findRequiredView(source, R.id.brand_logo1_iv, "field 'mIvLogo'");
    target.mIvLogo = finder.castView(view, R.id.brand_logo1_iv, "field 'mIvLogo'");
    view = finder.findRequiredView(source, R.id.brand_name1_tv, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.brand_name1_tv, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.brand_fans_tv, "field 'mTvFans'");
    target.mTvFans = finder.castView(view, R.id.brand_fans_tv, "field 'mTvFans'");
    view = finder.findRequiredView(source, R.id.brand_like_tv, "field 'mTvLike'");
    target.mTvLike = finder.castView(view, R.id.brand_like_tv, "field 'mTvLike'");
    view = finder.findRequiredView(source, R.id.brand_briririx_index_tv, "field 'mTvBriririxIndex'");
    target.mTvBriririxIndex = finder.castView(view, R.id.brand_briririx_index_tv, "field 'mTvBriririxIndex'");
    view = finder.findRequiredView(source, R.id.brand_tags_layout, "field 'mLayoutTags'");
    target.mLayoutTags = finder.castView(view, R.id.brand_tags_layout, "field 'mLayoutTags'");
    view = finder.findRequiredView(source, R.id.brand_edit_tag_iv, "field 'mIvEditTag'");
    target.mIvEditTag = finder.castView(view, R.id.brand_edit_tag_iv, "field 'mIvEditTag'");
    view = finder.findRequiredView(source, R.id.brand_bottom_a_rl, "field 'mBottomA'");
    target.mBottomA = finder.castView(view, R.id.brand_bottom_a_rl, "field 'mBottomA'");
    view = finder.findRequiredView(source, R.id.brand_bottom_b_rl, "field 'mBottomB'");
    target.mBottomB = finder.castView(view, R.id.brand_bottom_b_rl, "field 'mBottomB'");
    view = finder.findRequiredView(source, R.id.brand_bottom_c_rl, "field 'mBottomC'");
    target.mBottomC = finder.castView(view, R.id.brand_bottom_c_rl, "field 'mBottomC'");
    view = finder.findRequiredView(source, R.id.brand_bottom_b_tv, "field 'mBottomBTv'");
    target.mBottomBTv = finder.castView(view, R.id.brand_bottom_b_tv, "field 'mBottomBTv'");
    view = finder.findRequiredView(source, R.id.user_details_name, "field 'userDetailsName'");
    // The last lookup; if this id is missing, every field above is already set while this one
    // stays unset.
    target.userDetailsName = finder.castView(view, R.id.user_details_name, "field 'userDetailsName'");
  }

  /**
   * Nulls each field that bind set, one per lookup, so the activity stops referencing its views.
   * Reading any of them afterwards gives null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.barlayout = null;
    target.mCircleIndicator = null;
    target.brandSpaceTab = null;
    target.brandSpaceViewpager = null;
    target.scrollableLayout = null;
    target.statusBarFix = null;
    target.bg = null;
    target.back = null;
    target.more = null;
    target.brandSpaceView = null;
    target.mViewFlow = null;
    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvFans = null;
    target.mTvLike = null;
    target.mTvBriririxIndex = null;
    target.mLayoutTags = null;
    target.mIvEditTag = null;
    target.mBottomA = null;
    target.mBottomB = null;
    target.mBottomC = null;
    target.mBottomBTv = null;
    target.userDetailsName = null;
  }
}
