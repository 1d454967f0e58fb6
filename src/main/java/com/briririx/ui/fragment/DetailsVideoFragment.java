/*
 * Plays the detail item's video in a JCVideoPlayer standard player, whose field the view binder
 * wires. load runs after the inherited load has set mData, points the player at E_Path and loads
 * E_Img2 as its thumbnail. Pausing the fragment releases every video, and onBackPressed lets the
 * player handle the back key first.
 */
package com.briririx.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.Bind;

import com.briririx.ui.R;
import com.briririx.ui.utils.LogUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import per.sue.gear2.controll.GearImageLoad;

public class DetailsVideoFragment extends DetailsBaseFragment {
    @Bind(R.id.custom_videoplayer_standard)
    JCVideoPlayerStandard mVideoPlayer;

    public static DetailsVideoFragment getInstance() {
        return new DetailsVideoFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_details_video;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        mLikeTv.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayerStandard.releaseAllVideos();
    }

    /**
     * Returns true when the player handled back. A fragment gets no back callback of its own, so
     * the host has to call this method.
     */
    public boolean onBackPressed() {
        return JCVideoPlayer.backPress();
    }

    @Override
    void load() {
        super.load();
        LogUtils.d("MX", "cideo-" + mData.getE_Path() + "  image-" + mData.getE_Img1());
        mVideoPlayer.setUp(mData.getE_Path(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
        GearImageLoad.getSingleton(getContext()).load(mData.getE_Img2(), mVideoPlayer.thumbImageView);
    }

}
