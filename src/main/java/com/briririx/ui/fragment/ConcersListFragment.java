/*
 * Shows a paged, pull-to-refresh list of ConcersBean rows that ConcersPersenter loads for a tag id
 * and a user id read from the fragment arguments. request() reads those arguments and builds fresh
 * presenters. onInitialize, onResume and the retry handler each call request() before
 * refreshWithLoading, so every reload they start runs on a newly configured presenter. Results
 * come back through the ListResultView callbacks, which fill the adapter, track whether more pages
 * exist, and switch the MultiStateView between loading, empty, content and error. Row menu clicks
 * open the gift, detail or profile screens, send a concern request, or open the share board.
 */
package com.briririx.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briririx.ui.R;
import com.briririx.ui.activity.PersonHomeActivity;
import com.briririx.ui.activity.RedContentDetailsActivity;
import com.briririx.ui.activity.SongLiActivity;
import com.briririx.ui.adapter.ConcersRedManAdapter;
import com.briririx.ui.app.Constants;
import com.briririx.ui.bean.ConcersBean;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.preference.Preferences;
import com.briririx.ui.presenter.CommonPresenter;
import com.briririx.ui.presenter.ConcersPersenter;
import com.briririx.ui.third.UmengHelper;
import com.briririx.ui.utils.ToastUtils;
import com.briririx.ui.view.MultiStateView;
import com.briririx.ui.view.pullableview.PullToRefreshLayout;
import com.briririx.ui.view.pullableview.PullableListView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import per.sue.gear2.presenter.ListPresenter;
import per.sue.gear2.presenter.OnObjectListener;

public class ConcersListFragment extends HeaderViewPagerFragment implements ListPresenter.ListResultView<ArrayList<ConcersBean>> {

    /**
     * Filled by ConcersListFragment$$ViewBinder and set back to null when ButterKnife.unbind runs
     * in onDestroyView.
     */
    @Bind(R.id.concers_list_view)
    PullableListView mListView;

    @Bind(R.id.concers_pager_status)
    MultiStateView mConcersPagerStatus;
    /**
     * Becomes false once a page arrives with fewer than Constants.PAGE_SIZE items. onLoadMore then
     * ends the gesture without sending a request. Only onSuccessRefresh can set it back to true.
     */
    private boolean mIsMore = true;

    ConcersRedManAdapter mConcersAdapter;
    ConcersPersenter mConcersPersenter;
    @Bind(R.id.concer_swip_refresh)
    PullToRefreshLayout mConcerSwipRefresh;
    private String userId;
    private CommonPresenter mCommonPresenter;
    /**
     * Holds "0" or "1" depending on which factory built the fragment. "1" means the list belongs
     * to a user id passed in, and pull refresh is turned off.
     */
    private String mPostion;

    /**
     * Static, so it is shared by every instance. Each request() overwrites it with this fragment's
     * tag id just before passing it to the presenter.
     */
    private static int REQUEST_TAG = 0;


    /**
     * Stores postion "0", so request() takes the user id from the stored login, or uses "" when no
     * user is stored.
     */
    public static ConcersListFragment getInstance(Context context, int tagId) {
        ConcersListFragment mConcersFragment = new ConcersListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tagid", tagId);
        bundle.putString("postion", "0");
        mConcersFragment.setArguments(bundle);
        return mConcersFragment;
    }

    /**
     * Each resume rebuilds the presenters and reloads with the loading state, so the list is
     * fetched again whenever the fragment comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        request();
        mConcersPersenter.refreshWithLoading();
    }

    /**
     * Stores postion "1" together with the given user id, so request() uses that id and disables
     * pull refresh.
     */
    public static ConcersListFragment getInstance(String userId, int tagId) {
        ConcersListFragment mConcersFragment = new ConcersListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mId", userId);
        bundle.putInt("tagid", tagId);
        bundle.putString("postion", "1");
        mConcersFragment.setArguments(bundle);
        return mConcersFragment;
    }



    @Override
    public int getLayoutResId() {
        return R.layout.fragment_concers_list;
    }


