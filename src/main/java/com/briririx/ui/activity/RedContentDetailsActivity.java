/*
 * Shows the detail screen for one piece of content (a video or picture fragment chosen by the
 * "type" extra), with a comment list underneath, a header of recommended products and videos, and
 * a bottom bar of four action counters. onInitialize starts two requests: the comment presenter
 * loads the list, and VideoDetailsPresenter loads the detail bean into mData, which then feeds the
 * fragment, the counters and both recommendation sections. Bottom-bar actions go through
 * CommonPresenter and update the cached counts in mData, the counter TextViews and their highlight
 * state through changeState. The user id and name are re-read on every resume, and a null mUserID
 * sends gift, comment, follow and like actions to LoginActivity instead.
 */
package com.briririx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.briririx.ui.R;
import com.briririx.ui.adapter.CommentListAdapter;
import com.briririx.ui.adapter.RecommendVideoAdapter;
import com.briririx.ui.adapter.SmartRecommendAdapter;
import com.briririx.ui.api.BaseUrl;
import com.briririx.ui.app.Constants;
import com.briririx.ui.base.BriririxActivity;
import com.briririx.ui.bean.CommentBean;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.bean.VideoImageDetailsBean;
import com.briririx.ui.fragment.DetailsBaseFragment;
import com.briririx.ui.fragment.DetailsPictureFragment;
import com.briririx.ui.fragment.DetailsVideoFragment;
import com.briririx.ui.preference.AppPrefrences;
import com.briririx.ui.preference.Preferences;
import com.briririx.ui.presenter.CommentPersenter;
import com.briririx.ui.presenter.CommonPresenter;
import com.briririx.ui.presenter.VideoDetailsPresenter;
import com.briririx.ui.third.UmengHelper;
import com.briririx.ui.utils.LogUtils;
import com.briririx.ui.utils.ToastUtils;
import com.briririx.ui.view.MyTextView;
import com.briririx.ui.view.pullableview.PullToRefreshLayout;
import com.briririx.ui.view.pullableview.PullableListView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import per.sue.gear2.presenter.ListPresenter;
import per.sue.gear2.presenter.OnObjectListener;
import per.sue.gear2.widget.HorizontalListView;

public class RedContentDetailsActivity extends BriririxActivity implements ListPresenter.ListResultView<ArrayList<CommentBean>>, View.OnClickListener {
    @Bind(R.id.more)
    ImageView more;
    @Bind(R.id.details_tag_a)
    LinearLayout mLLA;
    @Bind(R.id.details_tag_b)
    LinearLayout mLLB;
    @Bind(R.id.details_tag_c)
    LinearLayout mLLC;
    @Bind(R.id.details_tag_d)
    LinearLayout mLLD;
    @Bind(R.id.details_comments_layout)
    LinearLayout mLLConmments;
    @Bind(R.id.details_tag_a_iv)
    ImageView mIvA;
    @Bind(R.id.details_tag_b_iv)
    ImageView mIvB;
    @Bind(R.id.details_tag_c_iv)
    ImageView mIvC;
    @Bind(R.id.details_tag_d_iv)
    ImageView mIvD;
    @Bind(R.id.details_tag_a_tv_1)
    MyTextView mTvA1;
    @Bind(R.id.details_tag_a_tv_2)
    MyTextView mTvA2;
    @Bind(R.id.details_tag_b_tv_1)
    MyTextView mTvB1;
    @Bind(R.id.details_tag_b_tv_2)
    MyTextView mTvB2;
    @Bind(R.id.details_tag_c_tv_1)
    MyTextView mTvC1;
    @Bind(R.id.details_tag_c_tv_2)
    MyTextView mTvC2;
    @Bind(R.id.details_tag_d_tv_1)
    MyTextView mTvD1;
    @Bind(R.id.details_tag_d_tv_2)
    MyTextView mTvD2;
    @Bind(R.id.details_comments_send)
    MyTextView mTvSend;
    @Bind(R.id.details_comments_edit)
    EditText mEditConmments;
    @Bind(R.id.pull_view)
    PullableListView mListView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout mRefreshLayout;
    @Bind(R.id.back)
    ImageView back;

