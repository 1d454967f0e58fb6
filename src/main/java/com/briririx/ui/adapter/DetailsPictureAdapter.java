/*
 * Backs a gallery of image URLs. Each position becomes a center-cropped ImageView, and its picture
 * is loaded through GearImageLoad from the URL after that URL is passed through Utils.getRealUrl.
 */
package com.briririx.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.briririx.ui.utils.Utils;

import java.util.List;

import per.sue.gear2.controll.GearImageLoad;

/**
 * 图片详情的画廊 (FancyCoverFlow)
 */
public class DetailsPictureAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference and read on every call, so it must not be null and changes to it show
     * after the adapter is notified.
     */
    private List<String> mImageUrls;

    public DetailsPictureAdapter(Context context, List<String> imageUrls) {
        this.mContext = context;
        this.mImageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return mImageUrls.size();
    }

    @Override
    public String getItem(int position) {
        return mImageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Only newly made views get CENTER_CROP; recycled ones already carry it from when they
        // were created.
        if (imageView == null) {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        GearImageLoad.getSingleton(mContext).load(Utils.getRealUrl(mImageUrls.get(position)), imageView);
        return imageView;
    }
}
