/*
 * Shows a bottom sheet where the user picks a gift from a paged grid, sets a quantity by tapping,
 * and posts the gift to the server. On success it lowers the local star-coin balance, plays or
 * queues a send animation, and collects any red packet cards the server returns. The arguments
 * supply the member id, the video id and any pending cards; the gift list is fetched at the end of
 * bindView. DynamicSoreView calls setGridView once per page, and each page's adapter is kept in
 * adapters, keyed by page. Selection state lives on the LiWuBean objects themselves (E_Num is the
 * chosen count, plus the check flag) and in clickLiWuBean, so clearing and sending walk every page
 * adapter.
 */
package cn.briririx.briririx.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briririx.briririx.R;
import cn.briririx.briririx.activity.update.BuyStarActivity;
import cn.briririx.briririx.api.BaseAPI;
import cn.briririx.briririx.bean.BgResponse;
import cn.briririx.briririx.bean.CardBean;
import cn.briririx.briririx.bean.GiftSendModel;
import cn.briririx.briririx.bean.LiWuBean;
import cn.briririx.briririx.bean.UserBean;
import cn.briririx.briririx.http.JsonCallBack;
import cn.briririx.briririx.preference.Preferences;
import cn.briririx.briririx.utils.ToastUtils;
import cn.briririx.briririx.utils.Utils;
import cn.briririx.briririx.view.GiftFrameLayout;
import cn.briririx.briririx.view.MyTextView;
import cn.briririx.briririx.view.SquareTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import fj.mtsortbutton.lib.DynamicSoreView;
import fj.mtsortbutton.lib.Interface.IDynamicSore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;
import okhttp3.Response;

public class GiftBottomDialog extends BaseBottomDialog implements IDynamicSore, View.OnClickListener {

    private RecyclerView rvGift;
    private List<LiWuBean> mLiWuBeens;
    private DynamicSoreView dynamicSoreView;
    /**
     * Page adapters filled by setGridView; rebuilding a page with the same index replaces the
     * earlier entry.
     */
    private Map<Integer, GiftItemAdapter> adapters = new HashMap<>();
    private int clickPosition;
    private LinearLayout llCancel;
    private LinearLayout llCantainer;//内容容器
    private Button btnSure;
    private MyTextView balanceOfAaccount;
    private SuperTextView btnBuyStar;//充值
    private UserBean mUserBean;

    /**
     * Null until a gift is tapped, and set back to null by clearSubmitNums once that gift has been
     * sent.
     */
    private LiWuBean clickLiWuBean;//当前选择的礼物
    private GiftFrameLayout mGiftFrame;

    /**
     * Pending red packet cards: seeded from the "cardBeans" argument, grown by each successful
     * send, shrunk when a card is claimed, and handed to the listener on dismiss.
     */
    private List<CardBean> cardBeens = new ArrayList<>();
    /**
     * Animations waiting while the gift frame is busy; each finished animation takes the next one
     * from the end of this list.
     */
    private List<GiftSendModel> giftSendModelList = new ArrayList<>();
    private RelativeLayout rlRedPacket;
    private TextView tvRedPacketNum;
    private OnCardBeansChangeListener onCardBeansChangeListener;
    private OnGiftSendCallBack onGiftSendCallBack;

