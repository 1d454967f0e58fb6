/*
 * Shows a paged grid of recommended items under a header holding an auto-scrolling banner and five
 * shortcut buttons. getInstance stores a channel type and banner list as arguments; onInitialize
 * reads them, builds the presenter, header, banner, adapter and listeners, then starts the first
 * load. The presenter answers through the ListResultView callbacks: onSuccessRefresh replaces the
 * grid data, onSuccessLoadModre appends a page and onError shows the error state only when nothing
 * is listed. mIsMore is shared between those callbacks and the load-more listener, and requests
 * are cancelled in onDestroyView.
 */
package com.briririx.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.briririx.ui.R;
import com.briririx.ui.activity.MainActivity;
import com.briririx.ui.activity.PersonHomeActivity;
import com.briririx.ui.activity.RedContentDetailsActivity;
import com.briririx.ui.activity.WebViewActivity;
import com.briririx.ui.adapter.RecommendListAdapter;
import com.briririx.ui.api.BaseAPI;
import com.briririx.ui.api.BaseUrl;
import com.briririx.ui.app.Constants;
import com.briririx.ui.base.BriririxFragment;
import com.briririx.ui.bean.BannerBean;
import com.briririx.ui.bean.VideoImageBean;
import com.briririx.ui.presenter.RecommendPersenter;
import com.briririx.ui.utils.LogUtils;
import com.briririx.ui.view.MultiStateView;
import com.briririx.ui.view.PullableHeaderFooterGridView;
import com.briririx.ui.view.pullableview.PullToRefreshLayout;

import java.util.ArrayList;

import per.sue.gear2.adapter.ImageSimpleAdapter;
import per.sue.gear2.presenter.ListPresenter;
import per.sue.gear2.widget.flow.CircleFlowIndicator;
import per.sue.gear2.widget.flow.ViewFlowFixViewPager;

public class RecommendRedManListFragment extends BriririxFragment implements ListPresenter.ListResultView<ArrayList<VideoImageBean>>, View.OnClickListener {

