/*
 * Shows a grid of recommended brands for one user, loaded page by page through
 * RecommendBrandPresenter. onCreateView binds the view fields with ButterKnife, and onInitialize
 * configures the presenter, sets the adapter, registers pull and load-more handlers and starts the
 * first request. Refresh results replace the adapter data and load-more results are appended.
 * onDestroyView unbinds the views and cancels any pending request.
 */
package com.briririx.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briririx.ui.R;
import com.briririx.ui.adapter.BrandWallAdapter;
import com.briririx.ui.bean.BrandBean;
import com.briririx.ui.presenter.RecommendBrandPresenter;
import com.briririx.ui.view.pullableview.PullToRefreshLayout;
import com.briririx.ui.view.pullableview.PullableGridView;

import java.util.ArrayList;

import per.sue.gear2.presenter.ListPresenter;

/**
 * 推荐品牌 -》品牌墙
 */
public class BrandWallFragment extends HeaderViewPagerFragment
        implements ListPresenter.ListResultView<ArrayList<BrandBean>> {


    @Bind(R.id.pull_icon)
    ImageView pullIcon;
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.state_tv)
    TextView stateTv;
    @Bind(R.id.state_iv)
    ImageView stateIv;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.fragment_brand_wall)
    PullableGridView fragmentBrandWall;

    @Bind(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @Bind(R.id.brand_wall_refresh_view)
    PullToRefreshLayout brandWallRefreshView;

    /**
     * User id read from the "userid" argument in onInitialize and passed to the presenter.
     */
    String mUserId;

    private RecommendBrandPresenter recommendBrandPresenter;

    BrandWallAdapter mAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_brand_wall;
    }

    public static BrandWallFragment getInstance(String mUserId) {
        BrandWallFragment fragment = new BrandWallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userid", mUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        // Reads the key written by getInstance; it is null if the fragment was created any other
        // way.
        mUserId = (String) getArguments().get("userid");

        recommendBrandPresenter = new RecommendBrandPresenter(getActivity(), this);
        recommendBrandPresenter.setUserId(mUserId);
        // Flag, type and user id are all set before the first request at refreshWithLoading, which
        // depends on them.
        recommendBrandPresenter.setFlag(1);
        recommendBrandPresenter.setType("");

        mAdapter = new BrandWallAdapter(getActivity());
        fragmentBrandWall.setAdapter(mAdapter);


        brandWallRefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more is switched back on at each refresh before the new request starts.
                brandWallRefreshView.setLoadMore(true);
                recommendBrandPresenter.refresh();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                recommendBrandPresenter.loadMore();
            }
        });
        // The first load starts only after the adapter and refresh listener are in place.
        recommendBrandPresenter.refreshWithLoading();

    }

    @Override
    public View getScrollableView() {
        return fragmentBrandWall;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root returned by super, so the @Bind fields stay null until this
        // line.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first and then the pending request is cancelled, so no late callback
        // arrives after destroy.
        ButterKnife.unbind(this);
        recommendBrandPresenter.cancelRequest();
    }

    @Override
    public void onSuccessRefresh(ArrayList<BrandBean> msg) {
        mAdapter.setData(msg);
        // After a successful refresh the pull gesture is turned off; refreshFinish is not called
        // here.
        brandWallRefreshView.setPullRefresh(false);

    }

    @Override
    public void onSuccessLoadModre(ArrayList<BrandBean> msg) {

        mAdapter.addData(msg);
        // Appends the page and closes the load-more footer with SUCCEED.
        brandWallRefreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
    }

    @Override
    public void onLoadFailed() {
        // Only delegates to the base class.
        super.onLoadFailed();
    }
}
