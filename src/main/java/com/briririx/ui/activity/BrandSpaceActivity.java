/*
 * Shows one brand's space: a collapsing header with a banner carousel, logo, name, counters and
 * tags, above a one-page pager holding the brand home fragment, with bottom actions for messaging,
 * following and sharing. onInitialize reads the brand id from the extra set by startIntent, wires
 * the pager and the scroll listener, then starts loadDetails and checkConcern. The details
 * response is kept in mData and drives both fillHeader and fillHome. fillHome also runs from the
 * pager adapter's finishUpdate, so whichever of the response and the fragment's view comes last
 * hands the data over, and mHomeFilled stops it happening twice. onDestroy cancels the details
 * request.
 */
package com.briririx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.briririx.ui.R;
import com.briririx.ui.api.BaseUrl;
import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.app.Constants;
import com.briririx.ui.base.BriririxActivity;
import com.briririx.ui.bean.BrandDetails;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.fragment.BrandHomeFragment;
import com.briririx.ui.preference.Preferences;
import com.briririx.ui.presenter.CommonPresenter;
import com.briririx.ui.third.UmengHelper;
import com.briririx.ui.utils.ToastUtils;
import com.briririx.ui.utils.Utils;
import com.briririx.ui.view.HeaderViewPager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import per.sue.gear2.adapter.ImageSimpleAdapter;
import per.sue.gear2.controll.GearImageLoad;
import per.sue.gear2.presenter.OnObjectListener;
import per.sue.gear2.widget.CircleImageView;
import per.sue.gear2.widget.flow.CircleFlowIndicator;
import per.sue.gear2.widget.flow.ViewFlowFixViewPager;
import per.sue.gear2.widget.nav.GearTabPageIndicator;

import rx.Subscriber;
import rx.Subscription;

/**
 * 品牌空间: 头部(banner, logo, 名称, 粉丝, 喜欢, 比格指数, 标签) + 主页
 */
public class BrandSpaceActivity extends BriririxActivity implements View.OnClickListener {
    /** 关注的类型: 品牌 */
    private static final int CONCERN_TYPE_BRAND = 2;

