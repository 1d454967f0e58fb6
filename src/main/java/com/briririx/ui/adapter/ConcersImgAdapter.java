/*
 * Shows a list of image URLs as square cells a third of the screen width, and opens the detail
 * screen for one shared ConcersBean when any cell is tapped. The constructor reads the screen
 * width once. getView uses that width to size each newly inflated cell, loads the URL at that
 * position through GearImageLoad, and attaches a MyOnClick bound to the bean.
 */
package com.briririx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briririx.ui.R;
import com.briririx.ui.activity.RedContentDetailsActivity;
import com.briririx.ui.bean.ConcersBean;

import java.util.ArrayList;
import java.util.List;

import per.sue.gear2.controll.GearImageLoad;

public class ConcersImgAdapter extends BaseAdapter {
    private List<String> mList = new ArrayList<>();
    private   Context mContext;
    /**
     * Screen width in pixels, read once at construction; a 1080-pixel display gives cells of 1080
     * / 3 = 360 pixels each way.
     */
    private final int whith;
    /**
     * The single item that all cells share, so every cell opens the same detail entry.
     */
    ConcersBean concersBean;

    public ConcersImgAdapter(Context context, List<String> list,ConcersBean concersBean) {
        mContext = context;
        mList = list;
        this.concersBean = concersBean;
        WindowManager wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
        whith = wm.getDefaultDisplay().getWidth();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a newly inflated cell has its size set; a recycled view keeps the size it was given
        // earlier and gets its holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_img_show, null);
            holder.mImage = (ImageView) convertView.findViewById(R.id.img_show);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.mImage.getLayoutParams(); //取图片控件当前的布局参数 linearParams.
            linearParams.width = whith/3; // 宽设为屏幕宽度的三分之一
            linearParams.height = whith/3; // 高设为屏幕宽度的三分之一
            holder.mImage.setLayoutParams(linearParams);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String imgUrl = mList.get(position);
        GearImageLoad.getSingleton(mContext).load(imgUrl, holder.mImage);
        holder.mImage.setTag(concersBean);
        // A new listener is attached on every bind and replaces the one the recycled view held.
        holder.mImage.setOnClickListener(new MyOnClick(concersBean));
        return convertView;
    }
    private class MyOnClick implements View.OnClickListener {
        ConcersBean bean;
        public MyOnClick(ConcersBean concersBean) {
            bean = concersBean;
        }
        @Override
        public void onClick(View v) {
            // Only a view with the img_show id starts the detail screen, with the bean's ID and
            // E_TypeVal; any other id does nothing.
            switch (v.getId()) {
                case R.id.img_show:
                    mContext.startActivity(RedContentDetailsActivity.startIntent(mContext, bean.getID(), bean.getE_TypeVal()));
                    break;
                default:
                    break;
            }
        }
    }
    static class ViewHolder {
        ImageView mImage;
    }
}
