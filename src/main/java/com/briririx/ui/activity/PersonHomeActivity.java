/*
 * Shows a user's profile page, whose user id arrives as the "userid" intent extra built by
 * startIntent. onInitialize starts the profile request, builds five tab fragments that share one
 * frame, and calls initData, which compares the id with the stored login to choose between owner
 * mode and visitor mode. The profile result arrives in UserDetailsInfo, which fills the header and
 * sets bean and shareUrl. The share, follow and popup actions read bean and shareUrl, so they do
 * nothing until the profile has loaded. When the owner changes the avatar, GearImageSelector hands
 * the picked image back through onActivityResult, and it is then uploaded and saved to
 * Preferences.
 */
package com.briririx.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.briririx.ui.R;
import com.briririx.ui.api.BaseUrl;
import com.briririx.ui.app.Constants;
import com.briririx.ui.base.BriririxActivity;
import com.briririx.ui.bean.LabelBean;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.dialog.ImpressionDialog;
import com.briririx.ui.fragment.BrandWallFragment;
import com.briririx.ui.fragment.ConcersListFragment;
import com.briririx.ui.fragment.DesireFragment;
import com.briririx.ui.fragment.HeaderViewPagerFragment;
import com.briririx.ui.fragment.ImpressionFragment;
import com.briririx.ui.preference.Preferences;
import com.briririx.ui.presenter.CommonPresenter;
import com.briririx.ui.presenter.UpdataHeadImgPresenter;
import com.briririx.ui.presenter.UserDetailsPresenter;
import com.briririx.ui.third.UmengHelper;
import com.briririx.ui.utils.ToastUtils;
import com.briririx.ui.utils.Utils;
import com.briririx.ui.view.BottomView;
import com.briririx.ui.view.HeaderViewPager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import per.sue.gear2.bean.ImageCutBean;
import per.sue.gear2.controll.GearImageLoad;
import per.sue.gear2.controll.GearImageSelector;
import per.sue.gear2.presenter.OnObjectListener;
import per.sue.gear2.widget.CircleImageView;
import per.sue.gear2.widget.nav.GearTabHostIndicator;
import per.sue.gear2.widget.nav.TableHostBean;