    /**
     * Current user's id from the stored user bean; used in the gift list query, as cmember when
     * sending, and as the red packet uid.
     */
    private String uid;
    private String mMemberId;//成员ID member
    private String mVideoId;//视频ID OID


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_gift;
    }

    @Override
    public void bindView(View v) {
        Logger.e("bind view ... ");
        tvRedPacketNum = v.findViewById(R.id.tv_red_packet_num);
        rlRedPacket = v.findViewById(R.id.rl_redpacket);
        rlRedPacket.setOnClickListener(this);

        // Arguments are optional; without them the member and video ids stay null and the badge
        // keeps whatever visibility the layout gives it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mMemberId = arguments.getString("memberId");
            mVideoId = arguments.getString("tagetUserId");
            List<CardBean> cbs = (List<CardBean>) arguments.getSerializable("cardBeans");
            if (cbs != null) {
                cardBeens.addAll(cbs);
            }

            if (cardBeens != null && cardBeens.size() > 0) {
                rlRedPacket.setVisibility(View.VISIBLE);
                startSmallRedPacketAnimation(rlRedPacket);
                // The badge count is capped at 99: 150 cards display "99", 7 cards display "7".
                tvRedPacketNum.setText(cardBeens.size() > 99 ? "99" : cardBeens.size() + "");
            }
        }

        // Must run before the balance text, the money check and the send model read mUserBean.
        mUserBean = Preferences.getUserBean(getContext());
        uid = mUserBean.getId();

        mGiftFrame = v.findViewById(R.id.gift_frame_layout_gl);


        llCantainer = v.findViewById(R.id.ll_container);

        llCancel = v.findViewById(R.id.ll_cancel);
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        balanceOfAaccount = v.findViewById(R.id.balance_of_account);
        // A null or empty points value is shown as "0".
        balanceOfAaccount.setText(TextUtils.isEmpty(mUserBean.getE_Points()) ? "0" : mUserBean.getE_Points());
        btnSure = v.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(this);
        //充值
        btnBuyStar = v.findViewById(R.id.gift_top_up_tv);
        btnBuyStar.setOnClickListener(this);

        dynamicSoreView = v.findViewById(R.id.dynamicSoreView);
        dynamicSoreView.setiDynamicSore(this);
        // Initialising with an empty list sets up the pager before the network result arrives;
        // requestGift re-initialises it with the real list.
        if (mLiWuBeens == null) {
            mLiWuBeens = new ArrayList<>();
        }
        dynamicSoreView.setGridView(R.layout.item_gift_list).init(mLiWuBeens);

        requestGift();
    }

    private void requestGift() {
        // Always asks for p=1 with pages=100 for this user; no further pages are requested.
        String url = BaseAPI.API_LIWU_LIST + "?p=1&pages=100&uid=" + uid;
        OkGo.<List<LiWuBean>>get(url).execute(new JsonCallBack<List<LiWuBean>>(0) {
            @Override
            public void onSuccess(List<LiWuBean> liWuBeen, Call call, Response response) {
                // Re-initialising rebuilds the pages, which calls setGridView again and overwrites
                // the adapters entries with the same keys.
                mLiWuBeens = liWuBeen;
                dynamicSoreView.setGridView(R.layout.item_gift_list).init(mLiWuBeens);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On failure, the empty grid built in bindView stays in place.
                ToastUtils.showError("礼物获取失败", getContext());
            }
        });
    }

    /**
     * Called by DynamicSoreView for each page. It binds a 4-column adapter to that page's slice of
     * items and records it so selections can be cleared across pages.
     */
    @Override
    public void setGridView(View view, int page, List list) {
        Logger.e("set GridView : " + page);
        rvGift = view.findViewById(R.id.rv_gift);
        GiftItemAdapter giftItemAdapter = new GiftItemAdapter(R.layout.item_gift, list);
        adapters.put(page, giftItemAdapter);
        rvGift.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvGift.setAdapter(giftItemAdapter);

        giftItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.e("item click : " + position);
                clickPosition = position;
                // Positions come from this page's own adapter, so they are relative to the page,
                // not to the whole list.
                clickLiWuBean = giftItemAdapter.getItem(position);
                // Clearing runs before the count changes, so only the tapped gift keeps a count
                // and a highlight across all pages.
                clearOtherAllNumsAndChoose();

                // Free gift: taps cycle the count from 1 up to the remaining daily Counts, then
                // back to 1. For example, with Counts 3, E_Num goes 0→1→2→3→1. With Counts 0, only
                // a toast is shown and the count is left as it was.
                if (clickLiWuBean.getE_KPoints().equals("0")) {
                    // 免费礼物按剩余次数限制选择数量
                    if (clickLiWuBean.getCounts() == 0) {
                        ToastUtils.showError("今天" + clickLiWuBean.getE_Name() + "次数已用完", getContext());
                    } else if (clickLiWuBean.getE_Num() >= clickLiWuBean.getCounts()) {
                        clickLiWuBean.setE_Num(1);
                        clickLiWuBean.setCheck(true);
                    } else {
                        clickLiWuBean.setE_Num(clickLiWuBean.getE_Num() + 1);
                        clickLiWuBean.setCheck(true);
                    }
                } else {
                    // Paid gift: taps cycle the count from 1 to 10 and then wrap. The tenth tap
                    // shows 10 and the eleventh shows 1.
                    if (clickLiWuBean.getE_Num() >= 10) {
                        clickLiWuBean.setE_Num(1);
                    } else {
                        clickLiWuBean.setE_Num(clickLiWuBean.getE_Num() + 1);
                    }
                    clickLiWuBean.setCheck(true);
                }
                // Redraws the whole page so the tapped cell's badge and background update.
                giftItemAdapter.notifyDataSetChanged();
            }
        });
    }

    //清除其他礼物选择和数量
    private void clearOtherAllNumsAndChoose() {
        // Compares by identity, so every other bean on every page gets count 0 and no highlight.
        // Each of those cells is notified even when nothing changed.
        for (Map.Entry<Integer, GiftItemAdapter> entry : adapters.entrySet()) {
            int key = entry.getKey();
            GiftItemAdapter giftItemAdapter = adapters.get(key);
            for (int i = 0; i < giftItemAdapter.getData().size(); i++) {
                LiWuBean liWuBean = giftItemAdapter.getData().get(i);
                if (liWuBean != clickLiWuBean) {
                    if (liWuBean.getE_Num() > 0) {
                        liWuBean.setE_Num(0);
                    }
                    if (liWuBean.isCheck()) {
                        liWuBean.setCheck(false);
                    }
                    giftItemAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Binds one LiWuBean per grid cell: the image, the name, a price or free-count label, the
     * highlight background and the count badge.
     */
    static class GiftItemAdapter extends BaseQuickAdapter<LiWuBean, BaseViewHolder> {
        private RequestOptions options = new RequestOptions();

        public GiftItemAdapter(@LayoutRes int layoutResId, @Nullable List<LiWuBean> data) {
            super(layoutResId, data);
            // Shared Glide options for every cell image: centre-cropped, with memory caching left
            // on and disk caching for all variants.
            options
                    .skipMemoryCache(false)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiWuBean liWuBean) {
            ImageView ivGiftImage = helper.getView(R.id.iv_gift_image);
            Glide.with(mContext).load(Utils.getRealUrl(liWuBean.getE_Img1())).apply(options).into(ivGiftImage);
            //礼物名称
            helper.setText(R.id.tv_gift_name, liWuBean.getE_Name() == null ? "" : liWuBean.getE_Name());
            // A price of "0" marks a free gift, labelled with its remaining count. Binding also
            // mutates the bean: a Counts of -1 becomes 0, so the label reads 0 and the tap handler
            // treats the gift as used up.
            if (liWuBean.getE_KPoints().equals("0")) {
                if (liWuBean.getCounts() == -1) {//次数为-1时转换
                    liWuBean.setCounts(0);
                }
                helper.setText(R.id.tv_gift_price, "免费" + liWuBean.getCounts() + "次");
            } else {
                // Paid gifts show the price followed by 星币; an empty price shows a blank label.
                helper.setText(R.id.tv_gift_price, TextUtils.isEmpty(liWuBean.getE_KPoints()) ? "" : liWuBean.getE_KPoints() + "星币");
            }
            // Checked cells use light grey; the rest use white.
            helper.setBackgroundColor(R.id.ll_bg, liWuBean.isCheck() ? Color.parseColor("#E5E5E5") : Color.WHITE);
            SquareTextView tvGiftNum = helper.getView(R.id.tv_gift_num);
            // The badge is hidden while the chosen count is 0.
            tvGiftNum.setVisibility(liWuBean.getE_Num() > 0 ? View.VISIBLE : View.GONE);
            tvGiftNum.setText(liWuBean.getE_Num() + "");
        }
    }


    /**
     * Pops the view in over 1.5 s: X and Y scale together from 0.1 up to 1.2 and then settle at
     * 1.0.
     */
    private void startSmallRedPacketAnimation(View view) {
        ObjectAnimator animx;
        ObjectAnimator animy;
        animx = ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 1.2f, 1.0f);
        animy = ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1.2f, 1.0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(animx).with(animy);
        animSet.setDuration(1500);
        animSet.start();
    }

    /**
     * Builds the animation payload from the sender's name and avatar plus the gift's name, image
     * and sent count.
     */
    private GiftSendModel createGiftSendModel(LiWuBean sendLiWuBean, int sendNum) {
        GiftSendModel giftSendModel = new GiftSendModel();
        giftSendModel.setGiftCount(sendNum);
        giftSendModel.setNickname(mUserBean.geteName());
        giftSendModel.setSig(sendLiWuBean.getE_Name());
        giftSendModel.setGiftImage(sendLiWuBean.getE_Img1());
        giftSendModel.setUserAvatarRes(mUserBean.getE_HeadImg());
        return giftSendModel;
    }

    private void starGiftAnimation(GiftSendModel giftSendModel) {
        // Plays at once if the frame is idle; otherwise the model waits in giftSendModelList until
        // the current animation ends.
        if (!mGiftFrame.isShowing()) {
            sendGiftAnimation(mGiftFrame, giftSendModel);
        } else {
            giftSendModelList.add(giftSendModel);
        }
    }

    private void sendGiftAnimation(final GiftFrameLayout view, GiftSendModel giftSendModel) {
        view.setModel(giftSendModel);
        // The frame receives the count minus one; sending 5 gifts passes 4.
        AnimatorSet animatorSet = view.startAnimation(giftSendModel.getGiftCount() - 1);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After each animation ends, the most recently queued model (the last in the list)
                // is removed and played. Queued sends therefore come out newest first, and the
                // chain stops when the list is empty.
                synchronized (giftSendModelList) {
                    if (giftSendModelList.size() > 0) {// 播放排队中的最后一个礼物
                        sendGiftAnimation(view, giftSendModelList.remove(giftSendModelList.size() - 1));
                    }
                }
            }
        });
    }

    /**
     * Runs after a successful send. It lowers the sent bean's Counts by the number sent and zeroes
     * its chosen count; for example, Counts 5 with 2 sent leaves 3. This also runs for paid gifts,
     * though only the free label displays Counts.
     */
    private void clearSubmitNums(LiWuBean sendLiWuBean, int sendNum) {
        for (Map.Entry<Integer, GiftItemAdapter> entry : adapters.entrySet()) {
            int key = entry.getKey();
            GiftItemAdapter giftItemAdapter = adapters.get(key);
            for (int i = 0; i < giftItemAdapter.getData().size(); i++) {
                LiWuBean liWuBean = giftItemAdapter.getData().get(i);
                if (liWuBean == sendLiWuBean) {
                    liWuBean.setCounts(liWuBean.getCounts() - sendNum);
                    liWuBean.setE_Num(0);
                    giftItemAdapter.notifyItemChanged(i);
                }
            }
        }
        // Dropping the selection means the user must tap again before the next send passes the
        // check in onClick.
        if (clickLiWuBean == sendLiWuBean) {
            clickLiWuBean = null;
        }
    }

    /**
     * Compares the balance with count × unit price, both parsed as integers. A balance of 100 with
     * 3 gifts at 40 costs 120 and returns false; free gifts cost 0 and pass whenever the balance
     * is 0 or more.
     */
    private boolean isEnoughMoneyToSengift() {
        String money = TextUtils.isEmpty(mUserBean.getE_Points()) ? "0" : mUserBean.getE_Points();
        int allMoney = Integer.parseInt(money);//总钱数
        int giftAllPrice = clickLiWuBean.getE_Num() * Integer.parseInt(clickLiWuBean.getE_KPoints());
        if (allMoney >= giftAllPrice) {
            return true;
        } else {
            return false;
        }
    }

    private void sendGift() {
        String url = BaseAPI.BASE_URL + "Gift/member_gift";
        // Captures the bean and count before the asynchronous call, so the callback acts on the
        // gift that was actually sent even if the selection changes meanwhile.
        final LiWuBean sendLiWuBean = clickLiWuBean;
        final int sendNum = sendLiWuBean.getE_Num();
        // Form fields: the gift id and count, the receiving member, the sender as cmember, a fixed
        // type of 1, and the video id as OID.
        Map<String, String> params = new HashMap<>();
        params.put("gift_num", sendNum + "");
        params.put("gift_id", sendLiWuBean.getID());
        params.put("member", mMemberId);
        params.put("cmember", uid);
        params.put("type", 1 + "");
        params.put("OID", mVideoId);

        PostRequest request = (PostRequest) OkGo.post(url).params(params);
        request.execute(new JsonCallBack<BgResponse<List<CardBean>>>(0) {
            @Override
            public void onSuccess(BgResponse<List<CardBean>> bgResponse, Call call, Response response) {
                // Only status 1 counts as success; any other status shows the failure toast and
                // changes nothing else.
                if (bgResponse.status == 1) {
                    if (onGiftSendCallBack != null) {
                        onGiftSendCallBack.onGiftSend(sendNum);
                    }

                    // For paid gifts only, the balance becomes stored points minus count × price,
                    // truncated to int, then shown and persisted. For example, "250" minus 3×40
                    // gives 130.
                    if (!sendLiWuBean.getE_KPoints().equals("0")) {
                        int allPrice = sendNum * Integer.parseInt(sendLiWuBean.getE_KPoints());
                        int balance = (int) (Float.parseFloat(TextUtils.isEmpty(mUserBean.getE_Points()) ? "0" : mUserBean.getE_Points()) - allPrice);
                        balanceOfAaccount.setText(balance + "");
                        mUserBean.setE_Points(balance + "");
                        Preferences.storeUserBean(getContext(), mUserBean);
                    }

                    //播放送礼动画
                    starGiftAnimation(createGiftSendModel(sendLiWuBean, sendNum));
                    // Red packet handling runs before the selection is cleared; the animation is
                    // queued before both.
                    queryWelfare(bgResponse);
                    clearSubmitNums(sendLiWuBean, sendNum);
                } else {
                    ToastUtils.showError("送礼失败", getContext());
                }
                // Re-enabled on both success and failure; onClick disables the button after
                // calling sendGift, which blocks repeat taps while the request is out.
                btnSure.setEnabled(true);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showError("送礼失败，请检查网络", getContext());
                btnSure.setEnabled(true);
            }
        });
    }

    /**
     * 送礼成功后处理返回的红包
     */
    private void queryWelfare(BgResponse<List<CardBean>> bgResponse) {
        // Only the first returned card is used. If its E_redNum is "1", it goes onto the badge,
        // which pops in if it was hidden. Otherwise the red packet dialog opens directly for that
        // newly added card, which is the last in the list.
        if (bgResponse.info.size() > 0) {
            cardBeens.add(bgResponse.info.get(0));
            if (bgResponse.info.get(0).getE_redNum().equals("1")) {

                if (rlRedPacket.getVisibility() == View.GONE) {//隐藏时显示并播放动画
                    rlRedPacket.setVisibility(View.VISIBLE);
                    startSmallRedPacketAnimation(rlRedPacket);
                }

                tvRedPacketNum.setText(cardBeens.size() > 99 ? "99" : cardBeens.size() + "");
            } else {
                showRedPacketPop(cardBeens.get(cardBeens.size() - 1));
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hands the remaining cards to the host before the base dismiss handling, so unclaimed red
        // packets can be kept outside this dialog.
        if (onCardBeansChangeListener != null) {
            onCardBeansChangeListener.OnCardBeansChange(cardBeens);
        }
        super.onDismiss(dialog);
    }

    public void setOnCardBeansChangeListener(OnCardBeansChangeListener onCardBeansChangeListener) {
        this.onCardBeansChangeListener = onCardBeansChangeListener;
    }

    public void setOnGiftSendCallBack(OnGiftSendCallBack onGiftSendCallBack) {
        this.onGiftSendCallBack = onGiftSendCallBack;
    }

    /**
     * Opens RedPacketDialog for one card with its dismiss callback switched on. The callbacks keep
     * the badge and balance in step with cardBeens.
     */
    private void showRedPacketPop(CardBean cardBean) {
        new RedPacketDialog(getActivity())
                .setCardBean(cardBean)
                .setUid(uid)
                .setOnPackGetListener(new RedPacketDialog.OnPackGetListener() {
                    @Override
                    public void OnPackGet(String cardId) {
                        // The claimed card is removed by equality and the badge is hidden when
                        // none remain. The balance is then reread from the stored user bean rather
                        // than taken from the in-memory one.
                        cardBeens.remove(cardBean);

                        if (cardBeens == null || cardBeens.size() == 0) {
                            rlRedPacket.setVisibility(View.GONE);
                        } else {
                            rlRedPacket.setVisibility(View.VISIBLE);
                        }
                        tvRedPacketNum.setText(cardBeens.size() > 99 ? "99" : cardBeens.size() + "");

                        mUserBean = Preferences.getUserBean(getContext());
                        balanceOfAaccount.setText(TextUtils.isEmpty(mUserBean.getE_Points()) ? "0" : mUserBean.getE_Points());
                    }

                    @Override
                    public void onDissmiss() {
                        // On close, badge visibility follows the remaining count. The pop
                        // animation plays only when exactly one card remains and the badge was
                        // hidden.
                        if (cardBeens == null || cardBeens.size() == 0) {
                            rlRedPacket.setVisibility(View.GONE);
                        } else if (cardBeens.size() == 1) {
                            if (rlRedPacket.getVisibility() == View.GONE) {
                                rlRedPacket.setVisibility(View.VISIBLE);
                                startSmallRedPacketAnimation(rlRedPacket);
                            }
                        } else {
                            rlRedPacket.setVisibility(View.VISIBLE);
                        }
                        tvRedPacketNum.setText(cardBeens.size() > 99 ? "99" : cardBeens.size() + "");
                    }
                })
                .openDissmissListener()
                .showDailog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_redpacket:
                // The badge always opens the oldest pending card, the one at index 0.
                showRedPacketPop(cardBeens.get(0));
                break;
            case R.id.gift_top_up_tv:
                // Top-up opens the purchase screen and closes this dialog; the dialog keeps no
                // state across that trip.
                startActivity(new Intent(getActivity(), BuyStarActivity.class));
                dismiss();
                break;
            case R.id.btn_sure:
                // A gift must be selected with a nonzero count; a free gift that was already used
                // up keeps a count of 0 and is rejected here.
                if (clickLiWuBean == null || clickLiWuBean.getE_Num() == 0) {
                    ToastUtils.showError("请选择您要送的礼物", getContext());
                    return;
                }

                if (!isEnoughMoneyToSengift()) {
                    ToastUtils.showError("星币不足，请先充值", getContext());
                    return;
                }

                sendGift();
                // Disabled right after the request is queued; both callbacks in sendGift re-enable
                // it.
                btnSure.setEnabled(false);
                break;
        }
    }

    /**
     * Receives the pending card list when the dialog is dismissed.
     */
    public interface OnCardBeansChangeListener {
        void OnCardBeansChange(List<CardBean> cardBeans);
    }

    /**
     * Notified with the number sent after each send that the server accepts.
     */
    public interface OnGiftSendCallBack {
        void onGiftSend(int giftCount);
    }
}
