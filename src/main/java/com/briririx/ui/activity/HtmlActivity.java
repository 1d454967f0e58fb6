/*
 * Shows the page at a given URL by hosting an HTMLFragment inside this activity, with the head bar
 * hidden.
 */
package com.briririx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.briririx.ui.R;
import com.briririx.ui.base.BriririxActivity;

import per.sue.gear2.fragment.HTMLFragment;

public class HtmlActivity extends BriririxActivity {

    /**
     * Builds the launch intent. The url goes under the "url" key that onInitialize reads back, so
     * both must change together.
     */
    public static Intent startIntent(Context context, String url) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_html;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        getHeadBarView().setVisibility(View.GONE);
        // Without a "url" extra, getStringExtra returns null and that null is passed to the
        // fragment.
        replaceFragment(R.id.test_fragment_content, HTMLFragment.getInstance(getIntent().getStringExtra("url")));
    }
}
