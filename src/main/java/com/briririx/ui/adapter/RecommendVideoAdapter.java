/*
 * Binds each video item to a cell with a 300 by 300 cover and the uploader's 100 by 100 avatar,
 * loaded from the account image API plus the member ID, and the name. When a listener has been set
 * through setItemUserOnClickListener, the avatar gets the row position as its tag and that shared
 * listener.
 */
package com.briririx.ui.adapter;

import android.content.Context;
import android.view.View;

import com.briririx.ui.R;
import com.briririx.ui.api.BaseAPI;
import com.briririx.ui.base.BaseAdapter;
import com.briririx.ui.base.ViewHolder;
import com.briririx.ui.bean.VideoImageDetailsBean;
import com.briririx.ui.utils.Utils;
import com.briririx.ui.view.SmartImageView;

import per.sue.gear2.controll.GearImageLoad;
import per.sue.gear2.widget.CircleImageView;

public class RecommendVideoAdapter extends BaseAdapter<VideoImageDetailsBean.ERATEVIDEOBean> {


    /**
     * Checked at bind time, so rows bound before it is set have no avatar click until they are
     * bound again.
     */
    private View.OnClickListener mListener;

    public RecommendVideoAdapter(Context con) {
        super(con, R.layout.item_recommend_video);
    }

    @Override
    public void convert(ViewHolder viewHolder, VideoImageDetailsBean.ERATEVIDEOBean s, int position, View convertView) {
        SmartImageView imageView = viewHolder.getViewById(R.id.img_iv);

        GearImageLoad.getSingleton(mCon).loadResize(Utils.getRealUrl(s.getE_Img1()), imageView, 300, 300);

        CircleImageView userView = viewHolder.getViewById(R.id.avatar_iv);

        String url=BaseAPI.API_ACCOUNT_IMAGE+s.getE_MemberID();
        GearImageLoad.getSingleton(mCon).loadResize(url, userView, 100, 100);
        viewHolder.setText(R.id.name_tv, s.getE_Name());
        userView.setUseDefaultStyle(false);
        if (mListener != null) {
            // One listener serves every row, so it reads the clicked row's index from the avatar's
            // tag.
            viewHolder.getViewById(R.id.avatar_iv).setTag(position);
            viewHolder.setOnClickListener(R.id.avatar_iv, mListener);
        }
    }

    public void setItemUserOnClickListener(View.OnClickListener listener) {
        this.mListener = listener;
    }
}
