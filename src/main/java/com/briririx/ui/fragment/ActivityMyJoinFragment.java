/*
 * Lists the activities the logged-in user has joined, with pull-to-refresh, load-more and a
 * multi-state view for loading, empty, error and content. An ActivityListPersenter set to type 2
 * and given the current user's id fetches the pages. It reports back through the ListResultView
 * callbacks, which fill ActivityListAdapter and choose the view state. query runs on every
 * onResume and on retry with a loading state, and on pull-down without one; with no stored user it
 * shows an empty list and sends no request. mIsMore follows the page sizes and decides whether
 * pull-up asks for another page.
 */
package com.briririx.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.briririx.ui.R;
import com.briririx.ui.activity.WebViewActivity;
import com.briririx.ui.adapter.ActivityListAdapter;
import com.briririx.ui.api.BaseUrl;
import com.briririx.ui.app.Constants;
import com.briririx.ui.base.BriririxFragment;
import com.briririx.ui.bean.ActivityBean;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.preference.Preferences;
import com.briririx.ui.presenter.ActivityListPersenter;
import com.briririx.ui.utils.LogUtils;
import com.briririx.ui.view.MultiStateView;
import com.briririx.ui.view.pullableview.PullToRefreshLayout;
import com.briririx.ui.view.pullableview.PullableListView;

import java.util.ArrayList;

import per.sue.gear2.presenter.ListPresenter;

/**
 * 活动 -> 我的参与
 */
public class ActivityMyJoinFragment extends BriririxFragment implements ListPresenter.ListResultView<ArrayList<ActivityBean>> {
    /** ActivityListPersenter 的类型: 我的参与 */
    private static final int TYPE_MY_JOIN = 2;

    private PullableListView mListView;
    private PullToRefreshLayout refreshView;
    private MultiStateView mMSV;

    private ActivityListPersenter mPresenter;
    private ActivityListAdapter mAdapter;
    /**
     * True while the last page received was full; once false, pull-up stops sending requests.
     */
    private boolean mIsMore;

    public static ActivityMyJoinFragment getInstance() {
        return new ActivityMyJoinFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_activity_list;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        // Views are looked up through getView(), so this only works once the fragment's view
        // exists.
        mListView = (PullableListView) getView().findViewById(R.id.annunciate_list_view);
        refreshView = (PullToRefreshLayout) getView().findViewById(R.id.refresh_view);
        mMSV = (MultiStateView) getView().findViewById(R.id.multiStateView_detail);
        mPresenter = new ActivityListPersenter(getActivity(), this);
        mPresenter.setType(TYPE_MY_JOIN);
        mAdapter = new ActivityListAdapter(getActivity());
        mListView.setAdapter(mAdapter);

        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                query(false);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // With no more pages expected, the pull-up gesture is ended at once without a
                // request.
                if (mIsMore) {
                    mPresenter.loadMore();
                } else {
                    refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as the adapter index; the activity id is
                // appended to the H5 detail URL opened in WebViewActivity.
                String activityId = mAdapter.getData(position).getID();
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_ACTIVITY_DETAILS_H5_URL + "?soure=activity_details&version=" + Constants.WEB_VERSION + "&ID=" + activityId);
            }
        });

        mMSV.setOnMultiStateViewClickListener(new MultiStateView.OnMultiStateViewClickListener() {
            @Override
            public void onRetry(int Type) {
                query(true);
            }
        });
    }

    /**
     * 每次显示时按当前登录用户查询 (登录后返回也会刷新)
     */
    @Override
    public void onResume() {
        super.onResume();
        query(true);
    }

    /**
     * 未登录时没有参与的活动
     */
    private void query(boolean withLoading) {
        UserBean userBean = Preferences.getUserBean(getActivity());
        if (userBean == null) {
            // Ends any pull-down in progress and replaces the adapter data with an empty list, so
            // no list stays on screen without a user.
            refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
            mAdapter.setData(new ArrayList<ActivityBean>());
            mMSV.setViewState(MultiStateView.STATE_EMPTY);
            return;
        }
        // The user id is set again on each query, because the stored user can differ from one
        // resume to the next.
        mPresenter.setUserID(userBean.getId());
        if (withLoading) {
            mPresenter.refreshWithLoading();
        } else {
            mPresenter.refresh();
        }
    }

    @Override
    public void showLoading() {
        // Besides the base loading, the multi-state view switches to its loading state until
        // onSuccessRefresh or onError replaces it.
        super.showLoading();
        mMSV.setViewState(MultiStateView.STATE_LOADING);
    }

    @Override
    public void onSuccessRefresh(ArrayList<ActivityBean> msg) {
        refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
        // For a page size of 10, a page of 10 items keeps load-more on and a page of 7 turns it
        // off.
        mIsMore = msg.size() >= Constants.PAGE_SIZE;
        mAdapter.setData(msg);
        mMSV.setViewState(mAdapter.getCount() == 0 ? MultiStateView.STATE_EMPTY : MultiStateView.STATE_CONTENT);
    }

    @Override
    public void onSuccessLoadModre(ArrayList<ActivityBean> msg) {
        refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        // loadMore is only sent while mIsMore is true, so a full page leaves it true and a short
        // page ends paging.
        if (msg.size() < Constants.PAGE_SIZE) {
            mIsMore = false;
        }
        mAdapter.addData(msg);
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        LogUtils.e("MX", "我的参与 onError code:" + code + " msg:" + message);
        // Both gestures are finished because the failed request may have been either one; the
        // error state replaces the list only when it is empty, so a failed load-more keeps the
        // items already shown.
        refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
        refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        if (mAdapter.getCount() == 0) {
            mMSV.setViewState(MultiStateView.STATE_ERROR);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter's request is cancelled before the views are released.
        mPresenter.cancelRequest();
        super.onDestroyView();
    }
}
