/*
 * Opens a web page inside the app. getInstance stores the URL in the launching Intent under the
 * "url" extra. onInitialize reads that same extra back and places an HTMLFragment for it in the
 * test_fragment_content container of activity_html.
 */
package com.briririx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.briririx.ui.R;
import com.briririx.ui.base.BriririxActivity;

import per.sue.gear2.fragment.HTMLFragment;

/**
 * H5页面, 与HtmlActivity共用布局和HTMLFragment, 但保留标题栏
 */
public class WebViewActivity extends BriririxActivity {

    /**
     * Returns nothing: it builds the Intent and starts the activity straight from the given
     * context.
     */
    public static void getInstance(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_html;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        replaceFragment(R.id.test_fragment_content, HTMLFragment.getInstance(getIntent().getStringExtra("url")));
    }
}
