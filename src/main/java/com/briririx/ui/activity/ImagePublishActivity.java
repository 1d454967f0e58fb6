/*
 * Lets the user pick up to twelve images, write a description and choose a channel, then publishes
 * the images through ImagePublicPresenter while a progress dialog shows upload status. The bitmaps
 * list shown in the grid always ends with one null placeholder, while mPaths holds only real file
 * paths in the same order. Channel choice arrives as a SelectVideoTypeEvent, which stores the type
 * and tag, shows them as chips and appends the tag to the description. Publishing sends the
 * channel path, the #tag# words from the description, all paths and the first path; the presenter
 * then calls back with progress, error or success.
 */
package com.briririx.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.briririx.ui.R;
import com.briririx.ui.adapter.ImagePublicAdapter;
import com.briririx.ui.base.BriririxActivity;
import com.briririx.ui.bean.VideoBean;
import com.briririx.ui.bean.VideoTypeBean;
import com.briririx.ui.event.PublishVideoSucessEvent;
import com.briririx.ui.event.SelectVideoTypeEvent;
import com.briririx.ui.presenter.ImagePublicPresenter;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.sue.gear2.controll.GearImageSelector;
import per.sue.gear2.dialog.GearCustomDialog;
import per.sue.gear2.utils.ToastUtils;
import per.sue.gear2.widget.NoScrollGridView;

public class ImagePublishActivity extends BriririxActivity implements ImagePublicPresenter.ImagePublishView {
    @Bind(R.id.video_describe_et)
    EditText describeEt;
    @Bind(R.id.pic_gv)
    NoScrollGridView picGv;
    @Bind(R.id.type_ll)
    LinearLayout typeLL;
    private ImagePublicAdapter imagePublicAdapter;
    /**
     * Grid data: selected bitmaps, newest first, followed by a trailing null placeholder, so the
     * real image count is size() - 1.
     */
    private ArrayList<Bitmap> bitmaps;
    private final int IMAGE_MAX_SIZE = 12;
    private File coverFile;
    private GearImageSelector gearImageSelector;
    private ImagePublicPresenter imagePublicPresenter;
    private ArrayList<File> files = new ArrayList<>();
    /**
     * Paths parallel to bitmaps without the placeholder, so index i in both refers to the same
     * image.
     */
    private ArrayList<String> mPaths;

    /**
     * Set only by the channel event; submit relies on it being present once videoTag passes
     * verifyInput.
     */
    private VideoTypeBean videoTypeBean;
    private String videoTag;
    private NumberProgressBar numberProgressBar;
    private Dialog progressDialog;
    private TextView progressDialogDescribeTV;