    /**
     * Either a DetailsVideoFragment (type "0") or a DetailsPictureFragment, added in
     * initHeaderView; onBackPressed casts it back to DetailsVideoFragment only for type "0".
     */
    private DetailsBaseFragment mFragment;
    private CommonPresenter mCommonPersenter;
    private CommentPersenter mCommentPersenter;
    private CommentListAdapter mCommentListAdapter;
    private VideoDetailsPresenter mPresenter;
    /**
     * Content id from the "id" extra; used for the detail query, the comment list, collecting,
     * commenting, reporting and as BID in product links.
     */
    private String mID;
    private String mUserID, mUserName;
    /**
     * The "type" extra; it must be non-null, because initHeaderView and onBackPressed call equals
     * on it.
     */
    private String mType;
    /**
     * Detail bean from queryVideoDetails; null until that request succeeds, so click handlers
     * check it before use and the counter updates also write new counts back into it.
     */
    private VideoImageDetailsBean mData;


    private HorizontalListView mSmartListView;
    private SmartRecommendAdapter smartRecommendAdapter;
    private GridView mVideoGridView;
    private RecommendVideoAdapter recommendVideoAdapter;
    MyTextView mRecommendView;
    RelativeLayout mRecommendVideoView;

    /**
     * Re-reading the login state here means that returning from LoginActivity makes the next
     * action see the new user id without restarting the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * When logged in, takes id and name from the stored UserBean; otherwise both become null,
     * which is the signal every action method checks to redirect to login.
     */
    private void getUserInfo() {
        if (AppPrefrences.getInstance(getActivity()).isLogined()) {
            UserBean userBean = Preferences.getUserBean(getApplication());
            mUserID = userBean.getId();
            mUserName = userBean.geteName();
        } else {
            mUserName = null;
            mUserID = null;
        }
    }


    /**
     * onInitialize reads only the "id" and "type" extras set here; type "0" selects the video
     * fragment, and any other value selects the picture fragment.
     */
    public static Intent startIntent(Context context, String id, String type) {
        Intent intent = new Intent(context, RedContentDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        return intent;
    }

    public static Intent startIntent(Context context, String id, String type, String userId) {
        Intent intent = new Intent(context, RedContentDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_red_content_details;
    }

    @Override
    public boolean isLoadTitleBar() {
        return false;
    }

    /**
     * The order matters here: extras and user info come first, the header (which needs mType) is
     * built before the list adapter is attached, and the presenters are created before initEvents
     * registers listeners that call into them.
     */
    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        showLoading();
        mID = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");
        more.setImageResource(R.mipmap.more);
        getUserInfo();
        mCommentListAdapter = new CommentListAdapter(this);
        // The header is added before setAdapter, since ListView on older platform versions accepts
        // header views only before an adapter is set.
        initHeaderView();
        mListView.setAdapter(mCommentListAdapter);
        mCommentPersenter = new CommentPersenter(getActivity(), this);
        mCommentPersenter.setID(mID);
        mCommentPersenter.setType("VIDEO");
        // Comments are always requested with type "VIDEO", whichever fragment is shown.
        mCommentPersenter.refreshWithLoading();
        mPresenter = new VideoDetailsPresenter(getActivity());
        mPresenter.setVideoID(mID);
        mPresenter.setUserID(mUserID);
        mPresenter.queryVideoDetails(new OnObjectListener<VideoImageDetailsBean>() {
            @Override
            public void onSuccess(VideoImageDetailsBean result) {
                LogUtils.d("MX", "onSuccessQuery");
                mData = result;
                // A null result skips all the dependent loads; the spinner is still dismissed
                // below, and the screen keeps its empty state.
                if (mData != null) {
                    mFragment.setData(result);
                    // Checks whether the user follows the content's member (type 1); a positive
                    // answer is handed to the fragment through concernSuccess.
                    checkConcern(mData.getE_MemberID(), 1, mUserID, "ME");
                    loadBottom();
                    loadIntelligentRecommend();
                    loadRecommendVideo();
                }
                dismissLoading();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtils.showError(getString(R.string.str_load_error), RedContentDetailsActivity.this);
                dismissLoading();
            }
        });
        mCommonPersenter = new CommonPresenter(getActivity());
        // Checks whether this content itself is already collected (type 4); a positive answer
        // marks the C counter tag true so tapping C does not send a second request.
        checkConcern(mID, 4, mUserID, "ME");
        // Pull-to-refresh is turned off, but the listener set in initEvents still handles
        // load-more for paging comments.
        mRefreshLayout.setPullRefresh(false);
        initEvents();
    }

    /**
     * Inflates the list header containing the product strip and the video grid, gives each its
     * adapter, and adds the detail fragment into details_framelayout.
     */
    private void initHeaderView() {
        View headView = View.inflate(this, R.layout.layout_content_details_head, null);
        mRecommendView = (MyTextView) headView.findViewById(R.id.recommend_tv);
        mRecommendVideoView = (RelativeLayout) headView.findViewById(R.id.recommend_video_rl);
        mSmartListView = (HorizontalListView) headView.findViewById(R.id.red_details_smart_horizontal_list_view);
        mVideoGridView = (GridView) headView.findViewById(R.id.red_details_video_horizontal_grid_view);
        mListView.addHeaderView(headView);
        smartRecommendAdapter = new SmartRecommendAdapter(this);
        mSmartListView.setAdapter(smartRecommendAdapter);
        recommendVideoAdapter = new RecommendVideoAdapter(this);
        mVideoGridView.setAdapter(recommendVideoAdapter);
        // Any type other than "0" gets the picture fragment, including values such as "1" or "".
        mFragment = mType.equals("0") ? DetailsVideoFragment.getInstance() : DetailsPictureFragment.getInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.details_framelayout, mFragment).commit();
    }

