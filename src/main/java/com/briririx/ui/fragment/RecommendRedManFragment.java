/*
 * Fetches the video types through ChannelPresenter, then the banner list through BannerPresenter,
 * and builds one pager tab per type. Each tab is a RecommendRedManListFragment that receives the
 * type's path and the banner list. The multi-state view shows loading during the fetch and an
 * error if the type query fails. It shows content once the pager is set, even when the banner
 * query failed. Retry runs the whole sequence again.
 */
package com.briririx.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.briririx.ui.R;
import com.briririx.ui.base.BriririxFragment;
import com.briririx.ui.bean.BannerBean;
import com.briririx.ui.bean.VideoTypeBean;
import com.briririx.ui.presenter.BannerPresenter;
import com.briririx.ui.presenter.ChannelPresenter;
import com.briririx.ui.utils.LogUtils;
import com.briririx.ui.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import per.sue.gear2.presenter.OnObjectsListener;
import per.sue.gear2.widget.nav.GearTabPageIndicator;
import per.sue.gear2.widget.nav.IconPagerAdapter;

/**
 * Description: 推荐达人
 */
public class RecommendRedManFragment extends BriririxFragment{

    @Bind(R.id.recommend_tab_pager_indicator)
    GearTabPageIndicator recommendTabPagerIndicator;

    @Bind(R.id.recommend_viewpager_pager)
    ViewPager recommendViewpager;

    @Bind(R.id.multiStateView_detail)
    MultiStateView mMSV;

    /**
     * Filled by the type query; its size is the number of pager pages.
     */
    private List<VideoTypeBean> mVideoTypeList;
    /**
     * Filled by the banner query and passed to every page fragment.
     */
    private ArrayList<BannerBean> mBannerBeanList;
    private RecommenPagerAdapter mAdapter;
    private ChannelPresenter presenter;
    private BannerPresenter bannerPresenter;

    public static RecommendRedManFragment getInstance() {
        return new RecommendRedManFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recommend_red_man;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        mVideoTypeList = new ArrayList<>();
        mBannerBeanList = new ArrayList<>();
        presenter = new ChannelPresenter(getActivity());
        // Selects the "home" channel for the video type query.
        presenter.setType("home");
        bannerPresenter = new BannerPresenter(getActivity());
        initData();
        mMSV.setOnMultiStateViewClickListener(new MultiStateView.OnMultiStateViewClickListener() {
            @Override
            public void onRetry(int Type) {
                initData();
            }
        });
    }

    /**
     * 获取系列和广告的数据
     */
    private void initData() {
        // Loading is shown before every attempt, including each retry.
        mMSV.setViewState(MultiStateView.STATE_LOADING);
        presenter.queryVideoTypes(new OnObjectsListener<VideoTypeBean>() {
            @Override
            public void onSuccess(List<VideoTypeBean> list) {
                // Appends to the list created in onInitialize.
                mVideoTypeList.addAll(list);
                // The banner query starts only after the types arrive, so the pager is never built
                // before the types are known.
                bannerPresenter.queryBannerListByType("ADV_INDEX", new OnObjectsListener<BannerBean>() {
                    @Override
                    public void onSuccess(List<BannerBean> result) {
                        mBannerBeanList.addAll(result);
                        loadCompletion();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // A banner failure still builds the pager, with whatever banners the list
                        // already holds.
                        loadCompletion();
                    }
                });
            }
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Only a failed type query shows the error state, and the retry button runs
                // initData again.
                mMSV.setViewState(MultiStateView.STATE_ERROR);
                LogUtils.e("MX", "queryVideoTypes code :" + code + " msg: " + msg);
            }
        });
    }

    /**
     * 数据加载完成后执行操作
     */
    private void loadCompletion() {
        // Pages are nested fragments, so the child fragment manager owns them; each call installs
        // a fresh adapter on the pager.
        mAdapter = new RecommenPagerAdapter(getChildFragmentManager());
        recommendViewpager.setAdapter(mAdapter);
        recommendTabPagerIndicator.setViewPager(recommendViewpager);
        recommendTabPagerIndicator.setShowUnderTabBottom(true);
        mMSV.setViewState(MultiStateView.STATE_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels both presenters' pending queries once the view is gone.
        presenter.cancelRequest();
        bannerPresenter.cancelRequest();
    }

    public class RecommenPagerAdapter extends FragmentStatePagerAdapter implements IconPagerAdapter {

        public RecommenPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getIconResId(int pos) {
            // Only the first tab gets the hothot icon; the other positions return 0.
            return pos == 0 ? R.mipmap.hothot : 0;
        }

        @Override
        public int getCount() {
            return mVideoTypeList.size();
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            // Example: with types [A, B, C], tab 0 shows only its icon, and tabs 1 and 2 show the
            // eName of B and C.
            return pos == 0 ? "" : mVideoTypeList.get(pos).geteName();//首项只显示图标
        }

        @Override
        public Fragment getItem(int position) {
            // Called when the pager needs a page; it builds a new list fragment from that
            // position's path and the banner list.
            return RecommendRedManListFragment.getInstance(mVideoTypeList.get(position).getePath(), mBannerBeanList);
        }
    }
}