public class PersonHomeActivity extends BriririxActivity implements View.OnClickListener, UserDetailsPresenter.UserDetailsData {
    /**
     * Login snapshot read from Preferences in initData. It is static, so every instance of this
     * screen shares it. onClick and the report action treat null as "not logged in".
     */
    private static UserBean userBean;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.user_details_image)
    CircleImageView userDetailsImage;
    @Bind(R.id.user_details_name)
    TextView userDetailsName;
    @Bind(R.id.user_sex)
    ImageView userSex;
    @Bind(R.id.lebal_data)
    LinearLayout lebalData;
    @Bind(R.id.concer_num)
    TextView concerNum;
    @Bind(R.id.fans_num)
    TextView fansNum;
    @Bind(R.id.box_1_img_2)
    CircleImageView box1Img2;
    @Bind(R.id.box_2_img_2)
    CircleImageView box2Img2;
    @Bind(R.id.box_3_img_3)
    CircleImageView box3Img3;
    @Bind(R.id.buttomBar_01)
    BottomView buttomBar01;
    @Bind(R.id.buttomBar_02)
    BottomView mGuanZhu;
    @Bind(R.id.buttomBar_03)
    BottomView mGengDuo;
    @Bind(R.id.person_homg_frame)
    FrameLayout personHomgFrame;
    @Bind(R.id.person_home_icon_bg)
    ImageView personHomeIconBg;
    @Bind(R.id.person_home_view)
    FrameLayout personHomeView;
    @Bind(R.id.status_bar_fix)
    View statusBarFix;
    @Bind(R.id.titleBar)
    View titleBar;
    @Bind(R.id.scrollable_Layout)
    HeaderViewPager scrollableLayout;
    @Bind(R.id.user_details_title)
    TextView userDetailsTitle;
    @Bind(R.id.user_details_title_img)
    ImageView userDetailsTitleImg;
    @Bind(R.id.box_1)
    LinearLayout box1;
    @Bind(R.id.box_2)
    LinearLayout box2;
    @Bind(R.id.box_3)
    LinearLayout box3;
    @Bind(R.id.box_title)
    TextView boxTitle;
    @Bind(R.id.person_home_tab)
    GearTabHostIndicator personHomeTab;
    @Bind(R.id.more)
    ImageView more;
    @Bind(R.id.bg)
    View bg;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_signature)
    TextView userSignature;
    @Bind(R.id.gonghui_img)
    CircleImageView gonghuiImg;
    @Bind(R.id.gonghui_text)
    TextView gonghuiText;
    @Bind(R.id.user_details_gonghui)
    LinearLayout userDetailsGonghui;
    @Bind(R.id.user_details_lv_name)
    TextView userDetailsLvName;
    @Bind(R.id.user_details_grade)
    TextView userLevel;
    PopupWindow mPopupWindow;
    /**
     * Index order must match the tab order built in onInitialize, because a tab position is used
     * directly as an index here (0 and 2 are ConcersListFragment with types 1 and 0, 3 is the
     * impression tab).
     */
    public List<HeaderViewPagerFragment> fragments;//fragmentList的管理员；
    private String userId;//用户的ID;
    private Context mContext;
    String shareUrl;
    /**
     * Last profile delivered to UserDetailsInfo. It stays null until the first response, and every
     * action that needs the viewed user's name or image checks it first.
     */
    private UserBean bean;
    /**
     * True only when the intent's user id equals the stored login id. It switches the avatar click
     * and the three bottom buttons between owner actions and visitor actions.
     */
    boolean mIsOwn = false;
    private UpdataHeadImgPresenter headImgPresenter;
    private CommonPresenter commonP;
    private GearImageSelector gearImageSelector;

    /**
     * Only the "userid" extra is set here, and onInitialize reads it back under the same key, so
     * both places must use the same string.
     */
    public static Intent startIntent(Context context, String userid) {
        Intent intent = new Intent(context, PersonHomeActivity.class);
        intent.putExtra("userid", userid);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_person_home;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        // The selector and upload presenter are created before initImageSelecttor, which attaches
        // a listener to the selector that calls the presenter.
        gearImageSelector = new GearImageSelector(this);
        headImgPresenter = new UpdataHeadImgPresenter(getActivity());
        initImageSelecttor();
        getHeadBarView().setVisibility(View.GONE);
        mContext = this;
        userId = getIntent().getStringExtra("userid");
        // The loading indicator is hidden again in UserDetailsInfo on success or in onError on
        // failure.
        showLoading();
        // The presenter is kept local. The tab listener below captures it to request labels, and
        // its results come back through this activity's UserDetailsData callbacks.
        UserDetailsPresenter presenter = new UserDetailsPresenter(getActivity(), this);
        commonP = new CommonPresenter(this);
        //初始化网络请求;
        presenter.queryUserDetails(userId);
        buttomBar01.setItemSelect(false);
        mGuanZhu.setItemSelect(false);
        mGengDuo.setItemSelect(false);
        fragments = new ArrayList<>();
        fragments.add(ConcersListFragment.getInstance(userId, 1));
        fragments.add(DesireFragment.getInstance(userId));
        fragments.add(ConcersListFragment.getInstance(userId, 0));
        fragments.add(ImpressionFragment.getInstance());
        fragments.add(BrandWallFragment.getInstance(userId));
        // Labels are added in the same order as fragments, so tab position n shows
        // fragments.get(n).
        ArrayList<TableHostBean> list=new ArrayList<>();
        list.add(new TableHostBean("比格秀",R.drawable.selector_user_details_bigxiu));
        list.add(new TableHostBean("愿望",R.drawable.selector_user_details_yuanwang));
        list.add(new TableHostBean("收藏",R.drawable.selector_user_details_shoucang));
        list.add(new TableHostBean("印象",R.drawable.selector_user_details_yinxiang));
        list.add(new TableHostBean("品牌墙",R.drawable.selector_user_details_pingpai));
        personHomeTab.setTabList(list);
        personHomeTab.setOnTabReselectedListener(new GearTabHostIndicator.OnTabReselectedListener() {
            @Override
            public void onTabReselected(int position){
                // Position 3 is the impression tab. Reselecting it also requests the user's
                // labels, and the answer opens ImpressionDialog in UserLebelInfo.
                if (position == 3){
                    presenter.queryUserLabel(userId);
                }
                replaceFragment(R.id.person_homg_frame, fragments.get(position));
                // The scroll container must follow the visible fragment so the header scrolls
                // together with that fragment's content.
                scrollableLayout.setCurrentScrollableContainer(fragments.get(position));
            }

        });
        // The first fragment is added directly so the frame has content before any tab event
        // arrives.
        getSupportFragmentManager().beginTransaction().add(R.id.person_homg_frame, fragments.get(0)).commit();
        // The title bar background and status bar filler start fully transparent and become
        // visible only once the header image has scrolled away.
        bg.setAlpha(0);
        statusBarFix.setAlpha(0);
        scrollableLayout.setCurrentScrollableContainer(fragments.get(0));
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                //滑动距离小于背景图片高度减标题栏高度时隐藏标题栏背景；否则显示标题栏背景和名字
                int mImgHeight = personHomeIconBg.getHeight() - titleBar.getHeight();
                // Example: a 600 px background image and a 120 px title bar give a threshold of
                // 480. At currentY 300 the bar stays transparent and the name stays hidden; at 500
                // both appear. The switch is all-or-nothing, with no fade in between.
                if (currentY < mImgHeight) {
                    statusBarFix.setAlpha(0);
                    bg.setAlpha(0);
                    userDetailsName.setVisibility(View.GONE);
                } else {
                    statusBarFix.setAlpha(1);
                    bg.setAlpha(1);
                    userDetailsName.setVisibility(View.VISIBLE);
                }
            }
        });
        personHomeTab.setCurrentItem(0);
        back.setOnClickListener(this);
        more.setOnClickListener(this);
        mGuanZhu.setOnClickListener(this);
        mGengDuo.setOnClickListener(this);
        buttomBar01.setOnClickListener(this);
        box1.setOnClickListener(this);
        box2.setOnClickListener(this);
        box3.setOnClickListener(this);
        userDetailsImage.setOnClickListener(this);
        // initData runs after every listener is attached, so mIsOwn keeps its false default until
        // this call decides the mode.
        initData();
    }

    private void initImageSelecttor() {
        // Cropping is enabled here. onClick sets the crop size to 200 by 200 before each time the
        // panel is opened.
        gearImageSelector.setCut(true);
        gearImageSelector.setOnImgaeSelectListener(new GearImageSelector.OnImgaeSelectListener() {
            @Override
            public void onSuccessGetBitmap(String filepath, Bitmap bitmap) {
                showLoading();
                // The chosen file is uploaded. A success updates both the stored login and the
                // avatar on screen, so other screens that read Preferences see the new head image.
                headImgPresenter.uploadHeadFiles(new File(filepath), false, new UpdataHeadImgPresenter.UpdataHeadImg() {
                    @Override
                    public void onUpDataSucess(String imgUrl, String msg) {
                        // Any exception while updating the stored user or loading the image is
                        // swallowed. dismissLoading sits after the try block, so the indicator is
                        // cleared either way.
                        try {
                            ToastUtils.showShortMessage(msg, mContext);
                            UserBean bean = Preferences.getUserBean(mContext);
                            bean.setE_HeadImg(imgUrl);
                            Preferences.storeUserBean(mContext, bean);
                            userDetailsImage.setUseDefaultStyle(false);
                            GearImageLoad.getSingleton(mContext).load(Utils.getRealUrl(imgUrl), userDetailsImage);
                        } catch (Exception e) {
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        // An upload error shows the server's message and clears the loading
                        // indicator that was started before the upload.
                        ToastUtils.showError(errMsg, mContext);
                        dismissLoading();
                    }
                });
            }

            @Override
            public void onFailedGetBitmap(String errmsg) {

            }
        });
    }

    private void initData() {
        // A missing login leaves both mIsOwn and the default button icons untouched, so the page
        // behaves as a visitor view.
        userBean = Preferences.getUserBean(getApplication());//获取保存的登录信息
        if (userBean != null) {
            // In owner mode the three bottom buttons get new icons and texts. onClick then routes
            // them to the fans page, settings and share, instead of chat, follow and the popup
            // menu.
            if (userId.equals(userBean.getId())) {//判断是否查看自己
                mIsOwn = true;
                buttomBar01.setmIconDefault(R.mipmap.scan_eye);
                buttomBar01.setmIconSelect(R.mipmap.scan_eye);
                mGuanZhu.setmIconDefault(R.mipmap.share1);
                mGuanZhu.setmIconSelect(R.mipmap.share1);
                mGengDuo.setmIconDefault(R.mipmap.return_white);
                mGengDuo.setmIconSelect(R.mipmap.return_white);
                buttomBar01.setItemSelect(false);
                mGuanZhu.setItemSelect(false);
                mGengDuo.setItemSelect(false);
                buttomBar01.setText("谁看过我");
                mGuanZhu.setText("编辑资料");
                mGengDuo.setText("分享主页");
                boxTitle.setText("我的宝箱");
            } else {
                mIsOwn = false;//判断是否查看自己
                if (userBean != null) {
                    // Only for a logged-in visitor: asks whether the stored user already follows
                    // the viewed id. The follow button changes only on success.
                    checkConcern(userId, 1, userBean.getId(), "ME");//检查用户间的关注
                }
            }
        }
    }

    /**
     * 检查是否已关注
     */

    private void checkConcern(String objectID, final int concernType, String userId, String dataName) {
        commonP.checkConcern(objectID, concernType, userId, dataName, new OnObjectListener<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The tag set to true records the followed state on the follow button. concern
                // sets the same tag after a new follow succeeds.
                mGuanZhu.setText("已关注");
                mGuanZhu.setTag(true);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The top offset is recomputed on every focus change as twice the title bar height.
        // Example: a 120 px bar gives a 240 px offset.
        scrollableLayout.setTopOffset(titleBar.getHeight() * 2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_details_image:
                // Visitors tapping the avatar get nothing. Owners open the picker, whose result
                // returns through onActivityResult.
                if (mIsOwn) {
                    gearImageSelector.imageCutBean = new ImageCutBean(200, 200);
                    gearImageSelector.showImageLoadPannel();
                }
                break;
            case R.id.box_1:
                openBox(1);
                break;
            case R.id.box_2:
                openBox(2);
                break;
            case R.id.box_3:
                openBox(3);
                break;
            case R.id.buttomBar_01:
                if (mIsOwn) {
                    // Owner mode opens the fans web page, with the web version added as a query
                    // parameter.
                    String fenSiUrl = BaseUrl.GET_FENSI_H5_URL + "?soure=myfans&version=" + Constants.WEB_VERSION;//粉丝
                    WebViewActivity.getInstance(this, fenSiUrl);
                } else {
                    //这里是看个人主页的时候发起比格约的功能;
                    if (userBean == null) {
                        // A visitor without a login is sent to the login screen. Otherwise a chat
                        // page for the viewed user id is opened.
                        startActivity(LoginActivity.startIntent(this));
                    } else {
                        String chat = BaseUrl.GET_CHAT_URL + "?soure=chat&version=" + Constants.WEB_VERSION + "&devices=android&ID=" + userId;
                        WebViewActivity.getInstance(this, chat);
                    }
                }
                break;
            case R.id.buttomBar_02:
                //这里是自己的个人信息，进入个人设置的网页
                if (mIsOwn) {
                    String mesage = BaseUrl.GET_MY_SETTING_H5_URL + "?soure=mesage&version=" + Constants.WEB_VERSION;
                    WebViewActivity.getInstance(mContext, mesage);
                } else {
                    // Following needs both a login and a loaded profile. If the profile has not
                    // arrived yet, the tap does nothing.
                    if (userBean == null) {
                        startActivity(LoginActivity.startIntent(getActivity()));
                    } else if (bean != null) {
                        //这里说明是看别人的个人信息，完成关注功能;
                        concern(bean.getId(), bean.geteName(), 1, userBean.getId(), userBean.geteName());
                    }
                }
                break;
            case R.id.buttomBar_03:
                if (mIsOwn) {//这里说明是自己的查看个人信息，分享主页功能;
                    // Sharing is skipped until the profile is loaded, because shareUrl is set in
                    // the same step as bean.
                    if (bean != null)
                        share(bean.geteName(), bean.getE_CreateDate(), bean.getE_HeadImg(), shareUrl);
                } else {//这里说明是看别人的主页功能;
                    showPopup(v);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.more:
                if (bean != null)
                    share(bean.geteName(), bean.getE_CreateDate(), bean.getE_HeadImg(), shareUrl);
                break;

        }
    }

    public void openBox(int postion) {
        // Example: openBox(2) for user id "7" appends "VL=2&MembID=7" to the box base URL. The
        // position values 1 to 3 come from the three box views.
        String url = BaseUrl.GET_BOX_URL + "VL=" + postion + "&MembID=" + userId;
        WebViewActivity.getInstance(mContext, url);
    }

    /**
     * 弹出分享、举报、加入黑名单菜单
     */
    private void showPopup(View anchor) {
        final View popView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_user_details_menu, null);
        TextView tv_fenxiang = (TextView) popView.findViewById(R.id.tv_popup_share_home_page);
        TextView tv_jubao = (TextView) popView.findViewById(R.id.tv_popup_jubao);
        TextView tv_heimingdan = (TextView) popView.findViewById(R.id.tv_popup_add_black_list);
        // Each item is then given its own anonymous listener below, which takes the place of this
        // activity's listener, so these taps never reach onClick's switch.
        tv_fenxiang.setOnClickListener(this);
        tv_jubao.setOnClickListener(this);
        tv_heimingdan.setOnClickListener(this);
        // Created focusable, with its size taken from the menu's content.
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tv_fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (bean != null)
                    share(bean.geteName(), bean.getE_CreateDate(), bean.getE_HeadImg(), shareUrl);
            }
        });
        tv_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // Reporting is sent only when a login exists. Otherwise the menu simply closes.
                if (userBean != null) {
                    reportUser(userId);
                }
            }
        });
        tv_heimingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This item only closes the menu.
                mPopupWindow.dismiss();
            }
        });

        // A non-null background together with outside touch lets a touch outside the popup dismiss
        // it. The menu is shown 100 px right of and 5 px below the anchor.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(anchor, 100, 5);
    }

    /**
     * 分享功能的实现
     */
    public void share(String e_name, String e_createDate, String e_headImg, String targetUrl) {
        // The share board receives the name, creation date, head image and target URL, and reports
        // its outcome to umShareListener.
        UmengHelper.getInstance().showBoard(getActivity(), e_name, e_createDate, e_headImg, targetUrl, umShareListener);
    }

    //分享回调
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Both success and failure use the error toast style, with different texts. A cancel
            // shows nothing.
            ToastUtils.showError("分享成功", getApplication());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showError("分享失败", getApplication());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    private void concern(String datID, String datName, final int concernType, String userId, String username) {
        // concernType 1 is passed through from the follow button. On success the server's result
        // text is shown and the button switches to the followed state. On error a generic string
        // resource is shown instead.
        commonP.concern(datID, datName, concernType, userId, username, new OnObjectListener<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ToastUtils.showShortMessage(result, mContext);
                mGuanZhu.setText("已关注");
                mGuanZhu.setTag(true);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtils.showError(PersonHomeActivity.this.getString(R.string.str_operation_error), PersonHomeActivity.this);

            }
        });
    }

    /**
     * 举报功能的实现
     */
    private void reportUser(String id) {
        // The first argument is fixed at 1. The toast shows the server's text on both success and
        // error.
        commonP.report(1, id, new OnObjectListener<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ToastUtils.showShortMessage(result, mContext);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtils.showShortMessage(msg, mContext);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded so the selector can finish picking and cropping, which then
        // fires onSuccessGetBitmap.
        gearImageSelector.onActivityResult(requestCode, resultCode, data);

    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void UserDetailsInfo(ArrayList<UserBean> list) {
        dismissLoading();
        // Each element overwrites bean and shareUrl, so with several entries the last one wins. An
        // empty list only clears the loading indicator. shareUrl is the personal share prefix
        // followed by the user id.
        for (UserBean userDetailsBen : list) {
            bean = userDetailsBen;
            shareUrl = bean.getE_SharePersonal() + bean.getId();
            userDetailsImage.setUseDefaultStyle(false);
            gonghuiImg.setUseDefaultStyle(false);
            userDetailsName.setText(bean.geteName());
            //设置用户签名
            if (!TextUtils.isEmpty(bean.getE_Signature())) {
                userSignature.setText(bean.getE_Signature());
            } else {
                userSignature.setVisibility(View.GONE);
            }
            //设置中介
            if (TextUtils.isEmpty(bean.getE_BrokerName())) {
                userDetailsGonghui.setVisibility(View.GONE);
            } else {
                gonghuiText.setText(bean.getE_BrokerName());
                GearImageLoad.getSingleton(mContext).load(bean.getE_BrokerImg(), gonghuiImg);
            }
            //设置头像
            GearImageLoad.getSingleton(mContext).load(Utils.getRealUrl(userDetailsBen.getE_HeadImg()), userDetailsImage);
            //设置背景图
            GearImageLoad.getSingleton(mContext).load(bean.getE_BGImg(), personHomeIconBg);
            //设置姓名
            userName.setText(bean.geteName());
            //设置身份信息
            if (!TextUtils.isEmpty(bean.getE_Worker())) {
                userDetailsTitle.setText(bean.getE_Worker());
            } else {
                userDetailsTitleImg.setVisibility(View.GONE);
            }
            //设置性别
            if (bean.getE_Sex() == null || bean.getE_Sex().equals("")) {
                userSex.setVisibility(View.GONE);
            } else {
                // Only the two exact values get an icon. Any other non-empty value keeps the
                // layout's default image visible.
                if (bean.getE_Sex().equals("男")) {
                    userSex.setImageResource(R.mipmap.male1);
                } else if (bean.getE_Sex().equals("女")) {
                    userSex.setImageResource(R.mipmap.iconfemale);
                }
            }
            //设置标签
            if (bean.getE_Tags().size() != 0) {
                for (int i = 0; i < bean.getE_Tags().size(); i++) {
                    String tag = bean.getE_Tags().get(i);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView textView = new TextView(mContext);
                    textView.setText(tag);
                    textView.setTextSize(14);
                    textView.setPadding(5, 0, 5, 0);
                    textView.setLeft(10);
                    textView.setTextColor(mContext.getResources().getColor(R.color.whites));
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_squ_app_red));
                    textView.setLayoutParams(layoutParams);
                    layoutParams.leftMargin = 10;
                    lebalData.addView(textView);
                }
            }
            //设置等级
            userLevel.setText("LV" + bean.getE_Level());
            //设置关注数目
            concerNum.setText("关注：" + bean.getE_Concern_ta());
            //设置粉丝数目
            fansNum.setText("粉丝：" + bean.getE_Concern_me());
            //设置等级名称
            userDetailsLvName.setText(bean.getE_LvName());
            // The box thumbnails use the same VL values, 1 to 3, as openBox, but take the id from
            // the loaded profile and send it as MID.
            String box1Img2Url = BaseUrl.GET_BOX_IMG_URL + "VL=1&MID=" + bean.getId();
            String box2Img2Url = BaseUrl.GET_BOX_IMG_URL + "VL=2&MID=" + bean.getId();
            String box3Img3Url = BaseUrl.GET_BOX_IMG_URL + "VL=3&MID=" + bean.getId();
            box1Img2.setUseDefaultStyle(false);
            box2Img2.setUseDefaultStyle(false);
            box3Img3.setUseDefaultStyle(false);
            GearImageLoad.getSingleton(mContext).load(box1Img2Url, box1Img2);
            GearImageLoad.getSingleton(mContext).load(box2Img2Url, box2Img2);
            GearImageLoad.getSingleton(mContext).load(box3Img3Url, box3Img3);
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        super.onError(errCode, errMsg);
        // A failed request hides the loading indicator started in onInitialize or in the image
        // upload.
        dismissLoading();
    }

    @Override
    public void UserLebelInfo(ArrayList<LabelBean> list) {
        // Reached after the impression tab is reselected. The dialog is given the returned labels
        // and the viewed user's id.
        ImpressionDialog dialog = new ImpressionDialog(mContext, list, userId);
        dialog.showDialog();
    }
}
