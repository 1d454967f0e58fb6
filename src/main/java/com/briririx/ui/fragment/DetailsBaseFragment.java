/*
 * Fills a content-details header (avatar, author name, date, play count, content text, worker
 * label, verification mark) from a VideoImageDetailsBean. setData stores the bean, wires the like
 * and avatar clicks, then runs loadData, which ends by calling the load hook that subclasses may
 * override. Like clicks ask the host activity to concern until concernSuccess marks it done;
 * avatar clicks open the member's home page.
 */
package com.briririx.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.briririx.ui.R;
import com.briririx.ui.activity.PersonHomeActivity;
import com.briririx.ui.activity.RedContentDetailsActivity;
import com.briririx.ui.api.BaseAPI;
import com.briririx.ui.base.BriririxFragment;
import com.briririx.ui.bean.VideoImageDetailsBean;
import com.briririx.ui.utils.TimeTransform;
import com.briririx.ui.view.MyTextView;
import com.nostra13.universalimageloader.utils.L;

import per.sue.gear2.controll.GearImageLoad;
import per.sue.gear2.widget.CircleImageView;

public abstract class DetailsBaseFragment extends BriririxFragment implements View.OnClickListener {


    /**
     * 头像
     */
    @Bind(R.id.avatar_user_iv)
    CircleImageView mAvatarIv;
    /**
     * 用户名称
     */
    @Bind(R.id.details_username_tv)
    MyTextView mUsernameTv;
    /**
     * 时间
     */
    @Bind(R.id.details_date_tv)
    MyTextView mDateTv;
    /**
     * 浏览量
     */
    @Bind(R.id.details_watchnumber_tv)
    MyTextView mWatchNumberTv;
    /**
     * 关注按钮
     */
    @Bind(R.id.deatils_like_tv)
    MyTextView mLikeTv;
    /**
     * 作品内容
     */
    @Bind(R.id.details_name_tv)
    MyTextView mContentTv;

    @Bind(R.id.details_work_tv)
    MyTextView mWorkTv;

    @Bind(R.id.details_v)
    ImageView mV;

    /**
     * Set only by concernSuccess(); once true, later like clicks do nothing.
     */
    boolean concernSuccess;


    public VideoImageDetailsBean mData;

    /**
     * Views must already be bound, since listeners are attached to them before loading.
     */
    public void setData(VideoImageDetailsBean data) {
        mData = data;
        mLikeTv.setOnClickListener(this);
        mAvatarIv.setOnClickListener(this);
        loadData();
    }

    void loadData() {
        try {
            // Avatar URL is the account image endpoint with the member ID appended.
            GearImageLoad.getSingleton(getContext()).load(BaseAPI.API_ACCOUNT_IMAGE + mData.getE_MemberID(), mAvatarIv);
            mUsernameTv.setText(mData.getE_CreateUser());

            mDateTv.setText(TimeTransform.TimestampToTimeDetails(mData.getE_CreateDate()));
            mWatchNumberTv.setText(mData.getE_Plays() + "");
            mContentTv.setText(mData.getE_Content());
            mAvatarIv.setUseDefaultStyle(false);

            // The mark shows only when E_VerWorker equals "1"; a null value throws here, so the
            // worker label below and load() are skipped.
            mV.setVisibility(mData.getE_VerWorker().equals("1") ? View.VISIBLE : View.GONE);
            mWorkTv.setVisibility(!TextUtils.isEmpty(mData.getE_Worker()) ? View.VISIBLE : View.GONE);
            mWorkTv.setText(TextUtils.isEmpty(mData.getE_Worker()) ? "" : mData.getE_Worker());


            // Reached only when every view above was filled without an exception.
            load();
        } catch (Exception e) {
            // Failures are only logged; views not yet reached keep their previous content.
            L.e("MX", "error:" + e.getMessage());

        }
    }

    void load() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deatils_like_tv:
                // Assumes the host is a RedContentDetailsActivity; any other host throws
                // ClassCastException.
                if (!concernSuccess)
                    ((RedContentDetailsActivity) getActivity()).concern();
                break;
            case R.id.avatar_user_iv:
                if (mData!=null)
                getActivity().startActivity(PersonHomeActivity.startIntent(getActivity(), mData.getE_MemberID()));
                break;
        }
    }

    public void concernSuccess() {
        mLikeTv.setText("关注中");
        concernSuccess = true;
    }


}
