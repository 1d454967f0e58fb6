/*
 * Base for fragments: onCreateView inflates the layout given by getLayoutResId and binds
 * ButterKnife fields to it, and onViewCreated then calls onInitialize, so bound views are ready
 * there.
 */
package com.briririx.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.briririx.ui.utils.ToastUtils;

/**
 * 所有 Fragment 的基类: 加载 getLayoutResId(), 绑定 view, 之后 onInitialize
 */
public abstract class BriririxFragment extends Fragment {

    public abstract int getLayoutResId();

    public abstract void onInitialize(@Nullable Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 gives an empty FrameLayout, so subclasses with no layout still get a
        // root view.
        View root = getLayoutResId() == 0 ? new FrameLayout(getContext()) : inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitialize(savedInstanceState);
    }

    public void onError(int code, String message) {
        // By default the message is shown as a toast and the code is ignored; the other hooks
        // below do nothing unless overridden.
        ToastUtils.showError(message, getActivity());
    }

    public void onCompleted() {
    }

    public void showLoading() {
    }

    public void onLoadFailed() {
    }
}