    /**
     * Title bar over the banner; its measured height sets both the scroll threshold in onScroll
     * and the header's top offset in onWindowFocusChanged.
     */
    @Bind(R.id.bar_layout)
    View barlayout;
    @Bind(R.id.recommend_circle_indicator)
    CircleFlowIndicator mCircleIndicator;
    @Bind(R.id.brand_space_tab)
    GearTabPageIndicator brandSpaceTab;
    @Bind(R.id.brand_space_viewpager)
    ViewPager brandSpaceViewpager;
    @Bind(R.id.scrollable_Layout)
    HeaderViewPager scrollableLayout;
    @Bind(R.id.status_bar_fix)
    View statusBarFix;
    @Bind(R.id.bg)
    View bg;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.more)
    ImageView more;
    @Bind(R.id.brand_space_view)
    FrameLayout brandSpaceView;
    /**
     * Banner carousel; its height minus the bar's height is the scroll position at which the bar
     * background and name appear.
     */
    @Bind(R.id.recommend_view_flow)
    ViewFlowFixViewPager mViewFlow;
    @Bind(R.id.brand_logo1_iv)
    CircleImageView mIvLogo;
    @Bind(R.id.brand_name1_tv)
    TextView mTvName;
    @Bind(R.id.brand_fans_tv)
    TextView mTvFans;
    @Bind(R.id.brand_like_tv)
    TextView mTvLike;
    @Bind(R.id.brand_briririx_index_tv)
    TextView mTvBriririxIndex;
    @Bind(R.id.brand_tags_layout)
    LinearLayout mLayoutTags;
    @Bind(R.id.brand_edit_tag_iv)
    ImageView mIvEditTag;
    @Bind(R.id.brand_bottom_a_rl)
    RelativeLayout mBottomA;
    @Bind(R.id.brand_bottom_b_rl)
    RelativeLayout mBottomB;
    @Bind(R.id.brand_bottom_c_rl)
    RelativeLayout mBottomC;
    @Bind(R.id.brand_bottom_b_tv)
    TextView mBottomBTv;
    @Bind(R.id.user_details_name)
    TextView userDetailsName;

    /**
     * Comes from the "brandId" extra and is null if the activity was started without that extra;
     * it is sent with every brand request.
     */
    private String mBrandId;
    /**
     * Null until the first details response arrives; sharing does nothing while it is null, and so
     * does following for a logged-in user.
     */
    private BrandDetails mData;
    private BrandHomeFragment mHomeFragment;
    /**
     * Set once fillHome has passed mData to the fragment, so later finishUpdate calls or responses
     * never call setData again.
     */
    private boolean mHomeFilled;
    /**
     * Kept so onDestroy can unsubscribe the details request.
     */
    private Subscription mSubscription;
    private CommonPresenter mCommonPresenter;

    /**
     * The "brandId" key written here must match the one onInitialize reads back.
     */
    public static Intent startIntent(Context context, String brandId) {
        Intent intent = new Intent(context, BrandSpaceActivity.class);
        intent.putExtra("brandId", brandId);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_brand_space;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        // The base head bar is hidden because this layout brings its own bar with back and more
        // icons.
        getHeadBarView().setVisibility(View.GONE);
        mBrandId = getIntent().getStringExtra("brandId");
        mCommonPresenter = new CommonPresenter(this);

        // The same fragment instance is returned by the adapter and set as the scrollable
        // container, so header scrolling follows the home page's content.
        mHomeFragment = BrandHomeFragment.getInstance(mBrandId);
        brandSpaceViewpager.setAdapter(new BrandPagerAdapter(getSupportFragmentManager()));
        brandSpaceTab.setViewPager(brandSpaceViewpager);
        scrollableLayout.setCurrentScrollableContainer(mHomeFragment);

        // Bar background and status-bar strip start fully transparent over the banner; onScroll
        // turns them on and off.
        bg.setAlpha(0);
        statusBarFix.setAlpha(0);
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // 滑过banner后显示标题栏背景和名字
                boolean show = currentY >= mViewFlow.getHeight() - barlayout.getHeight();
                bg.setAlpha(show ? 1 : 0);
                statusBarFix.setAlpha(show ? 1 : 0);
                userDetailsName.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

        back.setOnClickListener(this);
        more.setOnClickListener(this);
        mBottomA.setOnClickListener(this);
        mBottomB.setOnClickListener(this);
        mBottomC.setOnClickListener(this);

        // Both requests start together; only loadDetails shows the loading indicator, and
        // checkConcern does nothing for a logged-out user.
        loadDetails();
        checkConcern();
    }

    private void loadDetails() {
        // Logging in is optional here: without a stored user, null is sent as the user id.
        UserBean user = Preferences.getUserBean(this);
        showLoading();
        mSubscription = DataApiFactory.getInstance().createIBrandAPI(this).queryBrandDetails(mBrandId, user == null ? null : user.getId())
                .subscribe(new Subscriber<BrandDetails>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request goes to the activity's onError with code -1 and the
                        // throwable's message.
                        BrandSpaceActivity.this.onError(-1, e.getMessage());
                    }

                    @Override
                    public void onNext(BrandDetails brandDetails) {
                        // Each emitted details object replaces mData and rebuilds the header;
                        // fillHome hands data to the fragment only the first time.
                        mData = brandDetails;
                        fillHeader();
                        fillHome();
                    }
                });
    }

    private void fillHeader() {
        mIvLogo.setUseDefaultStyle(false);
        GearImageLoad.getSingleton(this).load(Utils.getRealUrl(mData.getE_Logo()), mIvLogo);
        mTvName.setText(mData.getE_BrandCnName());
        userDetailsName.setText(mData.getE_BrandCnName());
        // Null counters show "0" instead of the text "null" that string concatenation would
        // produce.
        mTvFans.setText("粉丝 " + (mData.getE_Concerns() == null ? "0" : mData.getE_Concerns()));
        mTvLike.setText("喜欢 " + (mData.getE_BConcerns() == null ? "0" : mData.getE_BConcerns()));
        mTvBriririxIndex.setText("比格指数 " + (mData.getE_Index() == null ? "0" : mData.getE_Index()));

        // Tags are rebuilt from scratch, so a repeated response adds no duplicates; the string is
        // split on commas and empty pieces, such as the middle of "a,,b", are skipped.
        mLayoutTags.removeAllViews();
        if (!TextUtils.isEmpty(mData.getE_Tags())) {
            for (String tag : mData.getE_Tags().split(",")) {
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margin and padding are raw pixels, while setTextSize(12) is in sp.
                params.leftMargin = 10;
                TextView textView = new TextView(this);
                textView.setText(tag);
                textView.setTextSize(12);
                textView.setPadding(5, 0, 5, 0);
                textView.setTextColor(getResources().getColor(R.color.whites));
                textView.setBackgroundResource(R.drawable.shape_squ_app_red);
                mLayoutTags.addView(textView, params);
            }
        }

        // Each image path goes through Utils.getRealUrl before loading; a null image list gives an
        // empty list.
        ArrayList<String> images = new ArrayList<>();
        if (mData.getE_Img2() != null) {
            for (String img : mData.getE_Img2()) {
                images.add(Utils.getRealUrl(img));
            }
        }
        // With no images the carousel gets no adapter and its auto timer is never started.
        if (images.size() != 0) {
            ImageSimpleAdapter imageSimpleAdapter = new ImageSimpleAdapter(this);
            imageSimpleAdapter.setDefultImageResId(R.drawable.gear_image_default);
            imageSimpleAdapter.setList(images);
            imageSimpleAdapter.setIsLoob(true);//无限轮播
            mViewFlow.setAdapter(imageSimpleAdapter);
            // Side buffer and starting selection both equal the image count; for example, 3 images
            // start the looping flow at position 3, with a timer span of 4500.
            mViewFlow.setmSideBuffer(images.size());
            mViewFlow.setFlowIndicator(mCircleIndicator);
            mViewFlow.setTimeSpan(4500L);
            mViewFlow.setSelection(images.size());
            mViewFlow.startAutoFlowTimer();
        }
    }

    /**
     * 主页的视图建好且详情已到时, 把详情交给主页 (只一次)
     */
    private void fillHome() {
        // getView() is null until the pager has created the fragment's view, and mData is null
        // before the response, so the first call that sees both wins.
        if (!mHomeFilled && mData != null && mHomeFragment.getView() != null) {
            mHomeFilled = true;
            mHomeFragment.setData(mData);
        }
    }

    private void checkConcern() {
        UserBean user = Preferences.getUserBean(this);
        if (user != null) {
            // Asks, with check type "ME", whether this user follows the brand; only the success
            // path changes the bottom label, and every other outcome leaves the label from the
            // layout.
            mCommonPresenter.checkConcern(mBrandId, CONCERN_TYPE_BRAND, user.getId(), "ME", new OnObjectListener<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    mBottomBTv.setText("已关注");
                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs after layout, when barlayout has a measured height; before layout getHeight()
        // returns 0.
        scrollableLayout.setTopOffset(barlayout.getHeight());
    }

    @Override
    public void onClick(View v) {
        // The user is read again on every click, so a login completed in LoginActivity counts on
        // the next tap.
        UserBean user = Preferences.getUserBean(this);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // The bar's more icon and the bottom share item open the same share board, and only
            // after the details have loaded.
            case R.id.more:
            case R.id.brand_bottom_c_rl: //分享
                if (mData != null) {
                    UmengHelper.getInstance().showBoard(this, mData.getE_BrandCnName(), mData.getE_CompanyTitle(),
                            Utils.getRealUrl(mData.getE_Logo()), mData.getE_WebUrl(), umShareListener);
                }
                break;
            case R.id.brand_bottom_a_rl: //私信
                if (user == null) {
                    startActivity(LoginActivity.startIntent(this));
                } else {
                    // The chat page gets the brand id, the web version and the platform as query
                    // parameters added to GET_CHAT_URL.
                    WebViewActivity.getInstance(this, BaseUrl.GET_CHAT_URL + "?soure=chat&version=" + Constants.WEB_VERSION + "&devices=android&ID=" + mBrandId);
                }
                break;
            case R.id.brand_bottom_b_rl: //关注
                if (user == null) {
                    startActivity(LoginActivity.startIntent(this));
                } else if (mData != null) {
                    // Sends brand id, brand name and type 2 with the user's id and name; on
                    // success the server's message is toasted and the label switches to followed,
                    // on error a generic failure toast is shown.
                    mCommonPresenter.concern(mBrandId, mData.getE_BrandCnName(), CONCERN_TYPE_BRAND, user.getId(), user.geteName(), new OnObjectListener<String>() {
                        @Override
                        public void onSuccess(String result) {
                            super.onSuccess(result);
                            ToastUtils.showShortMessage(result, BrandSpaceActivity.this);
                            mBottomBTv.setText("已关注");
                        }

                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            ToastUtils.showError(getString(R.string.str_operation_error), BrandSpaceActivity.this);
                        }
                    });
                }
                break;
        }
    }

    //分享回调
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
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

    @Override
    public void onBackPressed() {
        // The home fragment gets the back press first; the activity handles it only when the
        // fragment returns false.
        if (mHomeFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops onNext from filling views after the activity is destroyed.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * One-page adapter: position 0 always returns the shared mHomeFragment, and the title feeds
     * the tab indicator.
     */
    private class BrandPagerAdapter extends FragmentPagerAdapter {

        BrandPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mHomeFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "主页";
        }

        @Override
        public int getCount() {
            return 1;
        }

        /**
         * Called after every pager update, so fillHome may run many times; mHomeFilled limits
         * setData to one call.
         */
        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            // 主页在这里才建好视图
            fillHome();
        }
    }
}
