/*
 * Builds a grid adapter that shows one page of labels, copying at most PAGE_SIZE entries from the
 * full list when constructed and rendering each with colours chosen by its state flag. Cell views
 * are recycled through a Holder stored in each view's tag, so the three child lookups happen only
 * when a view is first inflated.
 */
package com.briririx.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririx.ui.R;
import com.briririx.ui.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

public class LabelViewAdapter extends BaseAdapter {
    public static final int PAGE_SIZE = 12; //每页显示的个数
    private Context mContext;
    private List<LabelBean> mLists;

    public LabelViewAdapter(Context pContext, ArrayList<LabelBean> pLabels, int page) {
        mContext = pContext;
        mLists = new ArrayList<>();
        /*每页显示多个*/
        int index = page * PAGE_SIZE;
        int end = index + PAGE_SIZE;
        // Both bounds are checked so the last page may be short: with 15 labels, page 1 copies
        // indexes 12 to 14 and getCount returns 3, while a page past the end leaves the list
        // empty.
        while (index < pLabels.size() && index < end) {
            mLists.add(pLabels.get(index));
            index++;
        }
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public Object getItem(int i) {
        return mLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position within this page, not within the full label list.
        return i;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        Holder _Holder;
        // A null view means no recycled cell exists, so one is inflated and its children are
        // cached in a Holder tag that later calls read back.
        if (view == null) {
            _Holder = new Holder();
            view = LayoutInflater.from(mContext).inflate(R.layout.gridview_item, null);
            _Holder.mLabelName = view.findViewById(R.id.label_view_name);
            _Holder.mLabelNum = view.findViewById(R.id.label_view_num);
            _Holder.mLabelView = view.findViewById(R.id.label_view);
            view.setTag(_Holder);
        } else {
            _Holder = (Holder) view.getTag();
        }

        LabelBean labelBean = mLists.get(i);
        _Holder.mLabelName.setText(labelBean.getE_Name());
        _Holder.mLabelNum.setText(labelBean.getE_TagNum());
        // Every style attribute is set in both branches, because a recycled view may still carry
        // the other state's colours and background.
        if (!labelBean.getE_States()) {
            _Holder.mLabelName.setTextColor(mContext.getResources().getColor(R.color.app_text_color_z));
            _Holder.mLabelNum.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            _Holder.mLabelView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_frame_and_white_bg));
        } else {
            _Holder.mLabelName.setTextColor(mContext.getResources().getColor(R.color.whites));
            _Holder.mLabelNum.setTextColor(mContext.getResources().getColor(R.color.whites));
            _Holder.mLabelView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_squ_app_red));
        }

        return view;
    }


    private static class Holder {

        TextView mLabelName;
        TextView mLabelNum;
        LinearLayout mLabelView;

    }

}
