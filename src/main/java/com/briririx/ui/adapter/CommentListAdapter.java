/*
 * Binds each comment to a recycled item_comments row: avatar, author, text, like count, and a like
 * icon and colour chosen from the read flag. An optional click listener, set through
 * setItemUserOnClickListener, is attached to the avatar and like views, with the row position
 * stored in each view's tag. The last row gets a bottom margin so it is not hidden by whatever
 * sits below the list.
 */
package com.briririx.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.briririx.ui.R;
import com.briririx.ui.api.BaseAPI;
import com.briririx.ui.base.BaseAdapter;
import com.briririx.ui.base.ViewHolder;
import com.briririx.ui.bean.CommentBean;

import per.sue.gear2.controll.GearImageLoad;
import per.sue.gear2.utils.UnitUtils;
import per.sue.gear2.widget.CircleImageView;

public class CommentListAdapter extends BaseAdapter<CommentBean> {
    /**
     * listView被下面遮挡矫正的margin
     */
    private int mMarginsBottom;
    /**
     * One listener serves both the avatar and the like icon; it can read the row position from the
     * clicked view's tag.
     */
    private View.OnClickListener mListener;

    public CommentListAdapter(Context con) {
        super(con, R.layout.item_comments);
        // 55 dp is converted to pixels once here and reused for every bind of the last row.
        mMarginsBottom = UnitUtils.dip2px_new(con, 55);
    }

    @Override
    public void convert(ViewHolder viewHolder, CommentBean item, int position, View convertView) {
        // The member ID is appended directly to the account-image endpoint, with no separator or
        // parameter name added.
        String url = BaseAPI.API_ACCOUNT_IMAGE + item.getE_MemberID();
        CircleImageView ivUser = viewHolder.getViewById(R.id.avatar_iv);
        GearImageLoad.getSingleton(mCon).loadResize(url, ivUser, 100, 100);
        ivUser.setUseDefaultStyle(false);

        viewHolder.setText(R.id.name_tv, item.getE_CreateUser());
        viewHolder.setText(R.id.content_tv, item.getE_Content());
        viewHolder.setText(R.id.likenumber_tv, item.getE_Clicks() + "");
        // A read flag of "1" selects the pink hand and the primary colour; any other value gives
        // the plain hand. Because equals is called on the returned flag, a null flag throws a
        // NullPointerException.
        viewHolder.setImageResource(R.id.like_iv, item.getE_Read().equals("1") ? R.mipmap.pinkhand : R.mipmap.hand);
        viewHolder.setTextColor(R.id.likenumber_tv,mCon.getResources().getColor(item.getE_Read().equals("1")?R.color.colorPrimary:R.color.app_text_color_q));
        // The listener is attached only if it was set before this row was bound; rows bound
        // earlier get it on their next bind.
        if (mListener != null) {
            viewHolder.getViewById(R.id.avatar_iv).setTag(position);
            viewHolder.setOnClickListener(R.id.avatar_iv, mListener);
            viewHolder.getViewById(R.id.like_iv).setTag(position);
            viewHolder.setOnClickListener(R.id.like_iv, mListener);
        }


        // 被下面遮挡矫正的margin赋值
        RelativeLayout rl = viewHolder.getViewById(R.id.comments_rl);
        // 获得参数
        LinearLayout.LayoutParams layoutParams;
        // 如果对象已经存在直接赋值
        if (rl.getTag() != null) {
            // The params object is cached in the layout's tag, so a recycled row reuses it instead
            // of allocating a new one on every bind.
            layoutParams = (LinearLayout.LayoutParams) rl.getTag();
        } else {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rl.setTag(layoutParams);
        }

        // Starting from 0 matters because a recycled view may have been the last row before. With
        // 10 items, only position 9 gets mMarginsBottom.
        int margins = 0;
        if (position == getCount() - 1) {
            margins = mMarginsBottom;
        }
        layoutParams.setMargins(0, 0, 0, margins);
        rl.setLayoutParams(layoutParams);

    }

    /**
     * Set this before rows are bound.
     */
    public void setItemUserOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }
}
