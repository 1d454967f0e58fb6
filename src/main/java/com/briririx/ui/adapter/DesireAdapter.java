/*
 * Binds each DesireBean to a row whose two inner blocks split the screen width 70/30, swap sides
 * on alternate rows and cycle through three background images. The screen width is read once in
 * the constructor and reused for every row. convert sets the block widths, gravities and
 * background, then fills the title and content and loads the image from the coupon API path plus
 * the item's rate key.
 */
package com.briririx.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririx.ui.R;
import com.briririx.ui.api.BaseAPI;
import com.briririx.ui.base.BaseAdapter;
import com.briririx.ui.base.ViewHolder;
import com.briririx.ui.bean.DesireBean;

import per.sue.gear2.controll.GearImageLoad;

/**
 * 期望适配器
 */
public class DesireAdapter extends BaseAdapter<DesireBean> {

    /**
     * Holds the item count most recently returned by getCount.
     */
    private int num;
    /**
     * Display width in pixels, fixed at construction; every row's 70/30 split is computed from
     * this one value.
     */
    private final int whith;

    public DesireAdapter(Context con) {
        super(con, R.layout.adapter_desire);
        WindowManager wm = (WindowManager) con.getSystemService(Context.WINDOW_SERVICE);
        whith =wm.getDefaultDisplay().getWidth();


    }

    @Override
    public int getCount() {
        // Stores the count in num before returning the same value to the list.
        num = super.getCount();
        return super.getCount();
    }

    /**
     * Context.getDrawable(int), used below for the backgrounds, needs API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(ViewHolder viewHolder, DesireBean desireBean, int position, View convertView) {

            /*判断两个布局所占比例*/
            LinearLayout layout = viewHolder.getViewById(R.id.desire_view);
            LinearLayout layout1 = viewHolder.getViewById(R.id.desire_view_1);
            LinearLayout layout2 = viewHolder.getViewById(R.id.desire_view_2);
            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) layout1.getLayoutParams();
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) layout2.getLayoutParams();
            // The int casts truncate: on a 1080 px wide display the blocks get 756 and 324 px.
            params1.width =(int)(whith*0.7);
            params2.width =(int)(whith*0.3);

            // Even rows put the wide block on the left and the narrow one on the right, and odd
            // rows reverse this, so rows 0, 1, 2 alternate left, right, left.
            if (position % 2 == 0) {
                params1.gravity = Gravity.LEFT;
                params2.gravity = Gravity.RIGHT;
            } else {
                params1.gravity = Gravity.RIGHT;
                params2.gravity = Gravity.LEFT;
            }


            // Backgrounds repeat every three rows: position 0 is yellow, 1 blue, 2 red, 3 yellow
            // again.
            if (position % 3 == 0) {
                layout.setBackground(mCon.getDrawable(R.mipmap.yellow_bg));
            } else if (position % 3 == 1) {
                layout.setBackground(mCon.getDrawable(R.mipmap.blue_bg));
            }else{
                layout.setBackground(mCon.getDrawable(R.mipmap.red_bg));
            }

            // The params objects were changed in place, and setting them again applies the new
            // widths and gravities.
            layout1.setLayoutParams(params1);
            layout2.setLayoutParams(params2);


            TextView mDesireTitle = viewHolder.getViewById(R.id.desire_title);
            TextView mDesireContent = viewHolder.getViewById(R.id.desire_content);
            ImageView mDesireImg = viewHolder.getViewById(R.id.desire_img);

            mDesireTitle.setText(desireBean.getE_BrandName());
            mDesireContent.setText(desireBean.getE_Name());
            // Without a rate key, no image load is made for this row.
            if (desireBean.getE_RateKeys() != null) {
                GearImageLoad.getSingleton(mCon).load(BaseAPI.API_CARD_COUPONS + desireBean.getE_RateKeys(), mDesireImg);
            }

    }
}
