/*
 * Shows one brand's home tab inside a header view pager. The header holds an optional video, a
 * horizontal row of fans and three box buttons, and below it sits a paged grid of recommended
 * items. onInitialize reads the brand id, builds the header, attaches the adapters, starts the
 * first request through RecommendPersenter and registers listeners. The presenter answers through
 * onSuccessRefresh, onSuccessLoadModre and onError, which fill the grid and close the footer
 * spinner. setData fills the header from BrandDetails and must only be called after onInitialize,
 * because it uses the header views and mFansAdapter created there.
 */
package com.briririx.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.briririx.ui.R;
import com.briririx.ui.activity.PersonHomeActivity;
import com.briririx.ui.activity.RedContentDetailsActivity;
import com.briririx.ui.activity.WebViewActivity;
import com.briririx.ui.adapter.FansAdapter;
import com.briririx.ui.adapter.RecommendListAdapter;
import com.briririx.ui.api.BaseUrl;
import com.briririx.ui.app.Constants;
import com.briririx.ui.bean.BrandDetails;
import com.briririx.ui.bean.VideoImageBean;
import com.briririx.ui.presenter.RecommendPersenter;
import com.briririx.ui.utils.LogUtils;
import com.briririx.ui.view.MyHorizontalListView;
import com.briririx.ui.view.MyTextView;
import com.briririx.ui.view.PullableHeaderFooterGridView;
import com.briririx.ui.view.pullableview.PullToRefreshLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;

import per.sue.gear2.presenter.ListPresenter;

/**
 * @Description：品牌详情 -> Home
 */
public class BrandHomeFragment extends HeaderViewPagerFragment implements ListPresenter.ListResultView<ArrayList<VideoImageBean>>, View.OnClickListener {
    /**
     * Grid whose leading positions belong to the header added in initHeadView, so item clicks must
     * subtract that offset.
     */
    @Bind(R.id.fans_show_gridview)
    PullableHeaderFooterGridView mGridview;
    private BrandDetails mData;
    private MyHorizontalListView mHListView;
    private FansAdapter mFansAdapter;
    private JCVideoPlayerStandard mVideoPlayer;
    private RecommendPersenter mVideoPersenter;
    private String mID;
    private RecommendListAdapter recommendListAdapter;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    /**
     * Starts true so the first load-more is allowed, and becomes false once a page returns fewer
     * than Constants.PAGE_SIZE items.
     */
    private boolean mIsMore = true;
    private MyTextView mTvVideo;
    private LinearLayout mLlNetRed;

