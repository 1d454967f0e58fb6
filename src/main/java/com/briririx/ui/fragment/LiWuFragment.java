/*
 * Lists gifts in a pull-to-refresh grid and lets the user send one. onInitialize reads the member
 * id, type, other id and position from the arguments that getInstance builds, configures a
 * LiWuPresenter with them and starts the first load. The presenter reports back through
 * onSuccessRefresh and onSuccessLoadModre. Tapping a gift opens a SongLiDialog, and confirming
 * there sends the gift through CommonPresenter and records its points. On success the points go
 * back to the calling activity as the Integral extra and the activity finishes; on error the login
 * screen opens.
 */
package com.briririx.ui.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.briririx.ui.activity.LoginActivity;
import com.briririx.ui.adapter.LiWuAdapter;
import com.briririx.ui.base.BriririxFragment;
import com.briririx.ui.bean.LiWuBean;
import com.briririx.ui.dialog.SongLiDialog;
import com.briririx.ui.preference.Preferences;
import com.briririx.ui.presenter.CommonPresenter;
import com.briririx.ui.presenter.LiWuPresenter;
import com.briririx.ui.utils.ToastUtils;
import com.briririx.ui.view.pullableview.PullToRefreshLayout;
import com.briririx.ui.view.pullableview.PullableGridView;

import java.util.ArrayList;

import per.sue.gear2.presenter.ListPresenter;

/*
 * 礼物Fragment
 * */
public class LiWuFragment extends BriririxFragment implements ListPresenter.ListResultView<ArrayList<LiWuBean>>, CommonPresenter.CommonSongliListener {

    @Bind(R.id.fragment_li_wu)
    PullableGridView mGridView;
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
    @Bind(R.id.pullup_icon)
    ImageView pullupIcon;
    @Bind(R.id.loading_icon)
    ImageView loadingIcon;
    @Bind(R.id.loadstate_tv)
    TextView loadstateTv;
    @Bind(R.id.loadstate_iv)
    ImageView loadstateIv;
    @Bind(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @Bind(R.id.liwu_refresh_view)
    PullToRefreshLayout liwuRefreshView;

    public String mTmid;//成员ID
    public String mType;
    public String mOID;//其他id
    public int postion;
    public String mUserId;

    LiWuAdapter mAdapter;
    LiWuPresenter presenter;
    /**
     * Points of the gift last confirmed in the dialog. E_Points "12" gives 12, while a value that
     * is not an integer, such as "abc", gives 0.
     */
    public int mIntegral;
    CommonPresenter commonPresenter;


    /**
     * Every argument is stored under the key that onInitialize reads back. Position must always be
     * present, because onInitialize unboxes it into an int.
     */
    public static LiWuFragment getInstance(String tmid, String type,String oid,int position) {
        LiWuFragment fragment = new LiWuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tmid", tmid);
        bundle.putString("mType",type);
        bundle.putString("mOID",oid);
        bundle.putInt("postion",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_liwu_list;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        mTmid = (String) getArguments().get("tmid");
        mType = (String) getArguments().get("mType");
        mOID = (String) getArguments().get("mOID");
        postion= (Integer) getArguments().get("postion");
        // Requires a stored user bean. Its id is passed as the last argument to songLi.
        mUserId = Preferences.getUserBean(getContext()).getId();
        System.out.println("userid==="+postion);
       presenter=new LiWuPresenter(getContext(),this);
        presenter.setPostion(postion);
        presenter.setmMembID(mTmid);
        presenter.setmOid(mOID);
        presenter.setmType(mType);
        commonPresenter=new CommonPresenter(getContext(),this);
        presenter.refreshWithLoading();
        mAdapter = new LiWuAdapter(getActivity());
        mGridView.setFocusable(false);
        mGridView.setAdapter(mAdapter);
        liwuRefreshView.setPullRefresh(false);
        liwuRefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                presenter.loadMore();
                presenter.getObservable();
            }
        });
        mAdapter.setListener(new LiWuAdapter.onClickSongliListener() {
            @Override
            public void onClickSongLi(View view, LiWuBean liWuBean) {
                SongLiDialog dialog=new SongLiDialog(getContext(),liWuBean);
                dialog.showDialog();
                dialog.setLiListener(new SongLiDialog.DialogSongLiListener() {
                    @Override
                    public void gotoSongLi(LiWuBean liWuBean) {
                     // The send request goes out before the points are parsed. mIntegral is reset
                     // first, so a failed parse leaves 0 rather than the previous gift's points.
                     commonPresenter.songLi(mTmid,liWuBean.getID(),mType,mOID,mUserId);
                        mIntegral=0;
                        try {
                            mIntegral=Integer.parseInt(liWuBean.getE_Points());
                        }catch (Exception e){
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the list presenter's pending requests when the views go away. commonPresenter is
        // not cancelled here.
        presenter.cancelRequest();
    }

    @Override
    public void onSuccessRefresh(ArrayList<LiWuBean> liWuBeans) {
        // A refresh replaces the adapter's data with the returned list, whereas load more appends
        // to it.
        mAdapter.setData(liWuBeans);
        liwuRefreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
    }

    @Override
    public void onSuccessLoadModre(ArrayList<LiWuBean> liWuBeans) {
        // The footer is finished before the size check, so an empty page still ends the loading
        // state but leaves the grid unchanged.
        liwuRefreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        if(liWuBeans.size()>0){
            mAdapter.addData(liWuBeans);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the root view that the base class inflated.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onSuccessSongLi(String msg) {
        ToastUtils.showShortMessage(msg,getContext());
        Intent intent=new Intent();
        // Hands the sent gift's points to the activity that started this one, under the Integral
        // extra.
        intent.putExtra("Integral",mIntegral);
        getActivity().setResult(Activity.RESULT_OK,intent);
        getActivity().finish();
    }

    @Override
    public void onErrorSongli(String msg) {
        ToastUtils.showError(msg,getContext());
        // Any send error shows the message and opens the login screen without finishing the
        // current activity.
        LoginActivity.startIntent(getContext());
    }
}
