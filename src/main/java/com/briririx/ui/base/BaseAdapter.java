/*
 * Base for list adapters that keep their own copy of the items and inflate one layout per row.
 * getView creates a ViewHolder once for each new row view, stores it in the view's tag and takes
 * it back for recycled rows, so subclasses only fill in data.
 */
package com.briririx.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类: 每行加载 layoutResId, 由子类在 convert 中填数据
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected Context mCon;
    /**
     * Starts empty and is never null; setData replaces it and addData appends to it.
     */
    protected List<T> data = new ArrayList<>();
    private int mLayoutResId;

    public BaseAdapter(Context con, int layoutResId) {
        mCon = con;
        mLayoutResId = layoutResId;
    }

    /**
     * Called for every row shown, new or recycled, so it must set every view it uses or values
     * from an earlier item remain.
     */
    public abstract void convert(ViewHolder vh, T item, int position, View convertView);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    public T getData(int position) {
        return getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setData(List<T> list) {
        // A new list is made so later changes to the caller's list do not reach the adapter; a
        // null list clears all rows.
        data = new ArrayList<>();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        // A null list adds nothing, but the view is still notified.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(mCon).inflate(mLayoutResId, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            // Relies on every recycled view having come from this adapter with its ViewHolder tag.
            vh = (ViewHolder) convertView.getTag();
        }
        convert(vh, getItem(position), position, convertView);
        return convertView;
    }
}
