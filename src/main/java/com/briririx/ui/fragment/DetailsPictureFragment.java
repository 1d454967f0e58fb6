/*
 * Shows the detail item's images in a cover-flow gallery. onInitialize creates an empty list and
 * gives that same list object to the adapter. load runs after the inherited load has filled mData,
 * appends the E_Img3 paths to the shared list and notifies the adapter so the gallery redraws.
 * Tapping an item shows its position in a toast.
 */
package com.briririx.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.briririx.ui.R;
import com.briririx.ui.adapter.DetailsPictureAdapter;
import com.briririx.ui.utils.LogUtils;
import com.briririx.ui.utils.ToastUtils;
import com.briririx.ui.view.PhotoFlow.FancyCoverFlow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailsPictureFragment extends DetailsBaseFragment {
    /**
     * Shared by reference with mAdapter, so new images reach the gallery only by changing this
     * list and then calling notifyDataSetChanged.
     */
    private List<String> mImages;
    private DetailsPictureAdapter mAdapter;

    @Bind(R.id.fancyCoverFlow)
    FancyCoverFlow mFancyCoverFlow;

    public static DetailsPictureFragment getInstance() {
        return new DetailsPictureFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_details_picture;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        mImages = new ArrayList<>();
        mAdapter = new DetailsPictureAdapter(getActivity(), mImages);
        mFancyCoverFlow.setAdapter(mAdapter);
        mFancyCoverFlow.setSelection(1);
        mFancyCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              ToastUtils.showShortMessage(position+"",getActivity());
            }
        });
    }

    @Override
    void load() {
        super.load();
        // A null array leaves the gallery unchanged. Otherwise each call appends to whatever the
        // list already holds.
        if(mData.getE_Img3()!=null){
            mImages.addAll(Arrays.asList(mData.getE_Img3()));
            mAdapter.notifyDataSetChanged();
            LogUtils.d("MX","mData.getE_Img3().length= "+mData.getE_Img3().length);
        }
    }
}
