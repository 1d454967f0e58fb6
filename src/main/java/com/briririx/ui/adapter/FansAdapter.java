/*
 * Binds each FansBean to a fan row by loading its head image into a circular avatar at 150 by 150
 * through the shared image loader, turning off the avatar's default style, and setting the name
 * text.
 */
package com.briririx.ui.adapter;

import android.content.Context;
import android.view.View;

import com.briririx.ui.R;
import com.briririx.ui.base.BaseAdapter;
import com.briririx.ui.base.ViewHolder;
import com.briririx.ui.bean.FansBean;
import com.briririx.ui.utils.Utils;

import per.sue.gear2.controll.GearImageLoad;
import per.sue.gear2.widget.CircleImageView;

public class FansAdapter extends BaseAdapter<FansBean> {

    public FansAdapter(Context context) {
        super(context, R.layout.item_fans);
    }

    @Override
    public void convert(ViewHolder viewHolder, FansBean s, int position, View convertView) {
        CircleImageView avatarIv = viewHolder.getViewById(R.id.avatar_iv);
        GearImageLoad.getSingleton(mCon).loadResize(Utils.getRealUrl(s.getE_HeadImg()), avatarIv, 150, 150);
        avatarIv.setUseDefaultStyle(false);
        viewHolder.setText(R.id.name_tv, s.getE_Name());
    }
}
