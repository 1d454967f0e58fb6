/*
 * Shows a pull-to-refresh, paged grid of showcase items, which the presenter fetches with type 2.
 * The result callbacks fill the adapter, track whether another page may exist and switch the
 * multi-state view between content and empty. Tapping an item opens its content details. Tapping
 * the user area inside an item opens that member's home page, with the item's position read from
 * the tapped view's tag.
 */
package com.briririx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briririx.ui.R;
import com.briririx.ui.activity.PersonHomeActivity;
import com.briririx.ui.activity.RedContentDetailsActivity;
import com.briririx.ui.adapter.RecommendListAdapter;
import com.briririx.ui.app.Constants;
import com.briririx.ui.base.BriririxFragment;
import com.briririx.ui.bean.VideoImageBean;
import com.briririx.ui.presenter.RecommendPersenter;
import com.briririx.ui.utils.LogUtils;
import com.briririx.ui.view.MultiStateView;
import com.briririx.ui.view.PullableHeaderFooterGridView;
import com.briririx.ui.view.pullableview.PullToRefreshLayout;

import java.util.ArrayList;

import per.sue.gear2.presenter.ListPresenter;

public class ActivityShowFragment extends BriririxFragment implements ListPresenter.ListResultView<ArrayList<VideoImageBean>> {
    @Bind(R.id.recommend_pull_gride)
    PullableHeaderFooterGridView mGridView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.multiStateView_detail)
    MultiStateView mMSV;
    private RecommendPersenter mPersenter;
    /**
     * True only after a response of at least PAGE_SIZE items; onLoadMore checks it before asking
     * for the next page.
     */
    private boolean mIsMore;
    private RecommendListAdapter mAdapter;

    public static ActivityShowFragment getInstance() {
        return new ActivityShowFragment();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_activity_show;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        mPersenter = new RecommendPersenter(getActivity(), this);
        // Type 2 selects the showcase feed from the presenter's recommendation source.
        mPersenter.setType(2);

        // The adapter is attached before refreshWithLoading, so onSuccessRefresh always has an
        // adapter to fill.
        mAdapter = new RecommendListAdapter(getActivity());
        mGridView.setAdapter(mAdapter);
        mPersenter.refreshWithLoading();

        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                mPersenter.refresh();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // With no more pages, the pull-up still has to be finished so its indicator does
                // not stay in the loading state.
                if (mIsMore) {
                    mPersenter.loadMore();
                } else {
                    refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
            }
        });

        mMSV.setOnMultiStateViewClickListener(new MultiStateView.OnMultiStateViewClickListener() {
            @Override
            public void onRetry(int Type) {
                // The view shows the loading state right away, because onSuccessRefresh is the
                // only place that moves it to content or empty.
                mMSV.setViewState(MultiStateView.STATE_LOADING);
                mPersenter.refresh();
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's ID and type value are read from the adapter at the tapped position
                // and passed to the details screen.
                ActivityShowFragment.this.startActivity(RedContentDetailsActivity.startIntent(ActivityShowFragment.this.getActivity(), mAdapter.getItem(position).getID(), mAdapter.getItem(position).getE_TypeVal()));

            }
        });


        mAdapter.setItemUserOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The adapter must tag each user view with its Integer position. A missing or
                    // non-Integer tag, or a bad position, is caught below and logged instead of
                    // crashing.
                    int position = (Integer) v.getTag();
                    Intent intent = PersonHomeActivity.startIntent(ActivityShowFragment.this.getActivity(), mAdapter.getItem(position).getE_MemberID());
                    ActivityShowFragment.this.getActivity().startActivity(intent);
                } catch (Exception e) {
                    LogUtils.e("MX", "setItemUserOnClickListener error:" + e.getMessage());

                }

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPersenter.cancelRequest();
        ButterKnife.unbind(this);
    }


    @Override
    public void onSuccessRefresh(ArrayList<VideoImageBean> msg) {
        refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
        // For example, if PAGE_SIZE were 20, a first page of 20 items would allow a load-more,
        // while 12 items would not.
        mIsMore = msg.size() >= Constants.PAGE_SIZE ? true : false;
        mAdapter.setData(msg);
        // The state is checked after setData, so a refresh that returns no items switches to the
        // empty view.
        if (mAdapter.getCount() == 0) {
            mMSV.setViewState(MultiStateView.STATE_EMPTY);
        } else {
            mMSV.setViewState(MultiStateView.STATE_CONTENT);
        }
    }

    @Override
    public void onSuccessLoadModre(ArrayList<VideoImageBean> msg) {
        refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        // A short page marks the end of the data. Because a load-more only starts while the flag
        // is true, a full page leaves it true.
        if (msg.size() < Constants.PAGE_SIZE) {
            mIsMore = false;
        }
        mAdapter.addData(msg);
    }
}
