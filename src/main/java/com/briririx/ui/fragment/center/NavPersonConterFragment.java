/*
 * Personal-center page whose factory returns a new instance on every call; it reports layout id 0
 * and does nothing in onInitialize.
 */
package com.briririx.ui.fragment.center;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.briririx.ui.base.BriririxFragment;

/**
 * 个人中心页面
 */
public class NavPersonConterFragment extends BriririxFragment {

    public static NavPersonConterFragment getInstance() {
        return new NavPersonConterFragment();
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
    }
}
