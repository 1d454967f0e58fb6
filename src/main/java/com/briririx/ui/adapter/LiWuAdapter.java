/*
 * Binds each LiWuBean gift to a row showing an image loaded from BASE_URL plus the item's first
 * image path and the gift name. A click on the row container is forwarded, with the clicked view
 * and its bean, to the listener given through setListener.
 */
package com.briririx.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briririx.ui.R;
import com.briririx.ui.api.BaseAPI;
import com.briririx.ui.base.BaseAdapter;
import com.briririx.ui.base.ViewHolder;
import com.briririx.ui.bean.LiWuBean;

import per.sue.gear2.controll.GearImageLoad;

public class LiWuAdapter extends BaseAdapter<LiWuBean> {
    /**
     * Read when a click happens, not at bind time, so it can be set or replaced after rows are
     * shown; while it is null, clicks do nothing.
     */
    onClickSongliListener listener;

    public LiWuAdapter(Context con) {
        super(con, R.layout.item_liwu);
    }

    public void setListener(onClickSongliListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder viewHolder, LiWuBean liWuBean, int position, View convertView) {
        LinearLayout view = viewHolder.getViewById(R.id.item_liwu_view);
        ImageView imageView = viewHolder.getViewById(R.id.liwu_image);

        GearImageLoad.getSingleton(mCon).load(BaseAPI.BASE_URL + liWuBean.getE_Img1(), imageView);

        viewHolder.setText(R.id.liwu_name, liWuBean.getE_Name());

        // A new handler is made on every bind, so a recycled row's click always carries the bean
        // it currently shows.
        view.setOnClickListener(new MyOnClick(liWuBean));

    }

    private class MyOnClick implements View.OnClickListener {
        LiWuBean bean;

        MyOnClick(LiWuBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The handler is attached only to the container, so this case is the one that
                // fires.
                switch (view.getId()) {
                    case R.id.item_liwu_view:
                        listener.onClickSongLi(view,bean);
                        break;
                }
            }
        }
    }

    /**
     * Callback that receives the tapped row view and the gift bean bound to it.
     */
    public interface onClickSongliListener {
        void onClickSongLi(View view, LiWuBean bean);

    }
}
