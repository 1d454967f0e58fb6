/*
 * A category screen: a ViewPager holds one ConcersListFragment per title, and a tab indicator is
 * linked to the pager. onCreateView binds the views, and onInitialize builds the pager adapter on
 * the child fragment manager. showCommentViews opens a bottom input panel with the keyboard, then
 * hides the panel and the keyboard on submit; non-empty text is passed to comment.
 */
package com.briririx.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briririx.ui.R;
import com.briririx.ui.base.BriririxFragment;

import per.sue.gear2.widget.nav.GearTabPageIndicator;

public class ConcersFragment extends BriririxFragment {

    public static ConcersFragment getInstance() {
        return new ConcersFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_concers;
    }

    @Bind(R.id.concer_tab_pager_indicator)
    GearTabPageIndicator concerTabPagerIndicator;
    @Bind(R.id.concern_viewpager)
    ViewPager concernViewpager;
    @Bind(R.id.bottom_input_ll)
    View bottomInoutLL;

    /**
     * As a FragmentStatePagerAdapter it can destroy pages and recreate them later, and each time
     * getItem returns a new list fragment.
     */
    private class ConcersPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Page count and titles both come from this array, so adding an entry adds a tab. There
         * are thirteen entries, and position 0 gets "热门".
         */
        private final String[] TITLE_ARR = new String[]{"热门", "美食", "运动", "丽人", "潮流", "创意", "科技", "旅游", "母婴", "珠宝", "零食", "宠物", "健康"};

        public ConcersPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLE_ARR[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Passes the page position to the list fragment, together with the enclosing
            // fragment's context.
            return ConcersListFragment.getInstance(getContext(), position);
        }

        @Override
        public int getCount() {
            return TITLE_ARR.length;
        }
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        // The child fragment manager makes this fragment the owner of the page fragments.
        ConcersPagerAdapter mConcernAdapter = new ConcersPagerAdapter(getChildFragmentManager());
        concernViewpager.setAdapter(mConcernAdapter);
        concerTabPagerIndicator.setViewPager(concernViewpager);
        concerTabPagerIndicator.setShowUnderTabBottom(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void showCommentViews() {
        // The panel is made visible before its children are looked up and focused.
        bottomInoutLL.setVisibility(View.VISIBLE);
        final EditText inputET = (EditText) bottomInoutLL.findViewById(R.id.input_content_et);
        final View submitBtn = bottomInoutLL.findViewById(R.id.input_submit_btn);
        inputET.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard state, so it opens the keyboard only if it is
        // currently hidden.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String conments = inputET.getText().toString();
                // Empty text is not sent, but the keyboard and panel are hidden either way.
                if (!TextUtils.isEmpty(conments)) {
                    comment(conments);
                }
                hideInput(getContext(), inputET);
                bottomInoutLL.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 评论
     */
    private void comment(String content) {

    }


    /**
     * Hides the keyboard attached to the window of the given view.
     */
    private void hideInput(Context mContext, View v) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
