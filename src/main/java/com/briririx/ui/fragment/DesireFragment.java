/*
 * Displays a paged list of DesireBean items for the user id held in the arguments, loaded by
 * DesirePresrnter. Swipe refresh and load-more events from RefreshLayout drive the presenter, and
 * the ListResultView callbacks fill DesireAdapter and update PageStatusLayout. Tapping a row sends
 * an achieve-desire request for the logged-in user through CommonPresenter and shows the reply or
 * error message in an AchieveDesireDialog. If no user is stored, it opens login instead.
 */
package com.briririx.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briririx.ui.R;
import com.briririx.ui.activity.LoginActivity;
import com.briririx.ui.adapter.DesireAdapter;
import com.briririx.ui.bean.DesireBean;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.dialog.AchieveDesireDialog;
import com.briririx.ui.preference.Preferences;
import com.briririx.ui.presenter.CommonPresenter;
import com.briririx.ui.presenter.DesirePresrnter;

import java.util.ArrayList;

import per.sue.gear2.presenter.ListPresenter;
import per.sue.gear2.presenter.OnObjectListener;
import per.sue.gear2.widget.PageStatusLayout;
import per.sue.gear2.widget.RefreshLayout;

public class DesireFragment extends HeaderViewPagerFragment implements ListPresenter.ListResultView<ArrayList<DesireBean>> {

    @Bind(R.id.public_list_view)
    ListView mListView;
    @Bind(R.id.public_listview_refresh)
    RefreshLayout publicListviewRefresh;
    @Bind(R.id.public_listview_pager_status)
    PageStatusLayout publicListviewPagerStatus;
    DesirePresrnter presrnter;
    private CommonPresenter commonP;


    String mUserId;

    DesireAdapter mAdapter;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_public_listview;
    }

    /**
     * Passes the owner's id under "userId", which onInitialize reads before it creates the
     * presenter.
     */
    public static DesireFragment getInstance(String userId) {
        DesireFragment fragment = new DesireFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The user id must be set on the presenter before the first refreshWithLoading, which runs
     * after both listeners are registered.
     */
    @Override
    public void onInitialize(@Nullable Bundle bundle) {
        mUserId = (String) getArguments().get("userId");

        presrnter = new DesirePresrnter(getActivity(), this);
        presrnter.setmUserId(mUserId);
        mAdapter = new DesireAdapter(getContext());
        mListView.setAdapter(mAdapter);
        commonP =new CommonPresenter(getContext());

        publicListviewRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turns load more back on, since a refresh starts again from the first page.
                publicListviewRefresh.setLoadMoreSwitch(true);
                presrnter.refresh();
                presrnter.refreshWithLoading();
            }
        });


        publicListviewRefresh.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Asks the presenter for the next page. The result arrives in onSuccessLoadModre.
                presrnter.loadMore();
            }
        });

        presrnter.refreshWithLoading();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row's bean from the adapter through the AdapterView.
                final DesireBean bean = (DesireBean) parent.getItemAtPosition(position);
                UserBean userBean = Preferences.getUserBean(getContext());
                // With no stored user, login opens and no request is sent.
                if (userBean == null) {
                    startActivity(LoginActivity.startIntent(getContext()));
                    return;
                }
                // Sends the desire id, the current user's id and the bean's update user.
                commonP.achieveDesire(bean.getID(), userBean.getId(), bean.getE_UpdateUser(), new OnObjectListener<String>() {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        AchieveDesireDialog achieveDesireDialog = new AchieveDesireDialog(getContext(), result);
                        achieveDesireDialog.showDialog();
                    }

                    // A failure shows the error message in the same dialog used for success.
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        AchieveDesireDialog achieveDesireDialog = new AchieveDesireDialog(getContext(), msg);
                        achieveDesireDialog.showDialog();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
            }
        });
    }

    @Override
    public View getScrollableView() {
        return mListView;
    }

    /**
     * Cancels the presenter's pending request and then clears the bound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presrnter.cancelRequest();
        ButterKnife.unbind(this);
    }


    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    /**
     * Replaces the rows, stops the spinner and shows content, even for an empty list.
     */
    @Override
    public void onSuccessRefresh(ArrayList<DesireBean> msg) {
        mAdapter.setData(msg);
        publicListviewRefresh.setRefreshing(false);
        publicListviewPagerStatus.showContent();
    }

    /**
     * Stops the load indicator and appends the new page to the existing rows.
     */
    @Override
    public void onSuccessLoadModre(ArrayList<DesireBean> msg) {
        publicListviewRefresh.setLoading(false);
        mAdapter.addData(msg);
    }

    @Override
    public void showLoading() {
        publicListviewPagerStatus.showLoading();
    }

    /**
     * Shows a failure view with retry text, and tapping it reloads with the loading state.
     */
    @Override
    public void onLoadFailed() {
        publicListviewPagerStatus.showFailed("请重新尝试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presrnter.refreshWithLoading();
            }
        });
    }
}
