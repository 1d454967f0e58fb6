/*
 * Binds each recommended product to a cell showing its image, loaded at 300 by 200 through the
 * shared image loader, its name, and its price tag prefixed with the ￥ sign.
 */
package com.briririx.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.briririx.ui.R;
import com.briririx.ui.base.BaseAdapter;
import com.briririx.ui.base.ViewHolder;
import com.briririx.ui.bean.VideoImageDetailsBean;
import com.briririx.ui.utils.Utils;

import per.sue.gear2.controll.GearImageLoad;

public class SmartRecommendAdapter extends BaseAdapter<VideoImageDetailsBean.ERATEPRODUCTBean> {

    public SmartRecommendAdapter(Context con) {
        super(con, R.layout.item_smart_recommend);
    }

    @Override
    public void convert(ViewHolder viewHolder, VideoImageDetailsBean.ERATEPRODUCTBean s, int position, View convertView) {
        ImageView iamgeView=viewHolder.getViewById(R.id.goodsimg_iv);

        GearImageLoad.getSingleton(mCon).loadResize(Utils.getRealUrl(s.getE_Img1()),iamgeView,300,200);
        viewHolder.setText(R.id.goodsname_tv,s.getE_Name());
        // The price is joined as a string after the sign, so a tag of 99 shows as ￥99.
        viewHolder.setText(R.id.goodsprice_tv,"￥"+s.getE_PriceTag());
    }
}
