/*
 * Lists the video channels of type "home" for the user to pick when publishing. The presenter's
 * result becomes mTypes while the names go into the adapter in the same order, so a clicked row's
 * position indexes the matching VideoTypeBean, which goes to VideoTagActivity before this screen
 * closes. onDestroy cancels the request.
 */
package com.briririx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.briririx.ui.R;
import com.briririx.ui.base.BriririxActivity;
import com.briririx.ui.bean.VideoTypeBean;
import com.briririx.ui.presenter.ChannelPresenter;

import java.util.ArrayList;
import java.util.List;

import per.sue.gear2.presenter.OnObjectsListener;

/**
 * 发布时选择频道, 选中后去选标签 (VideoTagActivity 发出 SelectVideoTypeEvent)
 */
public class VideoTypeSelectActivity extends BriririxActivity {

    private ChannelPresenter channelPresenter;
    /**
     * Starts empty and is replaced by the result list; its order matches the adapter rows.
     */
    private List<VideoTypeBean> mTypes = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public static Intent startIntent(Context context) {
        return new Intent(context, VideoTypeSelectActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_type_select;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        setTitle("选择频道");
        ListView listView = (ListView) findViewById(R.id.video_type_lv);
        // Plain one-line rows that show only each channel's name.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 标签页提交后关闭, 回到发布页
                startActivity(VideoTagActivity.startIntent(getActivity(), mTypes.get(position)));
                // Closing right away means going back from the tag screen skips this list.
                finish();
            }
        });

        channelPresenter = new ChannelPresenter(this);
        channelPresenter.setType("home");
        showLoading();
        channelPresenter.queryVideoTypes(new OnObjectsListener<VideoTypeBean>() {
            @Override
            public void onSuccess(List<VideoTypeBean> result) {
                // mTypes is assigned before any row is added, so a row can never exist without its
                // bean.
                mTypes = result;
                for (VideoTypeBean bean : result) {
                    mAdapter.add(bean.geteName());
                }
            }

            @Override
            public void onError(int code, String msg) {
                VideoTypeSelectActivity.this.onError(code, msg);
            }

            @Override
            public void onCompleted() {
                // Closes the loading indicator shown before the query.
                dismissLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the query's callbacks from touching the destroyed activity.
        channelPresenter.cancelRequest();
        super.onDestroy();
    }
}
