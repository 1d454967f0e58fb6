/*
 * Builds each row of a feed of ConcersBean items: avatar, author name, formatted time, text,
 * counters, and a cover area. Depending on which image fields the bean has, the cover shows one
 * image, a grid of images or a video cover. getView reuses row views through a ViewHolder that
 * ButterKnife fills, stores the row's bean as the tag of each clickable view, and registers the
 * adapter itself as their click listener. onClick reads the bean back from the tapped view and
 * forwards it, by view id, to the one ConcersMenuClickListener set through
 * setConcersMenuClickListener; with none set, taps do nothing.
 */
package com.briririx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briririx.ui.R;
import com.briririx.ui.api.BaseAPI;
import com.briririx.ui.bean.ConcersBean;
import com.briririx.ui.utils.TimeTransform;
import com.briririx.ui.utils.TruncateString;
import com.briririx.ui.view.BottomView;

import java.util.List;

import per.sue.gear2.adapter.ArrayListAdapter;
import per.sue.gear2.controll.GearImageLoad;
import per.sue.gear2.widget.CircleImageView;

public class ConcersRedManAdapter extends ArrayListAdapter<ConcersBean> implements View.OnClickListener {

    private Context mContext;
    /**
     * Screen width in pixels, read once at construction and used to size the square cover.
     */
    private final int whith;

    public ConcersRedManAdapter(Context context) {
        super(context);
        mContext = context;
        WindowManager wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
        whith = wm.getDefaultDisplay().getWidth();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // setItemSelect(false) runs only when a row is first inflated; recycled rows keep whatever
        // selection state their BottomViews already have.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_concern, null);
            viewHolder = new ViewHolder(convertView);
            viewHolder.bottomGift.setItemSelect(false);
            viewHolder.collectIv.setItemSelect(false);
            viewHolder.shareIv.setItemSelect(false);
            viewHolder.commentsIv.setItemSelect(false);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ConcersBean concersBean = getItem(position);
        //设置名字头像
        viewHolder.headIv.setUseDefaultStyle(false);
        // The avatar URL is API_ACCOUNT_IMAGE with the member id appended to it.
        GearImageLoad.getSingleton(getContext()).load(BaseAPI.API_ACCOUNT_IMAGE + concersBean.getE_MemberID(), viewHolder.headIv);
        viewHolder.nameTv.setText(concersBean.getE_CreateUser());
        //设置时间
        TimeTransform t = new TimeTransform();
        // E_CreateDate is turned into display text by TimeTransform before it is shown.
        String mTime = t.TimestampToTime(concersBean.getE_CreateDate());
        viewHolder.dateTv.setText(mTime);
        //设置标题
        viewHolder.concerTitle.setText(concersBean.getE_Content());
        //播放次数
        viewHolder.playTimesTv.setText(concersBean.getE_Plays());
        viewHolder.commentsIv.setText(concersBean.getE_Comments());
        viewHolder.collectIv.setText(concersBean.getE_Concerns());
        viewHolder.bottomGift.setText(concersBean.getE_GiftPoints());
        viewHolder.shareIv.setText(concersBean.getE_Share());
        //取封面图片当前的布局参数 coverParams.
        RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) viewHolder.converIv.getLayoutParams();
        // The cover is square at two thirds of the screen width: on a 1080-pixel display, 1080 /
        // 1.5 = 720 pixels each way. These params are applied only in the single-image and video
        // branches.
        coverParams.width = (int) (whith / 1.5f);
        coverParams.height = (int) (whith / 1.5f);
        // E_Img3 is checked before E_Img2, so a bean that has both shows its images rather than
        // the video cover.
        if (concersBean.getE_Img3() != null) {
            viewHolder.converIv.setVisibility(View.GONE);
            viewHolder.converPic.setVisibility(View.VISIBLE);
            // TruncateString splits the E_Img3 value into a list of image URLs. The grid is shown
            // first and is swapped for the single cover when the list has exactly one entry.
            List<String> mImgList = TruncateString.truncateString((String) concersBean.getE_Img3());
            if (mImgList.size() == 1) {
                viewHolder.converIv.setVisibility(View.VISIBLE);
                viewHolder.converPic.setVisibility(View.GONE);
                viewHolder.converIv.setLayoutParams(coverParams);
                viewHolder.playBtnIv.setVisibility(View.GONE);
                viewHolder.tagVideoLL.setVisibility(View.GONE);
                GearImageLoad.getSingleton(getContext()).load(mImgList.get(0), viewHolder.converIv);
            } else {
                // With more than one URL, every bind builds a new ConcersImgAdapter for the grid.
                // Grid cells open the detail screen for this bean through their own listener, not
                // through onClick here.
                ConcersImgAdapter imgAdapter = new ConcersImgAdapter(mContext, mImgList, concersBean);
                viewHolder.converPic.setAdapter(imgAdapter);
            }
        } else if (concersBean.getE_Img2() != null) {
            // Only E_Img2 is set here, so the row is treated as a video: the single cover is shown
            // with the play button and video tag visible.
            viewHolder.converIv.setVisibility(View.VISIBLE);
            viewHolder.converPic.setVisibility(View.GONE);
            viewHolder.converIv.setLayoutParams(coverParams);
            viewHolder.playBtnIv.setVisibility(View.VISIBLE);
            viewHolder.tagVideoLL.setVisibility(View.VISIBLE);
            GearImageLoad.getSingleton(getContext()).load(concersBean.getE_Img2(), viewHolder.converIv);
        } else {//没有图片: 空白封面
            viewHolder.converIv.setVisibility(View.VISIBLE);
            viewHolder.converPic.setVisibility(View.GONE);
            GearImageLoad.getSingleton(getContext()).load(null, viewHolder.converIv);
        }

