/*
 * Renders list rows of video or picture entries, each with a cover image, a poster avatar loaded
 * by member id, and a type label, through the base adapter's convert callback. Margins are
 * precomputed in pixels once in the constructor. Each row's layout params are cached in the image
 * container's tag and rewritten on every bind, depending on whether the position is even and
 * whether it is the last row. An avatar click listener, when set through
 * setItemUserOnClickListener, is attached with the row position as the view tag.
 */
package com.briririx.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.briririx.ui.R;
import com.briririx.ui.api.BaseAPI;
import com.briririx.ui.base.BaseAdapter;
import com.briririx.ui.base.ViewHolder;
import com.briririx.ui.bean.VideoImageBean;
import com.briririx.ui.utils.Utils;

import per.sue.gear2.controll.GearImageLoad;
import per.sue.gear2.utils.UnitUtils;
import per.sue.gear2.widget.CircleImageView;

/**
 *红人
 */

public class RecommendListAdapter extends BaseAdapter<VideoImageBean> {
    private int mMargins;
    private int mMarginsBottom;
    private int mMargins2;
    private View.OnClickListener mListener;

    public RecommendListAdapter(Context context) {
        super(context, R.layout.item_recommend_red_man_list);
        // The density conversion runs once here, not on every bind, and the half margin is derived
        // from it.
        mMargins = UnitUtils.dip2px_new(context, 5);
        mMarginsBottom = UnitUtils.dip2px_new(context, 55);
        mMargins2=mMargins / 2;
    }


    @Override
    public void convert(ViewHolder viewHolder, VideoImageBean s, int position, View convertView) {
        viewHolder.setText(R.id.play_username_tv, s.getE_CreateUser());
        viewHolder.setText(R.id.play_browsenumber_tv, s.getE_Plays());
        viewHolder.setText(R.id.play_title, s.getE_Name());
        ImageView ivImage = viewHolder.getViewById(R.id.video_conver_iv);
        CircleImageView ivUser = viewHolder.getViewById(R.id.play_user_iv);

        /*显示图片*/
        GearImageLoad.getSingleton(mCon).loadResize(Utils.getRealUrl(s.getE_Img2()), ivImage, 350, 350);


        // The avatar URL is the account image endpoint with the member id appended.
        String url=BaseAPI.API_ACCOUNT_IMAGE+s.getE_MemberID();
        GearImageLoad.getSingleton(mCon).load(url,ivUser);
        ivUser.setUseDefaultStyle(false);

        // Type value "0" shows the tag text, while "1" hides it; any other value leaves type and
        // tag as the recycled view last had them.
        if(s.getE_TypeVal().equals("0")){
            viewHolder.setText(R.id.play_tag,s.getE_Content());
            viewHolder.setText(R.id.play_type, "video");
            viewHolder.setVisibility(R.id.play_tag, View.VISIBLE);
        } else if(s.getE_TypeVal().equals("1")) {
            viewHolder.setVisibility(R.id.play_tag, View.GONE);
            viewHolder.setText(R.id.play_type, "picture");
        }
        if (mListener != null) {
            // The position goes into the tag so the shared listener can tell which row's avatar
            // was clicked.
            viewHolder.getViewById(R.id.play_user_iv).setTag(position);
            viewHolder.setOnClickListener(R.id.play_user_iv, mListener);
        }
        RelativeLayout rl = viewHolder.getViewById(R.id.image_rl);
        RelativeLayout.LayoutParams layoutParams;
        // Reusing the params held in the tag avoids allocating new ones each time a recycled row
        // is rebound.
        if (rl.getTag() != null) {
            layoutParams = (RelativeLayout.LayoutParams) rl.getTag();
        } else {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rl.setTag(layoutParams);
        }
        int margins = 0;
        // Only the final row gets the large bottom margin, which leaves room below the list's end.
        if (position == getCount() - 1) {
            margins = mMarginsBottom;
        }
        // Even positions take the full margin on the left and half on the right, and odd positions
        // the reverse, so adjacent items are spaced by two half margins.
        if(position%2==0){
            layoutParams.setMargins(mMargins, 0, mMargins2, margins);
        }else{
            layoutParams.setMargins(mMargins2, 0, mMargins, margins);
        }
        rl.setLayoutParams(layoutParams);
    }

    public void setItemUserOnClickListener(View.OnClickListener listener) {
        this.mListener = listener;
    }
}