    /**
     * request() runs first so that both presenters exist before any listener can fire and before
     * the final refreshWithLoading.
     */
    @Override
    public void onInitialize(@Nullable Bundle bundle) {
        request();
        mConcersAdapter = new ConcersRedManAdapter(getActivity());
        mListView.setAdapter(mConcersAdapter);


        mConcerSwipRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A fresh first page may be followed by more pages, so load more is switched back
                // on before the refresh.
                mConcerSwipRefresh.setLoadMore(true);
                mConcersPersenter.refresh();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // After a short page, the gesture is closed at once with SUCCEED and no request is
                // sent.
                if (mIsMore) {
                    mConcersPersenter.loadMore();
                } else { //关闭加载更多
                    mConcerSwipRefresh.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
            }

        });
        mConcersPagerStatus.setOnMultiStateViewClickListener(new MultiStateView.OnMultiStateViewClickListener() {
            @Override
            public void onRetry(int Type) {
                // Shows the loading state, then rebuilds the presenters and reloads from the first
                // page.
                mConcersPagerStatus.setViewState(MultiStateView.STATE_LOADING);
                request();
                mConcersPersenter.refreshWithLoading();
            }
        });
        mConcersAdapter.setConcersMenuClickListener(new ConcersRedManAdapter.ConcersMenuClickListener() {
            @Override
            public void onClickGift(View view, ConcersBean bean) {
                Intent intent = new Intent(getActivity(), SongLiActivity.class);
                intent.putExtra("TMID", bean.getE_MemberID());
                intent.putExtra("TYPE", bean.getE_TypeVal());
                intent.putExtra("OID", bean.getID());
                startActivity(intent);
            }

            @Override
            public void onClickComment(View view, ConcersBean bean) {
                getActivity().startActivity(RedContentDetailsActivity.startIntent(getContext(), bean.getID(), bean.getE_TypeVal()));
            }

            @Override
            public void onClickCollect(View view, final ConcersBean bean) {
                // Passes the bean's member id, its creator, the fixed value 1, the current userId
                // and the bean's name.
                mCommonPresenter.concern(
                        bean.getE_MemberID(),
                        bean.getE_CreateUser(),
                        1,
                        userId,
                        bean.getE_Name(), new OnObjectListener<String>() {
                    @Override
                    public void onSuccessRequest(int request, String result) {
                        ToastUtils.showShortMessage(result, ConcersListFragment.this.getContext());
                        // E_Concerns is kept as a numeric string, so it is parsed, incremented and
                        // written back; "7" becomes "8". Only the local row changes, and the
                        // adapter redraws it.
                        bean.setE_Concerns(String.valueOf(Integer.valueOf(bean.getE_Concerns()) + 1));
                        mConcersAdapter.notifyDataSetChanged();
                    }
                }
                );
            }

            @Override
            public void onClickShare(View view, ConcersBean bean) {
                share(bean.getE_Name(), bean.getE_Content(), bean.getE_Img1(), bean.getE_RATE_SHAREURL());
            }

            @Override
            public void onClickConver(View view, ConcersBean bean) {
                startActivity(RedContentDetailsActivity.startIntent(getActivity(), bean.getID(), bean.getE_TypeVal()));
            }

            @Override
            public void onClickHead(View view, ConcersBean bean) {
                Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                intent.putExtra("userid", bean.getE_MemberID());
                startActivity(intent);
            }
        });

        mConcersPersenter.refreshWithLoading();
    }

    /**
     * Every call replaces both presenters with new instances configured from the arguments. Any
     * earlier presenter is simply dropped.
     */
    public void request() {
        UserBean userBean = Preferences.getUserBean(getContext());
        // "tagid" was stored with putInt, so the Integer cast unboxes it directly.
        REQUEST_TAG = (Integer) getArguments().get("tagid");
        mPostion = (String) getArguments().get("postion");
        if (mPostion.equals("1")) {
            mConcerSwipRefresh.setPullRefresh(false);
            userId = (String) getArguments().get("mId");
        } else {
            if (userBean == null) {
                userId = "";
            } else {
                userId = userBean.getId();
            }
        }

        mConcersPersenter = new ConcersPersenter(this.getContext(), this);
        mCommonPresenter = new CommonPresenter(getActivity());
        mConcersPersenter.setUserId(userId);
        mConcersPersenter.setmTge(REQUEST_TAG);
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending request before the view is torn down. The unbind afterwards clears
        // the bound view fields.
        mConcersPersenter.cancelRequest();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public View getScrollableView() {
        return mListView;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    /**
     * Ends the refresh animation and replaces the rows. More pages are assumed only if a full page
     * arrived: with a PAGE_SIZE of 10, 10 items keeps load more on and 9 items turns it off. An
     * empty result shows the EMPTY state.
     */
    @Override
    public void onSuccessRefresh(ArrayList<ConcersBean> list) {
        mConcerSwipRefresh.refreshFinish(PullToRefreshLayout.SUCCEED);
        mIsMore = (list.size() >= Constants.PAGE_SIZE);
        mConcersAdapter.setList(list);
        if (mConcersAdapter.getCount() == 0) {
            mConcersPagerStatus.setViewState(MultiStateView.STATE_EMPTY);
        } else {
            mConcersPagerStatus.setViewState(MultiStateView.STATE_CONTENT);
        }

    }

    /**
     * Appends the page. A short page turns mIsMore off, and it stays off until the next refresh.
     */
    @Override
    public void onSuccessLoadModre(ArrayList<ConcersBean> list) {
        mConcerSwipRefresh.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        if (list.size() < Constants.PAGE_SIZE) {
            mIsMore = false;
        }
        mConcersAdapter.addList(list);
    }

    /**
     * Reports success and failure through ToastUtils.showError. A cancelled share shows nothing.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showError("分享成功", getActivity());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showError("分享失败", getActivity());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Opens the Umeng share board for the given title, text, image and target link, and reports
     * the outcome to umShareListener.
     */
    public void share(String title, String text, String imageUrl, String targetUrl) {
        UmengHelper.getInstance().showBoard(getActivity(), title, text, imageUrl, targetUrl, umShareListener);
    }

    /**
     * Shows the error state only when the adapter is empty, so a failed refresh or load more keeps
     * the rows already shown on screen.
     */
    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        if (mConcersAdapter.getCount() == 0) {
            mConcersPagerStatus.setViewState(MultiStateView.STATE_ERROR);
        }
    }

    /**
     * Runs the base handling, then switches the status view to its loading state.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        mConcersPagerStatus.setViewState(MultiStateView.STATE_LOADING);
    }


}
