/*
 * Base for screens. onCreate builds a vertical LinearLayout with an optional title bar above the
 * subclass layout, binds views with ButterKnife, and registers with the default EventBus only when
 * the class has a public @Subscribe method; it calls onInitialize last. onDestroy dismisses both
 * dialogs, unregisters from EventBus if registered and unbinds the views before calling super. The
 * LoadingDialog and ProgressDialog are created lazily on first use. onError, onCompleted and
 * onLoadFailed each dismiss the loading dialog, and onError also shows the message as a toast.
 */
package com.briririx.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briririx.ui.R;
import com.briririx.ui.dialog.LoadingDialog;
import com.briririx.ui.utils.ToastUtils;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 所有界面的基类: 标题栏 + getLayoutResId() 的内容, 绑定 view, 加载框, EventBus 注册
 */
public abstract class BriririxActivity extends AppCompatActivity {

    private View mHeadBar;
    private TextView mTitleTv;
    private LoadingDialog mLoadingDialog;
    private ProgressDialog mProgressDialog;
    /**
     * Set only after a successful register, so onDestroy unregisters exactly the instances that
     * registered.
     */
    private boolean mRegistered;

    public abstract int getLayoutResId();

    public abstract void onInitialize(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(this);
        if (isLoadTitleBar()) {
            // Inflated against root for its layout params but not attached, then added explicitly;
            // its text starts from getTitle(), and later changes arrive through onTitleChanged.
            mHeadBar = inflater.inflate(R.layout.layout_title_bar, root, false);
            mTitleTv = (TextView) mHeadBar.findViewById(R.id.bar_title_tv);
            mTitleTv.setText(getTitle());
            mHeadBar.findViewById(R.id.bar_back_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            root.addView(mHeadBar);
        }
        View content = inflater.inflate(getLayoutResId(), root, false);
        // A height of 0 with weight 1 makes the content fill whatever height the title bar leaves.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Binding runs after setContentView so ButterKnife finds views in both the bar and the
        // content.
        ButterKnife.bind(this);
        // EventBus 不接受没有 @Subscribe 方法的类
        if (hasSubscriber()) {
            EventBus.getDefault().register(this);
            mRegistered = true;
        }
        onInitialize(savedInstanceState);
    }

    private boolean hasSubscriber() {
        // getMethods returns public methods, inherited ones included, so only public @Subscribe
        // methods make the class register.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // mTitleTv is null when isLoadTitleBar() returned false or the bar is not built yet, so
        // the new title is then just not shown.
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        dismissProgressDialog();
        if (mRegistered) {
            EventBus.getDefault().unregister(this);
            mRegistered = false;
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * 是否显示基类的标题栏
     */
    public boolean isLoadTitleBar() {
        return true;
    }

    /**
     * 标题栏 (bar_root), isLoadTitleBar() 为 false 时为 null
     */
    public View getHeadBarView() {
        return mHeadBar;
    }

    public void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    public Activity getActivity() {
        return this;
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // Skipped on a finishing activity; the isShowing check keeps repeated calls from showing
        // it again.
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showProgressDialog(String tip) {
        if (mProgressDialog == null) {
            // Created once and not cancelable, so only dismissProgressDialog, which onDestroy also
            // calls, closes it.
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        // The message is replaced on every call, even while the dialog is already showing.
        mProgressDialog.setMessage(tip);
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void onError(int code, String message) {
        dismissLoading();
        ToastUtils.showError(message, this);
    }

    public void onCompleted() {
        dismissLoading();
    }

    public void onLoadFailed() {
        dismissLoading();
    }
}
