/*
 * Loads a list of brand channel types from ChannelPresenter and shows one tab page per type, each
 * a RecommendBrandListFragment. onInitialize reads the mode argument, creates the presenter and an
 * empty list that the pager adapter reads, attaches the tab indicator, then starts the query. A
 * MultiStateView switches between loading, content and error, and its retry click runs the query
 * again. Views are bound in onCreateView and unbound in onDestroyView, which also cancels the
 * pending request.
 */
package com.briririx.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briririx.ui.R;
import com.briririx.ui.base.BriririxFragment;
import com.briririx.ui.bean.VideoTypeBean;
import com.briririx.ui.presenter.ChannelPresenter;
import com.briririx.ui.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import per.sue.gear2.presenter.OnObjectsListener;
import per.sue.gear2.widget.nav.GearTabPageIndicator;
import per.sue.gear2.widget.nav.IconPagerAdapter;

public class RecommendBrandFragment extends BriririxFragment {
    @Bind(R.id.recommend_tab_pager_indicator)
    GearTabPageIndicator recommendTabPagerIndicator;
    @Bind(R.id.recommend_viewpager)
    ViewPager recommendViewpager;
    @Bind(R.id.multiStateView_detail)
    MultiStateView mMSV;
    /**
     * Read from the mode argument and passed unchanged to every page fragment.
     */
    private int mMode;

    private RecommenPagerAdapter mAdapter;
    /**
     * The fragment and the adapter share this list: getCount, getPageTitle and getItem all read
     * it, so it must be filled before the adapter is notified.
     */
    private List<VideoTypeBean> mVideoTypeList;
    private ChannelPresenter presenter;

    /**
     * Stores mode in the arguments Bundle, which onInitialize reads back. A fragment built with
     * the plain constructor has no arguments for that read.
     */
    public static RecommendBrandFragment getInstance(int mode) {
        RecommendBrandFragment fragment = new RecommendBrandFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recommend_brand;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {

        mMode = getArguments().getInt("mode");

        presenter = new ChannelPresenter(getActivity());
        presenter.setType("brand");

        // The list is created before the adapter whose getCount reads it, so the pager starts with
        // zero pages until the query succeeds.
        mVideoTypeList = new ArrayList<>();
        mAdapter = new RecommenPagerAdapter(getChildFragmentManager());
        recommendViewpager.setAdapter(mAdapter);
        recommendTabPagerIndicator.setViewPager(recommendViewpager);
        recommendTabPagerIndicator.setShowUnderTabBottom(true);

        initData();

        mMSV.setOnMultiStateViewClickListener(new MultiStateView.OnMultiStateViewClickListener() {
            @Override
            public void onRetry(int Type) {
                initData();
            }
        });

    }

    private void initData() {
        // Each call first resets the view to the loading state, which is how a retry after an
        // error shows progress again.
        mMSV.setViewState(MultiStateView.STATE_LOADING);
        presenter.queryVideoTypes(new OnObjectsListener<VideoTypeBean>() {
            @Override
            public void onSuccess(List<VideoTypeBean> result) {
                mMSV.setViewState(MultiStateView.STATE_CONTENT);
                // Results are appended rather than replacing earlier entries. The adapter is
                // notified first, then the indicator, so the tabs reflect the new page count.
                mVideoTypeList.addAll(result);
                mAdapter.notifyDataSetChanged();
                recommendTabPagerIndicator.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                // The listener's default error handling runs before the view switches to the error
                // state; from there the retry click calls initData again.
                super.onError(code, msg);
                mMSV.setViewState(MultiStateView.STATE_ERROR);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Unbinding clears the bound views, and cancelRequest then asks the presenter to stop its
     * pending query now that those views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        presenter.cancelRequest();
    }

    public class RecommenPagerAdapter extends FragmentStatePagerAdapter implements IconPagerAdapter {
        public RecommenPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Only the first tab gets an icon; every other index returns 0.
         */
        @Override
        public int getIconResId(int index) {
            return index == 0 ? R.mipmap.hothot : 0;
        }

        @Override
        public int getCount() {
            return mVideoTypeList.size();
        }

        /**
         * All other positions read geteName from mVideoTypeList at the same index that getItem
         * uses for the page.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // The first tab shows only an icon
            return position == 0 ? "" : mVideoTypeList.get(position).geteName();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets this fragment's mode and the ePath of the type at that position. With
            // mode 1 and three loaded types, for example, three list fragments are created, all
            // with mode 1.
            return RecommendBrandListFragment.getInstance(mMode, mVideoTypeList.get(position).getePath());
        }
    }
}