    private void initEvents() {
        mLLA.setOnClickListener(this);
        mLLB.setOnClickListener(this);
        mLLC.setOnClickListener(this);
        mLLD.setOnClickListener(this);
        // The send button's tag starts as false, matching the empty input; onClick casts this tag
        // to boolean, so it must be set before any click can reach it.
        mTvSend.setTag(new Boolean(false));
        mTvSend.setOnClickListener(this);
        back.setOnClickListener(this);
        more.setOnClickListener(this);
        mEditConmments.addTextChangedListener(new EditChangedListener());
        mRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                mCommentPersenter.refresh();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                mCommentPersenter.loadMore();
            }
        });
        mSmartListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                String goodsId = smartRecommendAdapter.getItem(position).getID();
                // Opens the product page in a web view, with the product id as ID and this
                // content's id as BID in the query string.
                WebViewActivity.getInstance(RedContentDetailsActivity.this, BaseUrl.GET_GOODS_DETAILS_H5_URL + "?soure=g&version=" + Constants.WEB_VERSION + "&devices=android&ID=" + goodsId + "&BID=" + mID);
            }
        });
        mVideoGridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Opens a new instance of this activity for the tapped recommended video, passing
                // its id and its type value as the "type" extra.
                startActivity(RedContentDetailsActivity.startIntent(getActivity(), recommendVideoAdapter.getData(position).getID(), recommendVideoAdapter.getData(position).getE_TypeVal()));

            }
        });
        recommendVideoAdapter.setItemUserOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The adapter stores the row position in the clicked view's tag; a missing tag
                    // or bad index throws and is only logged.
                    int index = (int) v.getTag();
                    getActivity().startActivity(PersonHomeActivity.startIntent(getActivity(), recommendVideoAdapter.getItem(index).getE_MemberID()));

                } catch (Exception e) {
                    LogUtils.e("MX", "推荐视频 setItemUserOnClickListener error:" + e.getMessage());
                }
            }
        });
        mCommentListAdapter.setItemUserOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int index = (int) v.getTag();
                    switch (v.getId()) {
                        case R.id.avatar_iv:
                            getActivity().startActivity(PersonHomeActivity.startIntent(getActivity(), mCommentListAdapter.getItem(index).getE_MemberID()));
                            break;
                        case R.id.like_iv:
                            // E_Read "1" marks a comment as already liked by this user;
                            // commentLike sets it after a successful like, so a second tap only
                            // shows a toast.
                            if (mCommentListAdapter.getItem(index).getE_Read().equals("1")) {
                                ToastUtils.showShortMessage("你已点过赞了", getActivity());
                                return;
                            }
                            commentLike(index, mCommentListAdapter.getItem(index).getID());
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    LogUtils.e("MX", " 评论 setItemUserOnClickListener error:" + e.getMessage());
                }
            }
        });
    }

    /**
     * The guard tests the mUserID field, not the userId argument, so a logged-out user sends no
     * check request and the counters stay unhighlighted.
     */
    public void checkConcern(String id, int type, String userId, String checktype) {
        if (mUserID != null)
            mCommonPersenter.checkConcern(id, type, userId, checktype, new OnObjectListener<String>() {
                @Override
                public void onSuccessRequest(int request, String result) {
                    // The request code in the callback decides which UI reacts: 1 updates the
                    // fragment, 4 marks and highlights the C counter; other codes change nothing.
                    if (request == 1)
                        mFragment.concernSuccess();
                    else if (request == 4) {
                        mTvC2.setTag(new Boolean(true));
                        changeState(true, 3, mTvC1, mTvC2);
                    }
                }
            });
    }

    private void loadIntelligentRecommend() {
        try {
            List<VideoImageDetailsBean.ERATEPRODUCTBean> recommendProducts = mData.getE_RATE_PRODUCT();
            // A null product list hides both the label and the strip; an empty but non-null list
            // keeps them visible with no items.
            if (recommendProducts == null) {
                mRecommendView.setVisibility(View.GONE);
                mSmartListView.setVisibility(View.GONE);
            } else {
                mRecommendView.setVisibility(View.VISIBLE);
                mSmartListView.setVisibility(View.VISIBLE);
                smartRecommendAdapter.setData(recommendProducts);
            }
        } catch (Exception e) {
            LogUtils.e("MX", "loadIntelligentRecommend error-" + e.getMessage());
        }

    }

    private void loadRecommendVideo() {
        try {
            List<VideoImageDetailsBean.ERATEVIDEOBean> recommendVideos = mData.getE_RATE_VIDEO();
            if (recommendVideos == null) {
                mRecommendVideoView.setVisibility(View.GONE);
                mVideoGridView.setVisibility(View.GONE);
            } else {
                mRecommendVideoView.setVisibility(View.VISIBLE);
                mVideoGridView.setVisibility(View.VISIBLE);
                // At most three videos are shown; with five, entries 0 to 2 are copied into a new
                // list, so the adapter holds its own list instead of a subList view backed by
                // mData's list.
                if (recommendVideos.size() > 3) {
                    List<VideoImageDetailsBean.ERATEVIDEOBean> list = new ArrayList<VideoImageDetailsBean.ERATEVIDEOBean>();
                    list.addAll(recommendVideos.subList(0, 3));
                    recommendVideoAdapter.setData(list);
                } else {
                    recommendVideoAdapter.setData(recommendVideos);
                }
            }
        } catch (Exception e) {
            LogUtils.e("MX", "loadRecommendVideo error-" + e.getMessage());
        }

    }

    private void loadBottom() {
        try {
            // Each counter shows "0" when its field is null or empty, so the increments done later
            // always start from a numeric value.
            mTvA2.setText(TextUtils.isEmpty(mData.getE_GiftPoints()) ? "0" : mData.getE_GiftPoints());
            mTvB2.setText(TextUtils.isEmpty(mData.getE_Comments()) ? "0" : mData.getE_Comments());
            mTvC2.setText(TextUtils.isEmpty(mData.getE_Concerns()) ? "0" : mData.getE_Concerns());
            mTvD2.setText(TextUtils.isEmpty(mData.getE_Share()) ? "0" : mData.getE_Share());
        } catch (Exception e) {
            LogUtils.e("MX", "loadBottom -error:" + e.getMessage());
        }

    }

    @Override
    public void onBackPressed() {
        // Only a video page may consume the back press: if DetailsVideoFragment.onBackPressed
        // returns true, the activity stays open; otherwise it finishes as usual.
        if (mFragment == null || !mType.equals("0"))
            super.onBackPressed();
        else if (!((DetailsVideoFragment) mFragment).onBackPressed())
            super.onBackPressed();
    }

    /**
     * A refresh replaces the whole comment list, while a load-more below appends and ignores an
     * empty page.
     */
    @Override
    public void onSuccessRefresh(ArrayList<CommentBean> msg) {
        mCommentListAdapter.setData(msg);
        mRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
    }

    @Override
    public void onSuccessLoadModre(ArrayList<CommentBean> msg) {
        mRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        if (msg.size() > 0) {
            mCommentListAdapter.addData(msg);
        }
    }

    /**
     * A null userId opens login instead of sending a request; on success, type 1 notifies the
     * fragment and type 4 bumps the collect count.
     */
    public void concern(String id, String tit, int type, String userId, String username) {
        if (userId == null) {
            startActivity(LoginActivity.startIntent(this));
        } else {
            mCommonPersenter.concern(id, tit, type, userId, username, new OnObjectListener<String>() {
                @Override
                public void onSuccessRequest(int request, String result) {
                    LogUtils.d("MX", "concern result - " + result);
                    ToastUtils.showShortMessage(request == 1 ? "关注成功" : "收藏成功", getActivity());
                    if (request == 1)
                        mFragment.concernSuccess();
                    else if (request == 4) {
                        // The new count is the cached E_Concerns plus one, for example "12"
                        // becomes 13; it is written to both the TextView and mData, so a later
                        // increment builds on 13.
                        int count = Integer.parseInt(TextUtils.isEmpty(mData.getE_Concerns()) ? "0" : mData.getE_Concerns()) + 1;
                        mTvC2.setTag(new Boolean(true));
                        mTvC2.setText("" + count);
                        mData.setE_Concerns("" + count);
                        changeState(true, 3, mTvC1, mTvC2);
                    }

                }
            });
        }
    }

    /**
     * Follows the content's creator using the member id and creator name from mData; it does
     * nothing until the details have loaded.
     */
    public void concern() {
        if (mData != null)
            concern(mData.getE_MemberID(), mData.getE_CreateUser(), 1, mUserID, mUserName);
    }


    public void comment(String id, String content, String type, String userId, String usrename) {
        if (userId == null) {
            startActivity(LoginActivity.startIntent(this));
        } else {
            mCommonPersenter.comment(id, content, type, userId, usrename, new OnObjectListener<String>() {
                @Override
                public void onSuccess(String result) {
                    ToastUtils.showShortMessage("评论成功", getActivity());
                    // Increments the cached comment count the same way, for example "4" becomes 5,
                    // then highlights the B counter.
                    int count = Integer.parseInt(TextUtils.isEmpty(mData.getE_Comments()) ? "0" : mData.getE_Comments()) + 1;
                    mTvB2.setText("" + count);
                    mData.setE_Comments("" + count);
                    changeState(true, 2, mTvB1, mTvB2);
                    mLLConmments.setVisibility(View.GONE);
                    // Clearing the text fires EditChangedListener, which switches the send button
                    // back to its close state with a false tag.
                    mEditConmments.setText("");
                    changeKeyboardState();
                    // Reloads the comment list so the new comment appears; it runs after the
                    // keyboard toggle that hides the input.
                    mCommentPersenter.refresh();
                }
            });
        }

    }

    /**
     * Opens SongLiActivity for the content's member and id with request code 11; onActivityResult
     * reads the returned amount for that code.
     */
    public void songli() {
        if (mUserID == null) {
            startActivity(LoginActivity.startIntent(this));
        } else if (mData != null) {
            try {
                startActivityForResult(SongLiActivity.startIntent(this, mData.getE_MemberID(), "1", mData.getID()), 11);
            } catch (Exception e) {
                LogUtils.e("MX", "songli error:" + e.getMessage());
            }
        }
    }

    public void commentLike(final int index, String id) {
        if (mUserID == null) {
            startActivity(LoginActivity.startIntent(this));
        } else {
            mCommonPersenter.commentLike(id, new OnObjectListener<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // Marking E_Read as "1" blocks a repeat like through the check in the comment
                    // click listener; E_Clicks goes up by one, for example "7" becomes "8".
                    mCommentListAdapter.getItem(index).setE_Read("1");
                    mCommentListAdapter.getItem(index).setE_Clicks("" + (Integer.parseInt(mCommentListAdapter.getItem(index).getE_Clicks()) + 1));
                    mCommentListAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    LogUtils.e("MX", "commentLike - " + code + " msg: " + msg);
                    ToastUtils.showShortMessage(getString(R.string.str_operation_error), getActivity());
                }
            });
        }
    }

    private void songLiSuccess(int result) {
        try {
            // The new total is the displayed number plus the returned amount, for example "10" and
            // 5 give "15"; if the text does not parse, the count and icon stay unchanged.
            int giftPoints = Integer.parseInt(mTvA2.getText().toString());
            mTvA2.setText("" + (giftPoints + result));
            changeState(true, 1, mTvA1, mTvA2);
        } catch (Exception e) {

        }
    }

    /**
     * Index 1 to 4 picks the icon for counters A to D, and state picks the highlighted or plain
     * image; any other index changes no icon but still recolors both texts.
     */
    public void changeState(boolean state, int index, MyTextView textView1, MyTextView textView2) {
        switch (index) {
            case 1:
                mIvA.setImageResource(state ? R.mipmap.click_present1 : R.mipmap.present3);
                break;
            case 2:
                mIvB.setImageResource(state ? R.mipmap.click_speach1 : R.mipmap.speach3);
                break;
            case 3:
                mIvC.setImageResource(state ? R.mipmap.click_star1 : R.mipmap.star3);
                break;
            case 4:
                mIvD.setImageResource(state ? R.mipmap.click_share1 : R.mipmap.share3);
                break;

        }
        // Both labels use colorPrimary when state is true and app_white when it is false; the two
        // expressions are written differently but give the same color.
        textView1.setTextColor(getActivity().getResources().getColor(state ? R.color.colorPrimary : R.color.app_white));
        textView2.setTextColor(getActivity().getResources().getColor(!state ? R.color.app_white : R.color.colorPrimary));
    }


    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.details_tag_a:
                songli();
                break;
            case R.id.details_tag_b:
                mLLConmments.setVisibility(View.VISIBLE);
                mEditConmments.setFocusableInTouchMode(true);
                mEditConmments.requestFocus();
                changeKeyboardState();
                break;
            case R.id.details_tag_c:
                // The C counter sends a collect request only while its tag is null or false; a
                // successful collect or check sets it to true, so a second tap does nothing.
                if (mData != null && (mTvC2.getTag() == null || !(boolean) mTvC2.getTag()))
                    concern(mID, mData.getE_Name(), 4, mUserID, mUserName);
                break;
            case R.id.details_tag_d:
                if (mData != null) {
                    share(mData.getE_Name(), mData.getE_Content(), mData.getE_Img1(), mData.getE_RATE_SHAREURL());
                }
                break;
            case R.id.details_comments_send:
                // The send button doubles as a close button while the input is empty
                if (!(boolean) mTvSend.getTag()) {
                    mLLConmments.setVisibility(View.GONE);
                    changeKeyboardState();
                    return;
                }
                String content = mEditConmments.getText().toString();
                // The text is checked again, so an empty string is never sent even if the tag and
                // the text are out of step.
                if (!TextUtils.isEmpty(content)) {
                    comment(mID, content, "VIDEO", mUserID, mUserName);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.more:
                showPopup(more);
                break;
            default:
                break;
        }
    }

    private void showPopup(View view) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_video_details_menu, null);
        final TextView textView = (TextView) contentView.findViewById(R.id.tv_popup_report_video);
        final PopupWindow mPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportVideo();
                mPopup.dismiss();
            }
        });
        // Outside taps dismiss the popup; PopupWindow handles these through its background, so an
        // empty BitmapDrawable is set alongside setOutsideTouchable.
        mPopup.setBackgroundDrawable(new BitmapDrawable());
        mPopup.setOutsideTouchable(true);
        // Drops the menu below the "more" icon, shifted 100 pixels right and 5 pixels down from
        // the anchor.
        mPopup.showAsDropDown(view, 100, 5);
    }

    private void reportVideo() {
        // Reports this content with report type 2 and shows a toast for success or failure; it
        // changes no local state.
        mCommonPersenter.report(2, mID, new OnObjectListener<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ToastUtils.showShortMessage("举报成功", RedContentDetailsActivity.this);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtils.showShortMessage("举报失败", RedContentDetailsActivity.this);
            }
        });

    }


    /**
     * toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, so opening
     * and closing the comment input rely on calls alternating.
     */
    private void changeKeyboardState() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Keeps the send button's text and Boolean tag in step with whether the comment input holds
     * any characters.
     */
    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text, even a single space, turns the button into the send state; the
            // onClick check uses TextUtils.isEmpty, which does not trim the text.
            if (s.length() > 0) {
                mTvSend.setText("确定");
                mTvSend.setTag(new Boolean(true));
            } else {
                mTvSend.setText("关闭");
                mTvSend.setTag(new Boolean(false));
            }
        }
    }


    public void share(String title, String text, String imageUrl, String targetUrl) {
        UmengHelper.getInstance().showBoard(getActivity(), title, text, imageUrl, targetUrl, umShareListener);
    }

    /**
     * On a successful share, the D counter goes up by one from its displayed text, for example "3"
     * becomes "4"; unlike the other counters, mData is not updated.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showError("分享成功", getApplication());
            try {
                int count = Integer.parseInt(mTvD2.getText().toString()) + 1;
                mTvD2.setText("" + count);
                changeState(true, 4, mTvD1, mTvD2);
            } catch (Exception e) { }
        }

        @Override
        public void onError(final SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showError("分享失败", getApplication());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11 is the gift request from songli; a missing "Integral" extra counts as 0, and a
        // null Intent skips the update.
        if (requestCode == 11) {
            if (data != null) {
                songLiSuccess(data.getIntExtra("Integral", 0));
            }

        } else
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
