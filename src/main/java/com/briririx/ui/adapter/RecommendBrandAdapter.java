/*
 * Binds each BrandBean to a card with a 100 by 100 logo, a 500 by 300 brand image, the company
 * title and the Chinese brand name, which fills both the second title and the content text. Each
 * card's height is fixed at 238 dp, and only the last card gets a 55 dp bottom margin. The layout
 * params are created once per row view, cached in its tag and reused when the view is recycled.
 */
package com.briririx.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.briririx.ui.R;
import com.briririx.ui.base.BaseAdapter;
import com.briririx.ui.base.ViewHolder;
import com.briririx.ui.bean.BrandBean;
import com.briririx.ui.utils.Utils;
import com.zhy.android.percent.support.PercentRelativeLayout;

import per.sue.gear2.controll.GearImageLoad;
import per.sue.gear2.utils.UnitUtils;
import per.sue.gear2.widget.RoundedImageView;

public class RecommendBrandAdapter extends BaseAdapter<BrandBean> {
    /**
     * Bottom margin for the last card, converted from 55 dp to pixels once in the constructor.
     */
    private int mMarginsBottom;
    /**
     * Card height, converted from 238 dp to pixels once.
     */
    private int mHeigth;
    public RecommendBrandAdapter(Context context) {
        super(context, R.layout.item_recommend_brand);
        mMarginsBottom= UnitUtils.dip2px_new(context,55);
        mHeigth= UnitUtils.dip2px_new(context,238);
    }

    @Override
    public void convert(ViewHolder viewHolder, BrandBean s, int position, View convertView) {
        RoundedImageView imageViewlogo = viewHolder.getViewById(R.id.brand_logo_iv);

        GearImageLoad.getSingleton(mCon).loadResize(Utils.getRealUrl(s.getE_Logo()), imageViewlogo, 100, 100);

        ImageView imageView = viewHolder.getViewById(R.id.brand_iv);

        GearImageLoad.getSingleton(mCon).loadResize(Utils.getRealUrl(s.getE_Img3()), imageView, 500,300);
        viewHolder.setText(R.id.brand_title1_tv, s.getE_CompanyTitle());
        viewHolder.setText(R.id.brand_title2_tv, s.getE_BrandCnName());

        viewHolder.setText(R.id.brand_content_tv, s.getE_BrandCnName());


        PercentRelativeLayout rl = viewHolder.getViewById(R.id.recommend_brand_rl);
        RelativeLayout.LayoutParams layoutParams;
        // The first bind of a view creates MATCH_PARENT by mHeigth params and stores them in the
        // tag, and later binds of that recycled view reuse the same object.
        if(rl.getTag()!=null){
            layoutParams=(RelativeLayout.LayoutParams)rl.getTag();
        }else{
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeigth);
            rl.setTag(layoutParams);
        }
        // The margin is reset to 0 for every row other than the last, because the cached params of
        // a recycled view may still hold the last row's margin. With 5 items, position 4 gets 55
        // dp and positions 0 to 3 get 0.
        int margins=0;
        if(position==getCount()-1){
            margins=mMarginsBottom;
        }
        layoutParams.setMargins(0,0,0,margins);
        // Setting the params again applies the changed margin.
        rl.setLayoutParams(layoutParams);
    }
}