    public static Intent startIntent(Context context) {
        return new Intent(context, ImagePublishActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_image_publish;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        imagePublicPresenter = new ImagePublicPresenter(getActivity(), this);
        gearImageSelector = new GearImageSelector(this);
        init();
        initImageSelecttor();
    }

    private void init() {
        imagePublicAdapter = new ImagePublicAdapter(getActivity());
        imagePublicAdapter.setImagesMaxCount(IMAGE_MAX_SIZE);
        picGv.setAdapter(imagePublicAdapter);
        bitmaps = new ArrayList<Bitmap>();
        mPaths = new ArrayList<>();
        // The null placeholder goes in before any image, and later images are inserted at index 0,
        // so it stays last.
        bitmaps.add(null);
        imagePublicAdapter.setList(bitmaps);

        imagePublicAdapter.setImageOnClickListener(new ImagePublicAdapter.OnClickImageListener() {
            @Override
            public void onClickAddImage(View v) {
                if (verifyImagesCount()) {
                    gearImageSelector.showImageLoadPannel();
                }
            }

            @Override
            public void onClickDeleteImage(View v, int position) {
                // Removes the same index from both lists to keep them aligned.
                bitmaps.remove(position);
                mPaths.remove(position);
                imagePublicAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initImageSelecttor() {
        gearImageSelector.setOnImgaeSelectListener(new GearImageSelector.OnImgaeSelectListener() {
            @Override
            public void onSuccessGetBitmap(String filepath, Bitmap bitmap) {
                // Inserting at the front keeps the null placeholder at the end and makes this
                // image index 0 in mPaths, the one submit passes last.
                bitmaps.add(0, bitmap);
                mPaths.add(0, filepath);
                imagePublicAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailedGetBitmap(String msg) {
                ToastUtils.showShortMessage(msg, getApplication());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the selector can deliver the picked image to the listener set in
        // initImageSelecttor.
        gearImageSelector.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({ R.id.channel_tv, R.id.publish_view })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.channel_tv:
                startActivity(VideoTypeSelectActivity.startIntent(getActivity()));
                break;
            case R.id.publish_view:
                if (verifyInput()) {
                    submit();
                }
                break;
        }
    }

    private boolean verifyImagesCount() {
        boolean canSubmit = true;
        // Subtracts the placeholder: with 12 images size() is 13, 13 - 1 >= 12, so the picker is
        // blocked; with 11 it opens.
        if (bitmaps.size() - 1 >= IMAGE_MAX_SIZE) {
            canSubmit = false;
            com.briririx.ui.utils.ToastUtils.showShortMessage("抱歉，上传图片数量不能多于" + IMAGE_MAX_SIZE + "张.", getActivity());
        }
        return canSubmit;
    }

    /**
     * Checks in order description, channel, then images, and reports only the first failure.
     */
    private boolean verifyInput() {
        boolean canSubmit = true;
        String content = describeEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            describeEt.requestFocus();
            describeEt.setError("请填写描述信息。");
            canSubmit = false;
        } else if (TextUtils.isEmpty(videoTag)) {
            canSubmit = false;
            com.briririx.ui.utils.ToastUtils.showError("请点击选择频道.", getApplication());
        } else if (bitmaps.size() <= 1) {
            canSubmit = false;
            com.briririx.ui.utils.ToastUtils.showError("请至少选择一张图片.", getApplication());
        }
        return canSubmit;
    }

    private void submit() {
        String describe = describeEt.getText().toString();
        // tags are written in the description as #tag#
        String regex = "#.*?#";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(describe);
        StringBuilder builder = new StringBuilder();
        // The lazy pattern pairs each # with the next one: "#cat# nice #dog#" yields "cat dog ",
        // with a trailing space.
        while (matcher.find()) {
            builder.append(matcher.group().replace("#", "")).append(" ");
        }
        // mPaths.get(0) is the most recently added image; verifyInput has already ensured at least
        // one exists.
        imagePublicPresenter.publishImage(videoTypeBean.getePath(), builder.toString(), mPaths, mPaths.get(0));
    }

    @Subscribe
    public void onEventMainThread(SelectVideoTypeEvent event) {
        // String.replace removes every occurrence of the old tag text, including any the user
        // typed elsewhere in the description.
        if (videoTag != null) {//换频道: 去掉上次的标签
            describeEt.setText(describeEt.getText().toString().replace(videoTag, ""));
        }
        // Clears the previous chips so only the current type and tag are shown.
        typeLL.removeAllViews();
        videoTypeBean = event.bean;
        videoTag = event.tag;
        int margin = 20;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, 0, 0, 0);

        TextView videoTypeTV = generateTextViewForChannel();
        videoTypeTV.setText(videoTypeBean.geteName());
        TextView videoTagTV = generateTextViewForChannel();
        videoTagTV.setText(videoTag);
        typeLL.addView(videoTypeTV, params);
        typeLL.addView(videoTagTV, params);
        // The new tag is appended after the old one is removed, so switching channels leaves one
        // tag in the text.
        String describe = describeEt.getText().toString() + event.tag;
        describeEt.setText(describe);
        Editable etext = describeEt.getText();
        // Moves the cursor to the end, because setText would otherwise place it at the start.
        Selection.setSelection(etext, etext.length());

    }

    private TextView generateTextViewForChannel() {
        TextView textView = new TextView(getActivity());
        textView.setTextColor(getResources().getColor(R.color.app_white));
        textView.setBackgroundResource(R.drawable.selector_sem_organge);
        // Padding values are pixels: 20 horizontally and 4 vertically.
        int top = 4, left = 20;
        textView.setPadding(left, top, left, top);
        return textView;
    }

    @Override
    public void uploadProgress(long bytesWrite, long contentLength,
        boolean done) {
        if (this.numberProgressBar != null) {
            // Multiplies before dividing, in long arithmetic, to get an integer percent: 512 of
            // 2048 bytes gives 25.
            int progress = (int) (bytesWrite * 100 / contentLength);
            this.numberProgressBar.setProgress(progress);
        }
    }

    @Override
    public void prepareUpload(String message) {
        // showProgressDialog creates numberProgressBar on first use, so the next line finds it
        // set.
        showProgressDialog(message);
        this.numberProgressBar.setProgress(0);
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        dismissProgressDialog();
    }

    @Override
    public void showProgressDialog(String tip) {
        // The dialog and its views are built once and reused; only the tip text changes on later
        // calls.
        if (progressDialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_progress, null);
            progressDialogDescribeTV = (TextView)view.findViewById(R.id.dialog_describe_tv);
            numberProgressBar = (NumberProgressBar)view.findViewById(R.id.number_progress_bar);
            // Matches the 0–100 percent computed in uploadProgress.
            numberProgressBar.setMax(100);
            progressDialog = new GearCustomDialog.Builder(getActivity())
                    .setContentView(view).create();
        }
        progressDialogDescribeTV.setText(tip);
        progressDialog.show();
    }

    @Override
    protected void dismissProgressDialog() {
        // Guards against dismissing before any upload created the dialog, for example on an early
        // error.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(VideoBean msg) {
        dismissProgressDialog();
        com.briririx.ui.utils.ToastUtils.showShortMessage(getString(R.string.app_tip_submit_success), getActivity());
        // Posts the published result with a null first argument before finishing, so subscribers
        // can react to the new item.
        EventBus.getDefault().post(new PublishVideoSucessEvent(null, msg));
        finish();
    }
}
