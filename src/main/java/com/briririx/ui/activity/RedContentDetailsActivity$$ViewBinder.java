/*
 * Fills the view fields of a RedContentDetailsActivity from a view hierarchy and clears them
 * again. bind resolves each layout id through the ButterKnife Finder against the given source,
 * casts the view to the field's declared type and stores it on the target. unbind sets the same
 * fields back to null. Both methods list the same fields, so a field added to one needs a matching
 * line in the other.
 */
package com.briririx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briririx.ui.R;

/**
 * T may be any subclass of RedContentDetailsActivity, so this binder also fills those inherited
 * fields on a subclass instance.
 */
public class RedContentDetailsActivity$$ViewBinder<T extends RedContentDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries each found view from findRequiredView
    // to castView.
    View view;
    // Every lookup is required: if the id is absent from source, findRequiredView throws instead
    // of leaving the field null. The quoted text names the field in that error, so a failure
    // points at mRefreshLayout rather than only at an id.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshLayout'");
    // castView casts to the field's type, inferred from the assignment, so a refresh_view of an
    // incompatible type fails here at bind time rather than later where the field is used.
    target.mRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.pull_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.pull_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.details_tag_a_iv, "field 'mIvA'");
    target.mIvA = finder.castView(view, R.id.details_tag_a_iv, "field 'mIvA'");
    view = finder.findRequiredView(source, R.id.details_tag_a_tv_1, "field 'mTvA1'");
    target.mTvA1 = finder.castView(view, R.id.details_tag_a_tv_1, "field 'mTvA1'");
    view = finder.findRequiredView(source, R.id.details_tag_a_tv_2, "field 'mTvA2'");
    target.mTvA2 = finder.castView(view, R.id.details_tag_a_tv_2, "field 'mTvA2'");
    view = finder.findRequiredView(source, R.id.details_tag_a, "field 'mLLA'");
    target.mLLA = finder.castView(view, R.id.details_tag_a, "field 'mLLA'");
    view = finder.findRequiredView(source, R.id.details_tag_b_iv, "field 'mIvB'");
    target.mIvB = finder.castView(view, R.id.details_tag_b_iv, "field 'mIvB'");
    view = finder.findRequiredView(source, R.id.details_tag_b_tv_1, "field 'mTvB1'");
    target.mTvB1 = finder.castView(view, R.id.details_tag_b_tv_1, "field 'mTvB1'");
    view = finder.findRequiredView(source, R.id.details_tag_b_tv_2, "field 'mTvB2'");
    target.mTvB2 = finder.castView(view, R.id.details_tag_b_tv_2, "field 'mTvB2'");
    view = finder.findRequiredView(source, R.id.details_tag_b, "field 'mLLB'");
    target.mLLB = finder.castView(view, R.id.details_tag_b, "field 'mLLB'");
    view = finder.findRequiredView(source, R.id.details_tag_c_iv, "field 'mIvC'");
    target.mIvC = finder.castView(view, R.id.details_tag_c_iv, "field 'mIvC'");
    view = finder.findRequiredView(source, R.id.details_tag_c_tv_1, "field 'mTvC1'");
    target.mTvC1 = finder.castView(view, R.id.details_tag_c_tv_1, "field 'mTvC1'");
    view = finder.findRequiredView(source, R.id.details_tag_c_tv_2, "field 'mTvC2'");
    target.mTvC2 = finder.castView(view, R.id.details_tag_c_tv_2, "field 'mTvC2'");
    view = finder.findRequiredView(source, R.id.details_tag_c, "field 'mLLC'");
    target.mLLC = finder.castView(view, R.id.details_tag_c, "field 'mLLC'");
    view = finder.findRequiredView(source, R.id.details_tag_d_iv, "field 'mIvD'");
    target.mIvD = finder.castView(view, R.id.details_tag_d_iv, "field 'mIvD'");
    view = finder.findRequiredView(source, R.id.details_tag_d_tv_1, "field 'mTvD1'");
    target.mTvD1 = finder.castView(view, R.id.details_tag_d_tv_1, "field 'mTvD1'");
    view = finder.findRequiredView(source, R.id.details_tag_d_tv_2, "field 'mTvD2'");
    target.mTvD2 = finder.castView(view, R.id.details_tag_d_tv_2, "field 'mTvD2'");
    view = finder.findRequiredView(source, R.id.details_tag_d, "field 'mLLD'");
    target.mLLD = finder.castView(view, R.id.details_tag_d, "field 'mLLD'");
    view = finder.findRequiredView(source, R.id.details_comments_edit, "field 'mEditConmments'");
    target.mEditConmments = finder.castView(view, R.id.details_comments_edit, "field 'mEditConmments'");
    view = finder.findRequiredView(source, R.id.details_comments_send, "field 'mTvSend'");
    target.mTvSend = finder.castView(view, R.id.details_comments_send, "field 'mTvSend'");
    view = finder.findRequiredView(source, R.id.details_comments_layout, "field 'mLLConmments'");
    target.mLLConmments = finder.castView(view, R.id.details_comments_layout, "field 'mLLConmments'");
    // Lookups run in order and stop at the first failure, so a missing back view leaves every
    // field above already set and back and more unset.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
  }

  /**
   * Clears exactly the fields bind assigned, so the target no longer holds references to the
   * views; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mListView = null;
    target.mIvA = null;
    target.mTvA1 = null;
    target.mTvA2 = null;
    target.mLLA = null;
    target.mIvB = null;
    target.mTvB1 = null;
    target.mTvB2 = null;
    target.mLLB = null;
    target.mIvC = null;
    target.mTvC1 = null;
    target.mTvC2 = null;
    target.mLLC = null;
    target.mIvD = null;
    target.mTvD1 = null;
    target.mTvD2 = null;
    target.mLLD = null;
    target.mEditConmments = null;
    target.mTvSend = null;
    target.mLLConmments = null;
    target.back = null;
    target.more = null;
  }
}
