/*
 * Shows the signed-in user's profile card (name, head image, fans, attention, points and a
 * verified badge) and routes each tapped entry to a web page, another screen or another tab of
 * MainActivity. getUserInfo runs on init and on each resume; it compares the current login id with
 * mUserID and either asks UserDetailsPresenter for details, whose UserDetailsInfo callback fills
 * mUserData, or reuses the UserBean stored in Preferences, and both paths end in loadData. Tapping
 * the head image opens GearImageSelector; the chosen file is uploaded by UpdataHeadImgPresenter,
 * and the returned url is written into the stored UserBean and shown at once.
 */
package com.briririx.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.briririx.ui.R;
import com.briririx.ui.activity.MainActivity;
import com.briririx.ui.activity.PersonHomeActivity;
import com.briririx.ui.activity.WebViewActivity;
import com.briririx.ui.api.BaseUrl;
import com.briririx.ui.app.Constants;
import com.briririx.ui.base.BriririxFragment;
import com.briririx.ui.bean.LabelBean;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.preference.AppPrefrences;
import com.briririx.ui.preference.Preferences;
import com.briririx.ui.presenter.UpdataHeadImgPresenter;
import com.briririx.ui.presenter.UserDetailsPresenter;
import com.briririx.ui.utils.LogUtils;
import com.briririx.ui.utils.Utils;
import com.briririx.ui.view.MyTextView;

import java.io.File;
import java.util.ArrayList;

import per.sue.gear2.bean.ImageCutBean;
import per.sue.gear2.controll.GearImageLoad;
import per.sue.gear2.controll.GearImageSelector;
import per.sue.gear2.utils.ToastUtils;
import per.sue.gear2.widget.CircleImageView;

/**
 * 我的界面
 *
 */
public class MeFragment extends BriririxFragment implements UserDetailsPresenter.UserDetailsData, View.OnClickListener {
    /**
     * Views bound by ButterKnife from R.layout.fragment_me; they are read in onInitialize, so the
     * binding must happen before it.
     */
    @Bind(R.id.me_userhead_iv)
    CircleImageView mIvUser;
    @Bind(R.id.me_v_iv)
    ImageView mIvV;
    @Bind(R.id.me_username_tv)
    MyTextView mTvUserName;
    @Bind(R.id.me_fans_tv)
    MyTextView mTvFans;
    @Bind(R.id.me_attention_tv)
    MyTextView mTvAttrntion;
    @Bind(R.id.me_my_release_tv)
    MyTextView mMyReleaseTv;
    @Bind(R.id.me_my_brand_tv)
    MyTextView mMyBrandTv;
    @Bind(R.id.me_my_card_tv)
    MyTextView mMyCardTv;
    @Bind(R.id.me_my_shopping_car_tv)
    MyTextView mMyShoppingCarTv;
    @Bind(R.id.me_my_order_ll)
    LinearLayout mLlOrder;
    @Bind(R.id.me_my_wish_ll)
    LinearLayout mLlWish;
    @Bind(R.id.me_homepage_rl)
    RelativeLayout mRlMyHomePage;
    @Bind(R.id.me_my_collect_ll)
    LinearLayout mLlCollect;
    @Bind(R.id.me_my_income_ll)
    LinearLayout mLlIncome;
    @Bind(R.id.me_briririx_paradise_ll)
    LinearLayout mLlParadise;
    @Bind(R.id.me_my_participation_ll)
    LinearLayout mLlParticipation;
    @Bind(R.id.me_my_message_ll)
    LinearLayout mLlMessage;
    @Bind(R.id.me_my_chat_message_ll)
    LinearLayout mLlChatMessage;
    @Bind(R.id.me_certification_ll)
    LinearLayout mLlCertification;
    @Bind(R.id.me_badge_layout)
    LinearLayout mLayoutBadge; //勋章布局
    @Bind(R.id.me_userinfo_edit_iv)
    ImageView mIvEditUserInfo; //用户信息编辑按钮
    @Bind(R.id.bar_back_view)
    ImageView barBackView;
    @Bind(R.id.bar_operation_view)
    ImageView barOperationView;
    @Bind(R.id.bar_title_tv)
    TextView barTitleTv;
    @Bind(R.id.bar_root)
    LinearLayout baseTitleBar;
    @Bind(R.id.me_my_brokerage_ll)
    LinearLayout mLlMyBrokerage;// 经纪人
    @Bind(R.id.me_switches_ll)
    LinearLayout mLlSwitches;// 切换账号
    @Bind(R.id.me_assessment_ll)
    LinearLayout mLlAssessment;// 网红评估
    @Bind(R.id.me_mianzhi_view)
    LinearLayout meMianzhiView;
    @Bind(R.id.me_mianzhi_tv)
    MyTextView mTvMianZhi;
    @Bind(R.id.me_attention_view)
    LinearLayout meAttentionView;
    @Bind(R.id.fensi_view)
    LinearLayout fensiView;
    /**
     * Created in onInitialize before the first getUserInfo call, which may use it to query
     * details.
     */
    private UserDetailsPresenter mUserPresenter;
    /**
     * Profile shown by loadData when it is called with true; set either from the query callback or
     * from the UserBean kept in Preferences.
     */
    private UserBean mUserData;
    /**
     * Id of the user last queried; "" means no user is signed in, and it lets getUserInfo skip a
     * network query when the id has not changed.
     */
    private String mUserID = "";