    /**
     * Channel type from the arguments, passed to the presenter to choose what it loads.
     */
    private String mType;
    /**
     * Banner entries in the same order as the slider images, so a clicked image position indexes
     * this list.
     */
    private ArrayList<BannerBean> mBannerData;
    private RecommendPersenter mRecommendPersenter;
    @Bind(R.id.recommend_pull_gride)
    PullableHeaderFooterGridView mGridView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.multiStateView_detail)
    MultiStateView mMSV;
    /**
     * Cleared when a page returns fewer than PAGE_SIZE items; only onSuccessRefresh can set it
     * back to true.
     */
    private boolean mIsMore = true;

    private RecommendListAdapter mAdapter;
    private ViewFlowFixViewPager mViewFlow;
    private CircleFlowIndicator mCircleFlowIndicator;

    /**
     * onInitialize reads both arguments back, so the fragment must be created here for
     * getArguments to hold them.
     */
    public static RecommendRedManListFragment getInstance(String type, ArrayList<BannerBean> banber) {
        RecommendRedManListFragment fragment = new RecommendRedManListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putSerializable("banner", banber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recommend_red_man_list;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        mType = (String) getArguments().get("type");
        mBannerData = (ArrayList<BannerBean>) getArguments().getSerializable("banner");
        // The presenter receives this fragment as its result view and calls the callbacks below.
        mRecommendPersenter = new RecommendPersenter(getContext(), this);
        mRecommendPersenter.setChannelType(mType);

        // initHeader assigns mViewFlow and mCircleFlowIndicator, which refreshADVView uses.
        initHeader(); //需要在banner初始化之前初始化，否则初始化出错
        initBanner();
        mAdapter = new RecommendListAdapter(getContext());
        mGridView.setAdapter(mAdapter);
        initEvents();
        // The first load uses the loading variant; pull-to-refresh and retry call plain refresh.
        mRecommendPersenter.refreshWithLoading();
    }

    private void initBanner() {
        ArrayList<String> images = new ArrayList<String>();
        // Each image URL is BASE_URL plus the entry's image path, kept in banner order.
        for (BannerBean bannerBean : mBannerData) {
            images.add(BaseAPI.BASE_URL + bannerBean.getE_Img1());
        }
        // With no banners the slider gets no adapter and no timer.
        if(images.size() != 0) {
            refreshADVView(images);
        }
    }

    private void refreshADVView(final ArrayList<String> list) {
        ImageSimpleAdapter imageSimpleAdapter = new ImageSimpleAdapter(getActivity());
        imageSimpleAdapter.setOnAdapterItemClickLiener(new ImageSimpleAdapter.OnAdapterItemClickLiener() {
            @Override
            public void OnImageViewClick(int position, String url) {
                // Skips positions past the end of the banner list.
                if (position < mBannerData.size()) {
                    BannerBean bannerBean = mBannerData.get(position);
                    String h5Url = bannerBean.getE_URL();
                    // The source and version parameters are appended with "&" when a query already
                    // exists, otherwise with "?"; e.g. "/page?id=1" becomes
                    // "/page?id=1&soure=homeAdv&version=" plus WEB_VERSION.
                    if (h5Url.contains("?")) {
                        h5Url = h5Url + "&soure=homeAdv&version=" + Constants.WEB_VERSION;
                    } else {
                        h5Url = h5Url + "?soure=homeAdv&version=" + Constants.WEB_VERSION;
                    }

                    // Relative links are joined to BASE_URL after dropping one leading slash, so
                    // the example above becomes BASE_URL + "page?id=1&soure=...".
                    if (!h5Url.startsWith("http")) {
                        if (h5Url.startsWith("/")) {
                            h5Url = h5Url.substring(1);
                        }
                        h5Url = BaseAPI.BASE_URL + h5Url;
                    }

                    WebViewActivity.getInstance(getActivity(), h5Url);
                }
            }
        });
        imageSimpleAdapter.setDefultImageResId(R.drawable.gear_image_default);
        imageSimpleAdapter.setList(list);
        imageSimpleAdapter.setIsLoob(true);//是否开启无限轮播
        mViewFlow.setAdapter(imageSimpleAdapter);
        // With three images both the side buffer and the starting selection are 3.
        mViewFlow.setmSideBuffer(list.size()); // 实际图片张数
        mViewFlow.setFlowIndicator(mCircleFlowIndicator);
        mViewFlow.setTimeSpan(4500L);
        mViewFlow.setSelection(list.size()); // 设置初始位置
        mViewFlow.startAutoFlowTimer(); // 启动自动播放
    }

    private void initEvents() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 are skipped and later ones are shifted by two to index the
                // adapter, so position 5 opens item 3.
                if (position < 2) return;
                LogUtils.d("MX", "position - - " + position);
                startActivity(RedContentDetailsActivity.startIntent(getActivity(),
                        mAdapter.getItem(position - 2).getID(), mAdapter.getItem(position - 2).getE_TypeVal()));
            }
        });

        mAdapter.setItemUserOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The adapter tags each user view with its item index; a missing or
                    // non-Integer tag ends in the catch and is only logged.
                    int index = (Integer) v.getTag();
                    getActivity().startActivity(PersonHomeActivity.startIntent(getActivity(),
                            mAdapter.getItem(index).getE_MemberID()));
                } catch (Exception e) {
                    LogUtils.e("MX", "setItemUserOnClickListener error:" + e.getMessage());
                }
            }
        });

        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A pull-to-refresh re-enables load-more before the reload.
                refreshView.setLoadMore(true);
                mRecommendPersenter.refresh();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                if (mIsMore) {
                    mRecommendPersenter.loadMore();
                } else {
                    // With nothing more to fetch, the load-more gesture is finished at once as
                    // succeeded instead of calling the presenter.
                    refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
            }
        });

        mMSV.setOnMultiStateViewClickListener(new MultiStateView.OnMultiStateViewClickListener() {
            @Override
            public void onRetry(int Type) {
                // Retry shows the loading state itself because refresh, unlike refreshWithLoading,
                // is called here.
                mMSV.setViewState(MultiStateView.STATE_LOADING);
                mRecommendPersenter.refresh();
            }
        });
    }


    private void initHeader() {
        View header = View.inflate(getActivity(), R.layout.layout_red_recommend_header, null);
        mViewFlow = (ViewFlowFixViewPager) header.findViewById(R.id.recommend_view_flow);
        mCircleFlowIndicator = (CircleFlowIndicator) header.findViewById(R.id.recommend_circle_indicator);

        // The five shortcut views all route to onClick, which picks the action by view id.
        header.findViewById(R.id.gg_tv).setOnClickListener(this);
        header.findViewById(R.id.bgb_tv).setOnClickListener(this);
        header.findViewById(R.id.xs_tv).setOnClickListener(this);
        header.findViewById(R.id.xy_tv).setOnClickListener(this);
        header.findViewById(R.id.cj_tv).setOnClickListener(this);
        // The header becomes part of the grid, which is why the item click handler offsets
        // positions.
        mGridView.addHeaderView(header);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        mMSV.setViewState(MultiStateView.STATE_LOADING);
    }

    @Override
    public void onSuccessRefresh(ArrayList<VideoImageBean> list) {
        // The refresh gesture is finished before the data swap so the pull indicator resets even
        // when the list is empty.
        refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
        // A full page of PAGE_SIZE items means more may exist; any shorter reply stops further
        // load-more calls.
        mIsMore = list.size() < Constants.PAGE_SIZE ? false : true;
        mAdapter.setData(list);
        // The state is taken from the adapter's count after setData, so an empty reply shows the
        // empty view.
        if (mAdapter.getCount() == 0) {
            mMSV.setViewState(MultiStateView.STATE_EMPTY);
        } else {
            mMSV.setViewState(MultiStateView.STATE_CONTENT);
        }
        LogUtils.d("MX", "onSuccessRefresh list.size()" + list.size());
    }

    @Override
    public void onSuccessLoadModre(ArrayList<VideoImageBean> list) {
        refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        // A short page only clears the flag; it never sets it back to true.
        if (list.size() < Constants.PAGE_SIZE) mIsMore = false;
        mAdapter.addData(list);
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        LogUtils.e("MX", "红人推荐 onError code-" + code + " msg " + message);
        // When items are already listed the error leaves them visible instead of switching to the
        // error view.
        if (mAdapter.getCount() == 0) {
            mMSV.setViewState(MultiStateView.STATE_ERROR);
        }
    }

    @Override
    public void onClick(View v) {
        // Four buttons open web pages with their own source tag and WEB_VERSION; the reward button
        // switches the host's tab instead.
        switch (v.getId()) {
            case R.id.gg_tv: //逛逛
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_STROLL_H5_URL + "?soure=gg&version=" + Constants.WEB_VERSION);
                break;
            case R.id.bgb_tv: //bangbangban
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_BIG_BANG_H5_URL + "?soure=top_networkred&version=" + Constants.WEB_VERSION);
                break;
            case R.id.xs_tv: //悬赏
                // Switches MainActivity to page 3 and then that page's child, cast to
                // ActivityFragment, to its page 0, so the host must be a MainActivity.
                LogUtils.d("MX", "悬赏");
                ((MainActivity) getActivity()).switchPage(3);
                ((ActivityFragment) ((MainActivity) getActivity()).getChildFragment(3)).switchPage(0);
                break;
            case R.id.xy_tv: //学院
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_COLLEGE_H5_URL + "?soure=college&version=" + Constants.WEB_VERSION);
                break;
            case R.id.cj_tv: //运气
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_LUCK_DRAW_H5_URL + "?soure=eden&version=" + Constants.WEB_VERSION);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops presenter callbacks, which touch mGridView, refreshView and mMSV, from
        // arriving after the view is destroyed.
        mRecommendPersenter.cancelRequest();
    }
}
