/*
 * Shows a pull-to-refresh list of brands that RecommendBrandPresenter loads page by page and
 * reports back through the ListResultView callbacks. onInitialize reads the mode and type
 * arguments and resolves the user id. It then wires the refresh, load-more, item-click and retry
 * listeners, and either shows the empty state or starts the first load. A refresh replaces the
 * adapter data, sets the multi-state view to empty or content, and uses the page size to decide
 * whether another page may exist; a load-more appends. The views are bound by ButterKnife in
 * onCreateView and released in onDestroyView.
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
import com.briririx.ui.activity.BrandSpaceActivity;
import com.briririx.ui.adapter.RecommendBrandAdapter;
import com.briririx.ui.app.Constants;
import com.briririx.ui.base.BriririxFragment;
import com.briririx.ui.bean.BrandBean;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.preference.AppPrefrences;
import com.briririx.ui.preference.Preferences;
import com.briririx.ui.presenter.RecommendBrandPresenter;
import com.briririx.ui.utils.LogUtils;
import com.briririx.ui.view.MultiStateView;
import com.briririx.ui.view.pullableview.PullToRefreshLayout;
import com.briririx.ui.view.pullableview.PullableListView;

import java.util.ArrayList;

import per.sue.gear2.presenter.ListPresenter;

/**
 * Description: 推荐品牌列表
 */
public class RecommendBrandListFragment extends BriririxFragment implements ListPresenter.ListResultView<ArrayList<BrandBean>>{

    @Bind(R.id.recommend_brand_list_view)
    PullableListView recommendBrandListView;

    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    @Bind(R.id.multiStateView_detail)
    MultiStateView mMSV;

    private String mType;
    private RecommendBrandAdapter recommendBrandAdapter;
    private RecommendBrandPresenter recommendBrandPresenter;

    /**
     * Only onSuccessRefresh changes this flag; while it is false, a pull to load more sends no
     * request.
     */
    private boolean mIsMore = true;//是否还有下一页

    private String mUserID;

    /**
     * Read from the "mode" argument; when it is non-zero, getUserInfo takes the id from the
     * logged-in user, and mode 1 with no user shows the empty state instead of loading.
     */
    private int mMode; // 非0时按登录用户加载

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the login state on resume keeps mUserID current, but the presenter only
        // receives the new value on the next retry.
        getUserInfo();

    }

    private void getUserInfo() {
        // In mode 0 mUserID is left as it is, so the presenter is given no user id unless one was
        // set earlier.
        if (mMode != 0) {
            if (AppPrefrences.getInstance(getActivity()).isLogined()) {
                UserBean userBean = Preferences.getUserBean(getActivity());
                mUserID = userBean.getId();
            } else {
                mUserID = null;
            }
        }
    }

    /**
     * 创建品牌列表实例
     *
     * @param type 品牌分类
     * @param mode 跳转标志
     */
    public static RecommendBrandListFragment getInstance(int mode, String type){
        RecommendBrandListFragment fragment = new RecommendBrandListFragment();
        Bundle bundle = new Bundle();
        // These keys must match the reads in onInitialize, which expects the arguments set here.
        bundle.putInt("mode", mode);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recommend_brand_list;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        // Needs non-null arguments, as set by getInstance; a missing "mode" reads as 0.
        mType = (String) getArguments().get("type");
        mMode = getArguments().getInt("mode");
        LogUtils.d("MX", "type - " + mType);
        getUserInfo();
        recommendBrandPresenter = new RecommendBrandPresenter(getContext(), this);
        // Set before any request, so the first load already uses the resolved id (null when logged
        // out or in mode 0).
        recommendBrandPresenter.setUserId(mUserID);
        recommendBrandPresenter.setType(mType);
        recommendBrandAdapter = new RecommendBrandAdapter(getActivity());
        recommendBrandListView.setAdapter(recommendBrandAdapter);
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                recommendBrandPresenter.refresh();
            }
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Example: if the last refresh returned fewer than Constants.PAGE_SIZE items,
                // mIsMore is false, so pulling up just ends the animation with SUCCEED.
                if (mIsMore) {
                    recommendBrandPresenter.loadMore();
                } else { // 没有下一页
                    refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
            }
        });
        recommendBrandListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.d("MX", "recommendBrandAdapter.getItem(position).getID() - " + recommendBrandAdapter.getItem(position).getID());
                // position indexes the adapter directly, and the brand's ID is what the brand
                // space screen is opened with.
                startActivity(BrandSpaceActivity.startIntent(getActivity(), recommendBrandAdapter.getItem(position).getID()));
            }
        });
        mMSV.setOnMultiStateViewClickListener(new MultiStateView.OnMultiStateViewClickListener() {
            @Override
            public void onRetry(int Type) {
                // Pushes the latest mUserID, possibly updated by onResume, before reloading.
                recommendBrandPresenter.setUserId(mUserID);
                recommendBrandPresenter.refresh();
            }
        });
        // Mode 1 needs a logged-in user, so without one the empty state is shown and no request is
        // made.
        if (mMode == 1 && mUserID == null) { // 模式1且未登录
            mMSV.setViewState(MultiStateView.STATE_EMPTY);
        } else {
            recommendBrandPresenter.refreshWithLoading();
        }
    }

    @Override
    public void onSuccessLoadModre(ArrayList<BrandBean> brandBeen) {
        // Ends the load-more animation before the new page is appended after the existing items.
        refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        recommendBrandAdapter.addData(brandBeen);
    }

    @Override
    public void onSuccessRefresh(ArrayList<BrandBean> brandBeen) {
        refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
        // A full page of Constants.PAGE_SIZE items keeps mIsMore true; one item fewer sets it
        // false.
        mIsMore = brandBeen.size() >= Constants.PAGE_SIZE;
        recommendBrandAdapter.setData(brandBeen);
        // The count is checked after setData, so a refresh that returns no items shows the empty
        // state.
        if (recommendBrandAdapter.getCount() == 0) {
            mMSV.setViewState(MultiStateView.STATE_EMPTY);
        } else {
            mMSV.setViewState(MultiStateView.STATE_CONTENT);
        }
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // The error state replaces the list only when nothing is shown; items that are already
        // loaded stay visible.
        if (recommendBrandAdapter.getCount() == 0) {
            mMSV.setViewState(MultiStateView.STATE_ERROR);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the outstanding request before ButterKnife.unbind nulls the bound view fields.
        recommendBrandPresenter.cancelRequest();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the three @Bind fields from the root view that super inflated.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
