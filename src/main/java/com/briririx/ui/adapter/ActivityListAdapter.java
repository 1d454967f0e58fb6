/*
 * Binds each activity item to a recycled row of the item_annunciate layout, filling its text
 * fields and starting two image loads. The base adapter calls convert once per visible row,
 * passing a ViewHolder whose views are looked up by id.
 */
package com.briririx.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.briririx.ui.R;
import com.briririx.ui.api.BaseAPI;
import com.briririx.ui.base.BaseAdapter;
import com.briririx.ui.base.ViewHolder;
import com.briririx.ui.bean.ActivityBean;
import com.briririx.ui.utils.Utils;

import per.sue.gear2.controll.GearImageLoad;
import per.sue.gear2.widget.CircleImageView;

public class ActivityListAdapter extends BaseAdapter<ActivityBean> {

    public ActivityListAdapter(Context con) {
        super(con, R.layout.item_annunciate);
    }

    @Override
    public void convert(ViewHolder viewHolder, ActivityBean item, int position,View convertView) {
        viewHolder.setText(R.id.content_tv, item.getE_Name());
        viewHolder.setText(R.id.brand_name_tv, item.getE_BrandName());
        // A null finish-point value is shown as "0" rather than left to setText.
        viewHolder.setText(R.id.total_bonus, item.getE_TaskFinishPoint() == null ? "0" : item.getE_TaskFinishPoint());
        // Concatenating with "" turns the surplus value into its string form before it is set.
        viewHolder.setText(R.id.places_tv, item.getE_Surplus() + "");
        viewHolder.setText(R.id.number_tv, item.getE_Clicks() == null ? "0" : item.getE_Clicks());
        CircleImageView logo = viewHolder.getViewById(R.id.brand_logo_iv);
        // The logo URL is the brand-logo endpoint plus an ID query parameter, passed through
        // Utils.getRealUrl and loaded at 100 by 100.
        GearImageLoad.getSingleton(mCon).loadResize(Utils.getRealUrl(BaseAPI.API_BRADN_LOGO + "?ID="+item.getE_BrandID()), logo, 100, 100);
        logo.setUseDefaultStyle(false);
        ImageView image = viewHolder.getViewById(R.id.annunciate_iv);
        GearImageLoad.getSingleton(mCon).loadResize(Utils.getRealUrl(item.getE_Img1()), image, 500, 300);
    }

}