    /**
     * The id stored under "id" is read back in onInitialize, so the fragment must be created
     * through this factory.
     */
    public static BrandHomeFragment getInstance(String id){
        BrandHomeFragment fragment = new BrandHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a brand without a video hides both the player
     * and its label; setUp is still called with that URL either way. The fans row is only ever
     * hidden here; it is never set visible again.
     */
    public void setData(BrandDetails data) {
        this.mData = data;
        LogUtils.d("MX","video url-"+mData.getE_Video());
        mVideoPlayer.setVisibility(TextUtils.isEmpty(mData.getE_Video())?View.GONE:View.VISIBLE);
        mTvVideo.setVisibility(TextUtils.isEmpty(mData.getE_Video())?View.GONE:View.VISIBLE);
        mVideoPlayer.setUp(mData.getE_Video(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");

        mFansAdapter.setData(mData.getE_RATE_MEMBER());
        if (mFansAdapter.getCount() == 0) {
            mLlNetRed.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_brand_home;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        // Needs the arguments bundle from getInstance; without it getArguments() is null and this
        // line throws.
        mID = getArguments().getString("id");
        // Order matters: initViews creates mHListView, which initData gives an adapter, and
        // initEvents then registers listeners on both adapters.
        initViews();
        initData();
        initEvents();
    }

    private void initViews() {
        // Pull-down refresh is turned off, so the list only grows through load-more at the bottom.
        refreshView.setPullRefresh(false);
        initHeadView();
    }

    private void initData() {
        mFansAdapter = new FansAdapter(getActivity());
        mHListView.setAdapter(mFansAdapter);
        recommendListAdapter = new RecommendListAdapter(getActivity());
        mGridview.setAdapter(recommendListAdapter);

        mVideoPersenter = new RecommendPersenter(getActivity(), this);
        // Type and brand id are set before refreshWithLoading, because that call sends the first
        // request with them.
        mVideoPersenter.setType(1);
        mVideoPersenter.setBrandId(mID);
        mVideoPersenter.refreshWithLoading();
    }

    private void initEvents() {
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                mVideoPersenter.refresh();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                if (mIsMore) {
                    mVideoPersenter.loadMore();
                } else {
                    // No request is made, but the footer is still closed so the load-more
                    // indicator does not stay open.
                    refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
            }
        });

        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the first two grid positions belong to the header
                if (position >= 2) {
                    // The grid position is shifted by the header offset before indexing the
                    // adapter; for example, position 5 maps to item 3.
                    startActivity(RedContentDetailsActivity.startIntent(getActivity(), recommendListAdapter.getData(position - 2).getID(),recommendListAdapter.getData(position - 2).getE_TypeVal()));
                }
            }
        });
        recommendListAdapter.setItemUserOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The tag is read directly as an adapter index with no header offset. A
                    // missing tag, a bad cast or an out-of-range index is caught and only logged.
                    int postion = (Integer) v.getTag();
                    getActivity().startActivity(PersonHomeActivity.startIntent(getActivity(), recommendListAdapter.getData(postion).getE_MemberID()));
                } catch (Exception e) {
                    LogUtils.e("MX", "setItemUserOnClickListener error:" + e.getMessage());
                }
            }
        });
        mHListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here the position indexes mFansAdapter directly, because this list has no
                // header.
                getActivity().startActivity(PersonHomeActivity.startIntent(getActivity(), mFansAdapter.getData(position).getID()));
            }
        });
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        super.onError(errorCode, errorMsg);
        // Any error closes the load-more footer with SUCCEED, so the spinner stops even after a
        // failed page.
        refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
    }

    private void initHeadView() {
        // Inflated with no parent and then added as a grid header. This runs from initViews,
        // before initData sets the grid adapter.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_brand_home, null);
        mTvVideo = (MyTextView) headView.findViewById(R.id.brand_home_video_tv);
        mHListView = (MyHorizontalListView) headView.findViewById(R.id.brand_home_hlist_view);
        mLlNetRed = (LinearLayout) headView.findViewById(R.id.brand_home_net_red_rl);
        mVideoPlayer = (JCVideoPlayerStandard) headView.findViewById(R.id.brand_custom_videoplayer_standard);
        headView.findViewById(R.id.brand_home_treasure_chest1_rl).setOnClickListener(this);
        headView.findViewById(R.id.brand_home_treasure_chest2_rl).setOnClickListener(this);
        headView.findViewById(R.id.brand_home_treasure_chest3_rl).setOnClickListener(this);
        mGridview.addHeaderView(headView);
    }

    @Override
    public void onSuccessRefresh(ArrayList<VideoImageBean> result) {
        recommendListAdapter.setData(result);
        // A short page ends paging. A page of exactly PAGE_SIZE items leaves mIsMore true, so one
        // more load-more request is still made.
        mIsMore = result.size() >= Constants.PAGE_SIZE;
        refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
    }

    @Override
    public void onSuccessLoadModre(ArrayList<VideoImageBean> result) {
        // Uses the same rule as onSuccessRefresh, but the page is appended to the items already
        // shown.
        mIsMore = result.size() >= Constants.PAGE_SIZE;
        recommendListAdapter.addData(result);
        refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
    }

    @Override
    public View getScrollableView() {
        return mGridview;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.brand_home_treasure_chest1_rl: //品牌-宝箱1
                openBox(1);
                break;
            case R.id.brand_home_treasure_chest2_rl: //品牌-宝箱2
                openBox(2);
                break;
            case R.id.brand_home_treasure_chest3_rl: //品牌-宝箱3
                openBox(3);
                break;
        }
    }
    /**
     * Builds the box page URL from the brand id and slot number; for example, id "42" and slot 2
     * give GET_BRAND_BOX_URL + "?ID=42&VL=2". The id is not URL-encoded.
     */
    public void openBox(int postion){
        LogUtils.d("MX","openBox - "+postion);
        String url = BaseUrl.GET_BRAND_BOX_URL + "?ID=" + mID + "&VL=" + postion;
        WebViewActivity.getInstance( getActivity(),url);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every player when the fragment is paused, so the video does not keep
        // playing after it leaves the screen.
        JCVideoPlayerStandard.releaseAllVideos();
    }

    /**
     * Returns the video library's back-press result, so a caller can let the player handle back
     * first.
     */
    public boolean onBackPressed() {
        return JCVideoPlayer.backPress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending presenter request so that its callbacks do not reach views that are
        // being destroyed.
        mVideoPersenter.cancelRequest();
    }
}
