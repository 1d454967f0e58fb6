/*
 * Plays an item's video inline, with a thumbnail loaded by Glide and an option to open a
 * fullscreen window. onCreateView binds the player view and load then configures it from the
 * inherited mData. The lifecycle overrides pause, resume and release the shared GSY player
 * manager, and backFromWindowFull lets a caller close the fullscreen window.
 */
package cn.briririx.briririx.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.briririx.briririx.R;
import cn.briririx.briririx.view.BriririxVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class DetailsVideoFragment2 extends DetailsBaseFragment {


    @BindView(R.id.video_player_item_1)
    BriririxVideoPlayer gsyVideoPlayer;

    public static DetailsVideoFragment2 getInstance() {
        return new DetailsVideoFragment2();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_details_video2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds gsyVideoPlayer to the inflated root view, which load needs before it touches the
        // player.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void load() {

        // The thumbnail view is built in code. Center-crop makes the E_Img2 image fill the player
        // area.
        ImageView iv = new ImageView(getActivity());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions options = new RequestOptions();
        options.placeholder(Color.BLACK);
        Glide.with(getActivity()).load(mData.getE_Img2()).apply(options).into(iv);
        gsyVideoPlayer.setThumbImageView(iv);

        // Gives the player the video path with play-while-caching on, no custom cache path and an
        // empty title. The title view is hidden on the next line anyway.
        gsyVideoPlayer.setUp(mData.getE_Path(), true, null, "");
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

// 设置全屏按键功能
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two true flags ask the fullscreen window to hide the action bar and the
                // status bar.
                gsyVideoPlayer.startWindowFullscreen(getActivity(), true, true);
            }
        });

        gsyVideoPlayer.setPlayPosition(0);

        gsyVideoPlayer.setRotateViewAuto(true);

// 设置播放标签
        gsyVideoPlayer.setPlayTag("header_video");
// 设置进入过渡动画
        gsyVideoPlayer.setShowFullAnimation(true);
    }

    public boolean backFromWindowFull() {
        // Returns true only when a window-fullscreen player was open in this activity and has now
        // been closed.
        return StandardGSYVideoPlayer.backFromWindowFull(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // GSYVideoManager is static, so this call acts on the player it manages, not just on this
        // fragment's view.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every GSY player, not only this fragment's.
        GSYVideoPlayer.releaseAllVideos();
    }
}
