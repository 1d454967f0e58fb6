/*
 * Binds each brand to a recycled item_liwu row, showing the brand logo image and its Chinese brand
 * name. The base adapter supplies the ViewHolder and calls convert for each visible row.
 */
package com.briririx.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.briririx.ui.R;
import com.briririx.ui.base.BaseAdapter;
import com.briririx.ui.base.ViewHolder;
import com.briririx.ui.bean.BrandBean;
import com.briririx.ui.utils.Utils;

import per.sue.gear2.controll.GearImageLoad;

public class BrandWallAdapter extends BaseAdapter<BrandBean> {

    public BrandWallAdapter(Context con) {
        super(con, R.layout.item_liwu);

    }

    @Override
    public void convert(ViewHolder viewHolder, BrandBean item, int position, View convertView) {
        ImageView imageView = viewHolder.getViewById(R.id.liwu_image);

        // The stored logo path goes through Utils.getRealUrl before loading, so the loader gets
        // the converted URL rather than the raw field.
        GearImageLoad.getSingleton(mCon).load(Utils.getRealUrl(item.getE_Logo()), imageView);
        viewHolder.setText(R.id.liwu_name, item.getE_BrandCnName());
    }
}
