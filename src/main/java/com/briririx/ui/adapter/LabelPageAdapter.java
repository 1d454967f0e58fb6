/*
 * Pages through a fixed list of prebuilt GridViews. instantiateItem adds the page's own view to
 * the pager container and returns that view as the page key. isViewFromObject matches by identity,
 * and destroyItem removes the view again.
 */
package com.briririx.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

/**
 * 印象标签的分页, 每页一个GridView
 */
public class LabelPageAdapter extends PagerAdapter {

    private List<GridView> mViews;

    /**
     * The context parameter is not kept.
     */
    public LabelPageAdapter(Context context, List<GridView> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