        // The row's bean goes on the tag of each clickable view so onClick can tell which item was
        // tapped. It is set again on every bind because recycled views move between positions.
        viewHolder.commentsIv.setTag(concersBean);
        viewHolder.collectIv.setTag(concersBean);
        viewHolder.shareIv.setTag(concersBean);
        viewHolder.converIv.setTag(concersBean);
        viewHolder.headIv.setTag(concersBean);
        viewHolder.converPic.setTag(concersBean);
        viewHolder.bottomGift.setTag(concersBean);
        // One listener, this adapter, serves every clickable view and tells them apart by id.
        viewHolder.bottomGift.setOnClickListener(this);
        viewHolder.commentsIv.setOnClickListener(this);
        viewHolder.collectIv.setOnClickListener(this);
        viewHolder.shareIv.setOnClickListener(this);
        viewHolder.headIv.setOnClickListener(this);
        viewHolder.converIv.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The bean comes from the tag that getView set; a view without that tag gives null here.
        ConcersBean concersBean = (ConcersBean) v.getTag();
        // Each id maps to one callback, and any other id is treated as a tap on the cover.
        switch (v.getId()) {
            case R.id.head_iv:
                if (concersMenuClickListener != null) {
                    concersMenuClickListener.onClickHead(v, concersBean);
                }
                break;
            case R.id.conver_iv:
                if (concersMenuClickListener != null) {
                    concersMenuClickListener.onClickConver(v, concersBean);
                }
                break;
            case R.id.bottom_gift:
                if (concersMenuClickListener != null) {
                    concersMenuClickListener.onClickGift(v, concersBean);
                }
                break;
            case R.id.comments_iv:
                if (concersMenuClickListener != null) {
                    concersMenuClickListener.onClickComment(v, concersBean);
                }
                break;
            case R.id.collect_iv:
                if (concersMenuClickListener != null) {
                    concersMenuClickListener.onClickCollect(v, concersBean);
                }
                break;
            case R.id.share_iv:
                if (concersMenuClickListener != null) {
                    concersMenuClickListener.onClickShare(v, concersBean);
                }
                break;
            default:
                if (concersMenuClickListener != null) {
                    concersMenuClickListener.onClickConver(v, concersBean);
                }
                break;
        }
    }

    /**
     * Callbacks for taps inside a row; each gets the tapped view and that row's bean, and is
     * implemented by whatever is passed to setConcersMenuClickListener.
     */
    public static interface ConcersMenuClickListener {
        void onClickHead(View view, ConcersBean concersBean);

        void onClickConver(View view, ConcersBean concersBean);

        void onClickGift(View view, ConcersBean concersBean);

        void onClickComment(View view, ConcersBean concersBean);

        void onClickCollect(View view, ConcersBean concersBean);

        void onClickShare(View view, ConcersBean concersBean);
    }

    /**
     * Only one listener is kept: setting another replaces it, and null turns every row tap into a
     * no-op.
     */
    private ConcersMenuClickListener concersMenuClickListener;

    public void setConcersMenuClickListener(ConcersMenuClickListener concersMenuClickListener) {
        this.concersMenuClickListener = concersMenuClickListener;
    }

    /**
     * The constructor fills these fields through ButterKnife.bind, so every annotated id must
     * exist in the item_concern view passed in from getView.
     */
    static class ViewHolder {
        @Bind(R.id.tag_video_ll)
        View tagVideoLL;
        @Bind(R.id.menu_ll)
        LinearLayout menuLl;
        @Bind(R.id.conver_iv)
        ImageView converIv;
        @Bind(R.id.conver_pic)
        GridView converPic;
        @Bind(R.id.conver_ll)
        RelativeLayout converLl;
        @Bind(R.id.head_iv)
        CircleImageView headIv;
        @Bind(R.id.head_img_icon)
        ImageView headImgIcon;
        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.date_tv)
        TextView dateTv;
        @Bind(R.id.date_time_img)
        ImageView dateTimeImg;
        @Bind(R.id.play_times_tv)
        TextView playTimesTv;
        @Bind(R.id.concer_title)
        TextView concerTitle;
        @Bind(R.id.play_btn_iv)
        ImageView playBtnIv;
        @Bind(R.id.date_guanzhu_img)
        ImageView dateGuanzhuImg;
        @Bind(R.id.comments_iv)
        BottomView commentsIv;
        @Bind(R.id.collect_iv)
        BottomView collectIv;
        @Bind(R.id.share_iv)
        BottomView shareIv;
        @Bind(R.id.bottom_gift)
        BottomView bottomGift;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
