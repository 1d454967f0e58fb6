/*
 * Shows the fixed activity_more_music layout and does no setup after inflating it, so this screen
 * has no data or behaviour of its own.
 */
package com.briririx.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.briririx.ui.R;
import com.briririx.ui.base.BriririxActivity;

/**
 * 录制页的"更多音乐"入口 (交给趣拍的Intent), 暂无音乐可选
 */
public class MoreMusicActivity extends BriririxActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_more_music;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
    }
}
