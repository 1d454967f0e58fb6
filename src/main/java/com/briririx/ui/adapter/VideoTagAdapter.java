/*
 * Lists hot video tags as rows of item_video_tag, each row showing the tag's geteName() text.
 */
package com.briririx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briririx.ui.R;
import com.briririx.ui.bean.VideoTagBean;

import per.sue.gear2.adapter.ArrayListAdapter;

/**
 * 热门标签
 */
public class VideoTagAdapter extends ArrayListAdapter<VideoTagBean> {

    public VideoTagAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The inflated root is cast straight to TextView below, so item_video_tag must have a
            // TextView as its root element.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_video_tag, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).geteName());
        return convertView;
    }
}
