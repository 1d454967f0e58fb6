/*
 * Lets the user build a comma-separated tag list for one channel and returns it to the publish
 * screen. The VideoTypeBean arrives as an intent extra, its path drives the hot-tag query, and the
 * presenter's onSuccess fills the grid. Tapping a grid item appends its name with '#' removed and
 * refuses duplicates. Submitting posts a SelectVideoTypeEvent carrying the bean and the tags
 * formatted as " #tag#" pieces, then closes.
 */
package com.briririx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.OnClick;

import com.briririx.ui.R;
import com.briririx.ui.adapter.VideoTagAdapter;
import com.briririx.ui.base.BriririxActivity;
import com.briririx.ui.bean.VideoTagBean;
import com.briririx.ui.bean.VideoTypeBean;
import com.briririx.ui.event.SelectVideoTypeEvent;
import com.briririx.ui.presenter.VideoTagPresenter;
import com.briririx.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoTagActivity extends BriririxActivity implements VideoTagPresenter.VideoTagView {


    @Bind(R.id.tag_et)
    EditText tagEt;
    @Bind(R.id.tags_gv)
    GridView tagsGv;
    private VideoTagPresenter videoTagPresenter;
    private VideoTagAdapter videoTagAdapter;
    private VideoTypeBean videoTypeBean;

    /**
     * The extra key must match the one read in onInitialize, where the bean's path is used
     * straight away.
     */
    public static Intent startIntent(Context context, VideoTypeBean bean) {
        Intent intent = new Intent(context, VideoTagActivity.class);
        intent.putExtra("VideoTypeBean", bean);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_tag;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        videoTypeBean = (VideoTypeBean) getIntent().getSerializableExtra("VideoTypeBean");
        videoTagPresenter = new VideoTagPresenter(this, this);
        bindView();
        videoTagPresenter.queryHot(videoTypeBean.getePath());

    }

    private void bindView() {
        videoTagAdapter = new VideoTagAdapter(getActivity());
        tagsGv.setAdapter(videoTagAdapter);
        tagsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid names may carry '#' marks; they are stripped so formatKey can add its own.
                VideoTagBean bean = videoTagAdapter.getItem(position);
                String str = bean.geteName().replace("#", "");
                addText(str);
            }
        });


    }

    @OnClick(R.id.submit_view)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_view:
                submit();
                break;
        }
    }

    private void submit() {
        if (verify()) {
            String tag = tagEt.getText().toString();
            EventBus.getDefault().post(new SelectVideoTypeEvent(videoTypeBean, formatKey(tag)));
            finish();
        }

    }

    /**
     * Empty pieces are skipped, so "a,,b," becomes " #a# #b#". Each piece starts with a space,
     * which the publish screen keeps when appending this string and removes along with it when the
     * channel changes.
     */
    private String formatKey(String originalKey) {
        StringBuilder tagBuilder = new StringBuilder();
        String[] arr = originalKey.split(",");
        for (String key : arr) {
            if (!TextUtils.isEmpty(key)) {
                tagBuilder.append(" #").append(key).append("#");
            }
        }
        return tagBuilder.toString();
    }

    /**
     * Keeps the list comma-terminated: empty text becomes "x,", text ending in a comma gets "x,"
     * appended, and text typed without a trailing comma gets ",x,". The cursor moves to the end
     * even when a duplicate is refused.
     */
    public void addText(String text) {
        if (hasText(text)) {
            ToastUtils.showError("已存在该标签", getActivity());
        } else {
            String str = tagEt.getText().toString();
            if (TextUtils.isEmpty(str)) {
                tagEt.setText(text + ",");
            } else if (str.endsWith(",")) {
                tagEt.setText(str + text + ",");
            } else {
                tagEt.setText(str + "," + text + ",");
            }
        }
        Editable etext = tagEt.getText();
        Selection.setSelection(etext, etext.length());

    }

    /**
     * Exact match against the comma-split pieces, so "cat" is not found in "cats,".
     */
    private boolean hasText(String text) {
        String[] arr = tagEt.getText().toString().split(",");
        List<String> list = new ArrayList<>();
        Collections.addAll(list, arr);
        return list.contains(text);
    }

    /**
     * Only emptiness is checked here; the pieces themselves are filtered later by formatKey.
     */
    private boolean verify() {
        boolean isSuccess = true;
        String tag = tagEt.getText().toString();
        if (TextUtils.isEmpty(tag)) {
            isSuccess = false;
            tagEt.requestFocus();
            tagEt.setError("请输入标签内容");
        }
        return isSuccess;


    }

    @Override
    public void onSuccess(ArrayList<VideoTagBean> data) {
        // Each hot-tag result replaces the whole grid list.
        videoTagAdapter.setList(data);
    }
}
