/*
 * Base fragment for a content details screen that fills the author header (avatar, name, date,
 * play count and text) from a VideoImageDetailsBean and handles avatar and follow taps. setData
 * must come after the views are bound: it wires the click listeners, hides the follow button on
 * the signed-in user's own content and fills the views, ending with the load() hook. Follow
 * requests go to the host RedContentDetailsActivity, and concernSuccess or cancelConcernSuccess
 * set the flag that decides whether the next tap follows or unfollows.
 */
package cn.briririx.briririx.fragment;

import android.view.View;

import butterknife.BindView;

import cn.briririx.briririx.R;
import cn.briririx.briririx.activity.RedContentDetailsActivity;
import cn.briririx.briririx.activity.update.MyHomeActivity;
import cn.briririx.briririx.api.BaseAPI;
import cn.briririx.briririx.base.BriririxFragment;
import cn.briririx.briririx.bean.UserBean;
import cn.briririx.briririx.bean.VideoImageDetailsBean;
import cn.briririx.briririx.event.MessageEvent;
import cn.briririx.briririx.preference.Preferences;
import cn.briririx.briririx.utils.TimeTransform;
import cn.briririx.briririx.view.MyTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nostra13.universalimageloader.utils.L;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;

import per.sue.gear2.utils.ToastUtils;

public abstract class DetailsBaseFragment extends BriririxFragment implements View.OnClickListener {

    @BindView(R.id.avatar_user_iv)
    CircleImageView mAvatarIv;
    @BindView(R.id.details_username_tv)
    MyTextView mUsernameTv;
    @BindView(R.id.details_date_tv)
    MyTextView mDateTv;
    @BindView(R.id.details_watchnumber_tv)
    MyTextView mWatchNumberTv;
    @BindView(R.id.deatils_like_tv)
    MyTextView mLikeTv;
    @BindView(R.id.details_name_tv)
    MyTextView mContentTv;

    public VideoImageDetailsBean mData;

    public void setData(VideoImageDetailsBean data) {
        mData = data;
        mLikeTv.setOnClickListener(this);
        mAvatarIv.setOnClickListener(this);
        UserBean mUserBean = Preferences.getUserBean(getContext());
        // With no stored user, the follow button keeps its current visibility.
        if (mUserBean != null && mUserBean.getId().equals(data.getE_MemberID())) {
            //如果是自己  则不能显示关注按钮
            mLikeTv.setVisibility(View.GONE);
        }
        loadData();
    }

    private void loadData() {
        // Any exception from image loading, date formatting or the load() hook is caught and only
        // logged, so one failure leaves the views after it unfilled.
        try {
            Glide.with(getActivity())
                    .load(BaseAPI.API_ACCOUNT_IMAGE + mData.getE_MemberID())
                    .apply(new RequestOptions().centerCrop())
                    .into(mAvatarIv);
            mUsernameTv.setText(mData.getE_CreateUser());
            mDateTv.setText(TimeTransform.TimestampToTimeDetails(mData.getE_CreateDate()));
            mWatchNumberTv.setText("" + mData.getE_Plays());
            mContentTv.setText(mData.getE_Content());
            load();
        } catch (Exception e) {
            L.e("KJ", "error:" + e.getMessage());
        }

    }


    /**
     * Does nothing here; because it runs as the last step of loadData, a subclass can use it to
     * fill its own views once the header is set.
     */
    public void load() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar_user_iv:
                if (mData != null) {
                    getActivity().startActivity(MyHomeActivity.startIntent(getActivity(), mData.getE_MemberID()));
                }
                break;
            case R.id.deatils_like_tv:
                // The host activity must be a RedContentDetailsActivity, or this cast fails.
                if (((RedContentDetailsActivity) getActivity()).mIsMe) {
                    ToastUtils.showError("不能关注自己", getActivity());
                    return;
                }
                // Only the two callbacks below set concernSuccess, so a tap made before either
                // callback has run calls concern().
                if (concernSuccess) {
                    ((RedContentDetailsActivity) getActivity()).cancelConcern();
                } else {
                    ((RedContentDetailsActivity) getActivity()).concern();
                }
                break;
        }

    }

    boolean concernSuccess;

    public void concernSuccess() {
        mLikeTv.setText("关注中");
        concernSuccess = true;
    }

    public void cancelConcernSuccess() {
        mLikeTv.setText("关注");
        concernSuccess = false;
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        if (event == null) return;
        switch (event.type) {
            case 11:
                break;
        }
    }

    @Override
    public boolean isLoadEventBus() {
        return true;
    }
}
