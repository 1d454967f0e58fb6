/*
 * A fragment that shows a list inside a ViewPager whose header scrolls. It binds its views itself
 * in onCreateView and unbinds them in onDestroyView. It exposes the list as its scrollable view so
 * the header scroll helper can follow the list's scrolling.
 */
package com.briririx.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briririx.ui.R;

public class ImpressionFragment extends HeaderViewPagerFragment {

    @Bind(R.id.listView)
    ListView listView;

    public static ImpressionFragment getInstance() {
        return new ImpressionFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_imperssion;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {

    }


    /**
     * Null before onCreateView binds it and again after onDestroyView unbinds it.
     */
    @Override
    public View getScrollableView() {
        return listView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come after the base class inflates the layout, because the root view only
        // exists once super returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