    public static MeFragment getInstance() {
        return new MeFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * Picks between a fresh query and cached data. For example, after logging in as user "12",
     * mUserID changes from "" to "12" and a query is sent; on the next resume the id is still
     * "12", so the bean from Preferences is shown without a query.
     */
    private void getUserInfo() {
        String id = "";
        // Only a signed-in state supplies an id; otherwise id stays "" and the screen is treated
        // as logged out.
        if (AppPrefrences.getInstance(getActivity()).isLogined()) {
            id = Preferences.getUserBean(getActivity()).getId();
        }
        if (!mUserID.equals(id)) {
            mUserID = id;
            // A change to "" means the user signed out, so the placeholder view is shown instead
            // of a query.
            if (mUserID.equals("")) {
                loadData(false);
            } else {
                // The result comes back through UserDetailsInfo, which calls loadData.
                mUserPresenter.queryUserDetails(mUserID);
            }
        } else {
            // Same id as before: the stored bean is used, and loadData gets true only when one
            // exists, so a null bean shows the placeholder.
            mUserData = Preferences.getUserBean(getContext());
            loadData(mUserData != null);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_me;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        mUserPresenter = new UserDetailsPresenter(getActivity(), this);
        presenter = new UpdataHeadImgPresenter(getActivity());
        getUserInfo();
        barTitleTv.setText("我的比格");
        barOperationView.setVisibility(View.VISIBLE);
        initEvents();
        gearImageSelector = new GearImageSelector(this);
        initImageSelecttor();
    }


    @Override
    public void UserDetailsInfo(ArrayList<UserBean> data) {
        try {
            if (data == null) {
                loadData(false);
            } else {
                mUserData = data.get(0);
                loadData(true);
            }
        } catch (Exception e) {
            LogUtils.e("MX", e.getMessage());
        }
    }

    @Override
    public void UserLebelInfo(ArrayList<LabelBean> data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        gearImageSelector.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("requestCode - " + requestCode + " resultCode - " + resultCode);
    }

    /**
     * 初始化各控件点击事件
     */
    private void initEvents() {
        mIvUser.setOnClickListener(this);
        mLlOrder.setOnClickListener(this);
        mLlWish.setOnClickListener(this);
        mLlCollect.setOnClickListener(this);
        mLlIncome.setOnClickListener(this);
        mLlParadise.setOnClickListener(this);
        mLlParticipation.setOnClickListener(this);
        mLlMessage.setOnClickListener(this);
        mLlChatMessage.setOnClickListener(this);
        mLlCertification.setOnClickListener(this);
        mMyReleaseTv.setOnClickListener(this);
        mMyBrandTv.setOnClickListener(this);
        mMyCardTv.setOnClickListener(this);
        mMyShoppingCarTv.setOnClickListener(this);
        mIvEditUserInfo.setOnClickListener(this);
        mRlMyHomePage.setOnClickListener(this);
        barBackView.setOnClickListener(this);
        barOperationView.setOnClickListener(this);
        mLlMyBrokerage.setOnClickListener(this);
        mLlSwitches.setOnClickListener(this);
        mLlAssessment.setOnClickListener(this);
        meMianzhiView.setOnClickListener(this);
        meAttentionView.setOnClickListener(this);
        fensiView.setOnClickListener(this);
    }

    /**
     * Built with this fragment so that it can start the picker and receive the result through
     * onActivityResult.
     */
    private GearImageSelector gearImageSelector;

    /**
     * 加载UI界面
     *
     * @param result 数据返回结果
     */
    private void loadData(boolean result) {
        try {
            mTvUserName.setText(result ? mUserData.geteName() : "未登录");
            if (result) {
                GearImageLoad.getSingleton(getActivity()).load(Utils.getRealUrl(mUserData.getE_HeadImg()), mIvUser);
                mIvUser.setUseDefaultStyle(false);
            } else
                mIvUser.setImageResource(R.mipmap.gear_image_default);

            mTvFans.setText(result ? mUserData.getE_Concern_me() : "0");
            mTvAttrntion.setText(result ? mUserData.getE_Concern_ta() : "0");
            mTvMianZhi.setText(result ? mUserData.getE_Points() : "0");
            // The V badge shows only when the user is loaded and getE_VerWorker returns exactly
            // "1"; any other value hides it with GONE.
            mIvV.setVisibility(result && mUserData.getE_VerWorker().equals("1") ? View.VISIBLE : View.GONE); // 是否V信
        } catch (Exception e) {
            LogUtils.e("MX", "MeFragment" + " loadData errpr:" + e.getMessage());
        }
    }

    /**
     * 初始化图片选择器
     */
    private void initImageSelecttor() {
        // Cutting is switched on; the crop sizes are set in onClick just before the panel opens.
        gearImageSelector.setCut(true);
        gearImageSelector.setOnImgaeSelectListener(new GearImageSelector.OnImgaeSelectListener() {
            // Called with the picked file; the loading view is shown until one of the upload
            // callbacks dismisses it.
            @Override
            public void onSuccessGetBitmap(String filePath, Bitmap bitmap) {
                //获取图片成功的回调
                ((MainActivity) getActivity()).showLoading();
                presenter.uploadHeadFiles(new File(filePath), false, new UpdataHeadImgPresenter.UpdataHeadImg() {
                    // The new url is saved into the stored UserBean so that the next getUserInfo,
                    // which reads Preferences when the id is unchanged, still shows the new head
                    // image.
                    @Override
                    public void onUpDataSucess(String url, String msg) {
                        // Failures while storing or loading are ignored, and dismissLoading sits
                        // after the try so the loading view closes either way.
                        try {
                            ToastUtils.showShortMessage(msg, getActivity());
                            UserBean userBean = Preferences.getUserBean(getActivity());
                            userBean.setE_HeadImg(url);
                            Preferences.storeUserBean(getActivity(), userBean);
                            GearImageLoad.getSingleton(getActivity()).load(url, mIvUser);
                            mIvUser.setUseDefaultStyle(false);
                        } catch (Exception e) {
                        }
                        ((MainActivity) getActivity()).dismissLoading();
                    }

                    // Shows the server message and closes the loading view; the stored profile is
                    // left unchanged.
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showError(msg, getActivity());
                        ((MainActivity) getActivity()).dismissLoading();
                    }
                });
            }

            // A failed pick only prints the message; no loading view was shown, so nothing needs
            // dismissing.
            @Override
            public void onFailedGetBitmap(String msg) {
                //获取图片失败的回调
                System.out.println("回调执行333----" + msg);
            }
        });
    }

    /**
     * Used only for head image uploads; created in onInitialize before any click can reach it.
     */
    private UpdataHeadImgPresenter presenter;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.me_homepage_rl: //跳转到我的主页
                // Both this entry and "我的发布" open the same personal home screen for mUserID, which
                // is "" when no one is signed in.
                startActivity(PersonHomeActivity.startIntent(getContext(), mUserID));
                break;
            case R.id.me_userhead_iv: //头像
                // A new ImageCutBean with 200 and 200 is set on each tap, before the panel opens,
                // so every pick is cropped with the same settings.
                gearImageSelector.imageCutBean = new ImageCutBean(200, 200);
                gearImageSelector.showImageLoadPannel();
                break;
            case R.id.me_mianzhi_view: //面值
                //面值明细
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_FACIL_TISSUE_H5_URL + "?soure=mydetails&version=" + Constants.WEB_VERSION);
                break;
            case R.id.me_attention_view: //关注
                //我关注的人
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_PAYPEOPLE_H5_URL + "?soure=paypeople&version=" + Constants.WEB_VERSION);
                break;
            case R.id.fensi_view: //粉丝
                //我粉丝列表
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_FENSI_H5_URL + "?soure=myfans&version=" + Constants.WEB_VERSION);
                break;
            case R.id.me_my_release_tv://我的发布
                startActivity(PersonHomeActivity.startIntent(getContext(), mUserID));
                break;
            case R.id.me_my_brand_tv: //我的品牌
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_MY_BRANDS_H5_URL + "?soure=mybrands&version=" + Constants.WEB_VERSION);
                break;
            case R.id.me_my_card_tv: //我的名片
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_MY_CARD_H5_URL + "?soure=mycard4&version=" + Constants.WEB_VERSION);
                break;
            case R.id.me_my_shopping_car_tv: //我的购物车
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_SHOPPING_CAR_H5_URL + "?soure=shopping_car&version=" + Constants.WEB_VERSION);
                break;
            case R.id.me_my_order_ll: //我的订单
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_MY_ORDER_H5_URL + "?soure=myorder&version=" + Constants.WEB_VERSION);
                break;
            case R.id.me_my_wish_ll: //我的心愿
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_MY_DESIRE_H5_URL + "?soure=mycard6&version=" + Constants.WEB_VERSION);
                break;
            case R.id.me_my_collect_ll: //我的收藏
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_MY_COLLECT_H5_URL + "?soure=mycollect&version=" + Constants.WEB_VERSION);
                break;
            case R.id.me_my_income_ll: //我的收益
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_MY_INCOME_H5_URL + "?soure=myincome&version=" + Constants.WEB_VERSION);
                break;
            case R.id.me_briririx_paradise_ll: //比格天堂
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_RIZ_ZOAWD_H5_URL + "?soure=eden&version=" + Constants.WEB_VERSION);
                break;
            case R.id.me_my_participation_ll: //我参与的
                ((MainActivity) getActivity()).switchPage(3);
                ((ActivityFragment) ((MainActivity) getActivity()).getChildFragment(3)).switchPage(2);
                break;
            case R.id.me_my_message_ll: //我的消息
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_MY_NEWS_H5_URL + "?soure=mynews&version=" + Constants.WEB_VERSION);
                break;
            case R.id.me_my_chat_message_ll: //我的私信
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_MY_MESSAGE_H5_URL + "?soure=mesage&version=" + Constants.WEB_VERSION);
                break;
            case R.id.me_my_brokerage_ll: //我的经纪人
                // These three entries pass the BaseUrl value with no query string added.
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_MY_BROKER_H5_URL);
                break;
            case R.id.me_switches_ll: //切换账号
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_MY_SWITCH_ACCOUNT_H5_URL);
                break;
            case R.id.me_assessment_ll: //网红评估
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_MY_WANGHONG_H5_URL);
                break;
            case R.id.me_certification_ll: //认证中心
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_OFFICIAL_CERTIFICATION_URL + "?soure=mybrands&version=" + Constants.WEB_VERSION);
                break;
            case R.id.bar_back_view: //返回
                ((MainActivity) getActivity()).switchPage(0);
                break;
            case R.id.bar_operation_view: //设置
                WebViewActivity.getInstance(getContext(), BaseUrl.GET_MY_SETTING_H5_URL + "?soure=mesage&version=" + Constants.WEB_VERSION);
                break;
        }
    }
}
