/*
 * Shows a pull-to-refresh, paged list of activities of one type, filtered by the logged-in user's
 * id when there is one. A presenter fetches the pages and reports back through onSuccessRefresh,
 * onSuccessLoadModre and onError. These callbacks update the adapter, the load-more flag and the
 * multi-state view, which can show content, empty or error. Tapping a row opens the activity's
 * details page in a web view built from the row's id.
 */
package com.briririx.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briririx.ui.R;
import com.briririx.ui.activity.WebViewActivity;
import com.briririx.ui.adapter.ActivityListAdapter;
import com.briririx.ui.api.BaseUrl;
import com.briririx.ui.app.Constants;
import com.briririx.ui.base.BriririxFragment;
import com.briririx.ui.bean.ActivityBean;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.preference.AppPrefrences;
import com.briririx.ui.preference.Preferences;
import com.briririx.ui.presenter.ActivityListPersenter;
import com.briririx.ui.utils.LogUtils;
import com.briririx.ui.view.MultiStateView;
import com.briririx.ui.view.pullableview.PullToRefreshLayout;
import com.briririx.ui.view.pullableview.PullableListView;

import java.util.ArrayList;

import per.sue.gear2.presenter.ListPresenter;

public class ActivityListFragment extends BriririxFragment implements ListPresenter.ListResultView<ArrayList<ActivityBean>> {
    @Bind(R.id.annunciate_list_view)
    PullableListView mListView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.multiStateView_detail)
    MultiStateView mMSV;

    private ActivityListPersenter mListPersenter;
    private ActivityListAdapter mAdapter;
    /**
     * True only while the last response returned a full page, so a further page may exist; it
     * gates loadMore.
     */
    private boolean mIsMore;
    /**
     * Read from the "type" argument that getInstance stores; it is passed to the presenter to
     * choose which list to fetch.
     */
    private int mType;
    /**
     * Null when logged out; it is refreshed on each resume so the presenter follows logins and
     * logouts.
     */
    private String mUserID;


    /**
     * Use this factory rather than the constructor, because onInitialize reads the "type" argument
     * and would fail without arguments.
     */
    public static ActivityListFragment getInstance(int type) {
        ActivityListFragment activityListFragment = new ActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        activityListFragment.setArguments(bundle);
        return activityListFragment;
    }

    /**
     * Relies on mListPersenter having been created in onInitialize; it only updates the user id
     * and does not refetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        mListPersenter.setUserID(mUserID);

    }

    private void getUserInfo() {
        if (AppPrefrences.getInstance(getActivity()).isLogined()) {
            UserBean userBean = Preferences.getUserBean(getActivity());
            mUserID = userBean.getId();
        } else {
            mUserID = null;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_activity_list;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        // The user id and type are both set before refreshWithLoading, so the first request
        // already carries them.
        mType = getArguments().getInt("type");
        getUserInfo();
        mListPersenter = new ActivityListPersenter(getActivity(), this);
        mListPersenter.setType(mType);
        mListPersenter.setUserID(mUserID);
        mListPersenter.refreshWithLoading();

        mAdapter = new ActivityListAdapter(getActivity());
        mListView.setAdapter(mAdapter);

        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                mListPersenter.refresh();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // When the last page was short, the pull-up is closed at once so its indicator
                // does not keep spinning.
                if (mIsMore) {
                    mListPersenter.loadMore();
                } else {
                    refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any failure, such as a position with no data, is logged rather than allowed to
                // crash the click handler.
                try {
                    String activityId = mAdapter.getData(position).getID();
                    WebViewActivity.getInstance(getContext(), BaseUrl.GET_ACTIVITY_DETAILS_H5_URL + "?soure=activity_details&version=" + Constants.WEB_VERSION + "&ID=" + activityId);

                } catch (Exception e) {
                    LogUtils.e("MX", "活动详情 onItemClick error:" + e.getMessage());
                }


            }
        });

        mMSV.setOnMultiStateViewClickListener(new MultiStateView.OnMultiStateViewClickListener() {
            @Override
            public void onRetry(int Type) {
                mListPersenter.refresh();
            }
        });
    }

    @Override
    public void onSuccessRefresh(ArrayList<ActivityBean> msg) {
        refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
        // A response of at least PAGE_SIZE items means a full page, so more may follow. If
        // PAGE_SIZE were 20, 20 items would set the flag to true and 7 items would set it to
        // false.
        mIsMore = msg.size() >= Constants.PAGE_SIZE ? true : false;
        mAdapter.setData(msg);

        // The state is decided from the adapter after setData, so an empty refresh shows the empty
        // view.
        if (mAdapter.getCount() == 0) {
            mMSV.setViewState(MultiStateView.STATE_EMPTY);
        } else {
            mMSV.setViewState(MultiStateView.STATE_CONTENT);
        }


    }

    @Override
    public void onSuccessLoadModre(ArrayList<ActivityBean> msg) {
        refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        // Only a short page clears the flag. A full page leaves it unchanged, and it is already
        // true, because a load-more only runs when it is set.
        if (msg.size() < Constants.PAGE_SIZE) {
            mIsMore = false;
        }
        mAdapter.addData(msg);
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        LogUtils.e("MX", " 活動 onError code:" + code + " mss" + message);
        // Existing rows stay visible on failure; the error view only replaces an empty list.
        if (mAdapter.getCount() == 0) {
            mMSV.setViewState(MultiStateView.STATE_ERROR);
        }
    }

    @Override
    public void onDestroyView() {
        // The pending request is cancelled before the bindings are released, because the result
        // callbacks write to the bound views.
        mListPersenter.cancelRequest();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the inflated root; onDestroyView undoes this with unbind.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
