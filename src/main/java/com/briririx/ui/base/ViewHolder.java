/*
 * Caches the child views of one row view, so each id is looked up with findViewById only once. The
 * setters all fetch the child through getViewById and so share one SparseArray cache tied to the
 * single convertView.
 */
package com.briririx.ui.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 一行 view 的子 view 缓存
 */
public class ViewHolder {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View convertView) {
        mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getViewById(int id) {
        // A stored null counts as a miss, so an id that is absent from the row is searched again
        // on every call. The unchecked cast means a wrong V fails with ClassCastException where
        // the caller assigns the result.
        View view = mViews.get(id);
        if (view == null) {
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public void setText(int id, String text) {
        TextView view = getViewById(id);
        view.setText(text);
    }

    public void setImageResource(int id, int resId) {
        ImageView view = getViewById(id);
        view.setImageResource(resId);
    }

    public void setTextColor(int id, int color) {
        TextView view = getViewById(id);
        view.setTextColor(color);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getViewById(id).setOnClickListener(listener);
    }

    public void setVisibility(int id, int visibility) {
        getViewById(id).setVisibility(visibility);
    }
}
