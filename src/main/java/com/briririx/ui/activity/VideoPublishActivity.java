/*
 * Records a video through the Qupai service as soon as the screen opens, then collects a
 * description, a channel and tag, a cover image and an optional share target, and hands them all
 * to VideoPublishPresenter for upload. onActivityResult copies the recorded video and its
 * thumbnails into new outgoing files and sets isCopySucess, and the SelectVideoTypeEvent
 * subscriber fills in the channel and tag. verify gates submit. The presenter reports back through
 * the VideoPublishSubmitView callbacks, which drive a progress dialog and, on success, close the
 * screen and post PublishVideoSucessEvent with the chosen platform.
 */
package com.briririx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.AlibabaSDK;
import com.briririx.ui.R;
import com.briririx.ui.base.BriririxActivity;
import com.briririx.ui.base.RequestCode;
import com.briririx.ui.bean.RecordResult;
import com.briririx.ui.bean.VideoBean;
import com.briririx.ui.bean.VideoTypeBean;
import com.briririx.ui.event.PublishVideoSucessEvent;
import com.briririx.ui.event.SelectVideoTypeEvent;
import com.briririx.ui.presenter.VideoPublishPresenter;
import com.briririx.ui.utils.FileUtils;
import com.briririx.ui.utils.ToastUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.duanqu.qupai.sdk.android.QupaiService;
import com.duanqu.qupai.utils.AppGlobalSetting;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.sue.gear2.bean.ImageCutBean;
import per.sue.gear2.controll.GearImageSelector;
import per.sue.gear2.utils.BitmapUtils;

public class VideoPublishActivity extends BriririxActivity implements VideoPublishPresenter.VideoPublishSubmitView {


    @Bind(R.id.video_describe_et)
    EditText videoDescribeEt;
    @Bind(R.id.video_vocer)
    ImageView videoVocerIv;
    @Bind(R.id.video_syn_weixin)
    ImageView videoSynWeixin;
    @Bind(R.id.video_syn_qq)
    ImageView videoSynQq;
    @Bind(R.id.video_syn_sina)
    ImageView videoSynSina;
    @Bind(R.id.type_ll)
    LinearLayout typeLl;
    @Bind(R.id.publish_view)
    Button publishView;
    @Bind(R.id.channel_tv)
    TextView channelTV;
    /**
     * Channel and tag from the latest SelectVideoTypeEvent. videoTag is also the exact text
     * appended to the description, so it can be removed again when the channel changes, and verify
     * treats an empty one as no channel chosen.
     */
    private VideoTypeBean videoTypeBean;
    private String videoTag;
    private String videoPath;
    private VideoPublishPresenter videoPublishPresenter;

    public static Intent startIntent(Context context) {
        return new Intent(context, VideoPublishActivity.class);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_publish;
    }

    /**
     * Second thumbnail of the recording, copied out in onActivityResult; stays null when fewer
     * than two thumbnails come back or the copy fails.
     */
    private File firstFile;
    /**
     * Set either from the first recording thumbnail or from the image picker, whichever ran last.
     */
    private File coverFile;//封面
    /**
     * Sent to the presenter as the text "30"; nothing in this class changes it.
     */
    private int videoLeng = 30;
    private GearImageSelector gearImageSelector;
    private UMShareAPI umShareAPI;
    /**
     * Becomes true only after the recorded video was copied to newPath; verify blocks publishing
     * until then.
     */
    private boolean isCopySucess;
    private String newPath;
    /**
     * Built lazily by showProgressDialog and reused for every later upload message.
     */
    private AlertDialog progressDialog;

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        // Both are created before recording starts because onActivityResult forwards every result
        // to gearImageSelector.
        videoPublishPresenter = new VideoPublishPresenter(getActivity(), this);
        gearImageSelector = new GearImageSelector(VideoPublishActivity.this);
        // Without the recording service there is nothing to publish, so the screen closes right
        // away.
        if (checkVideoSDK()) {
            startRecordVideo();
        } else {
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onEventMainThread(SelectVideoTypeEvent event) {
        // Example: description "nice #a#" with previous tag " #a#" becomes "nice", and the new tag
        // " #b#" appended below gives "nice #b#". String.replace removes every occurrence, so
        // typed text equal to the old tag is removed as well.
        if (videoTag != null) {//换频道: 去掉上次的标签
            videoDescribeEt.setText(videoDescribeEt.getText().toString().replace(videoTag, ""));
        }
        // Clearing first keeps exactly two labels, channel name and tag, however many times a
        // channel is picked.
        typeLl.removeAllViews();
        videoTypeBean = event.bean;
        videoTag = event.tag;
        final int margin = 20;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, 0, 0, 0);
        TextView videoTypeTV = generateTextViewForChannel();
        videoTypeTV.setPadding(10, 0, 10, 10);
        videoTypeTV.setTextSize(14f);
        videoTypeTV.setText(videoTypeBean.geteName());
        TextView videoTagTV = generateTextViewForChannel();
        videoTagTV.setText(videoTag);

        typeLl.addView(videoTypeTV, params);
        typeLl.addView(videoTagTV, params);

        String describe = videoDescribeEt.getText().toString() + event.tag;
        videoDescribeEt.setText(describe);
        Editable etext = videoDescribeEt.getText();
        // Puts the cursor after the appended tag.
        Selection.setSelection(etext, etext.length());


    }

    private TextView generateTextViewForChannel() {
        TextView textView = new TextView(getActivity());
        textView.setTextColor(getResources().getColor(R.color.app_white));
        textView.setBackgroundResource(R.drawable.selector_sem_organge);
        final int padding = 20;
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @OnClick({R.id.channel_tv, R.id.video_vocer, R.id.publish_view, R.id.video_syn_weixin, R.id.video_syn_qq, R.id.video_syn_sina})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.channel_tv:
                startActivity(VideoTypeSelectActivity.startIntent(getActivity()));
                break;
            case R.id.video_vocer:
                // The picker is asked for a 366 by 480 cut, the same size the recorded cover is
                // cropped to in onActivityResult; a failed pick leaves the current cover in place.
                gearImageSelector.imageCutBean = new ImageCutBean(366, 480);
                gearImageSelector.showImageLoadPannel();
                gearImageSelector.setOnImgaeSelectListener(new GearImageSelector.OnImgaeSelectListener() {
                    @Override
                    public void onSuccessGetBitmap(String filepath, Bitmap bitmap) {
                        coverFile = new File(filepath);
                        Picasso.with(getApplication()).load(coverFile).into(videoVocerIv);
                    }

                    @Override
                    public void onFailedGetBitmap(String msg) {

                    }
                });
                break;
            case R.id.publish_view:
                // Publishing goes ahead only when verify finds a description, a tag and a copied
                // video.
                if (verify()) {
                    submit();
                }

                break;
            case R.id.video_syn_weixin:
                selectSharePlatform(view.getId());

                break;
            case R.id.video_syn_qq:
                selectSharePlatform(view.getId());

                break;
            case R.id.video_syn_sina:
                selectSharePlatform(view.getId());
                break;
        }
    }

    private SHARE_MEDIA platform;
    private int lastPlateFormId;

    /**
     * At most one share target is active: lastPlateFormId holds its view id, or 0 for none, and
     * platform holds the matching SHARE_MEDIA value posted after a successful publish. Tapping the
     * active icon again clears both and restores its _p image; tapping another one switches the
     * selection, giving the tapped icon its plain image and the other two their _p images.
     */
    private void selectSharePlatform(int id) {
        if (lastPlateFormId == id) {
            findViewById(lastPlateFormId).setBackgroundResource(0);
            platform = null;
            //取消选择: 图标复原, 可再次选中
            lastPlateFormId = 0;
            ((ImageView) findViewById(id)).setImageResource(id == R.id.video_syn_weixin ? R.mipmap.ic_weixin_p : id == R.id.video_syn_qq ? R.mipmap.ic_qq_p : R.mipmap.ic_sina_p);
        } else {
            lastPlateFormId = id;
            switch (id) {
                case R.id.video_syn_weixin:
                    platform = SHARE_MEDIA.WEIXIN;
                    videoSynWeixin.setImageResource(R.mipmap.ic_weixin);
                    videoSynQq.setImageResource(R.mipmap.ic_qq_p);
                    videoSynSina.setImageResource(R.mipmap.ic_sina_p);
                    break;
                case R.id.video_syn_qq:
                    platform = SHARE_MEDIA.QQ;
                    videoSynQq.setImageResource(R.mipmap.ic_qq);
                    videoSynWeixin.setImageResource(R.mipmap.ic_weixin_p);
                    videoSynSina.setImageResource(R.mipmap.ic_sina_p);
                    break;
                case R.id.video_syn_sina:
                    platform = SHARE_MEDIA.SINA;
                    videoSynSina.setImageResource(R.mipmap.ic_sina);
                    videoSynQq.setImageResource(R.mipmap.ic_qq_p);
                    videoSynWeixin.setImageResource(R.mipmap.ic_weixin_p);
                    break;
            }
        }
    }


    /**
     * Returns false, after a long toast, when AlibabaSDK has no QupaiService registered.
     */
    private boolean checkVideoSDK() {
        QupaiService qupaiService = AlibabaSDK.getService(QupaiService.class);
        boolean isReady = true;
        if (qupaiService == null) {
            Toast.makeText(getApplication(), "插件没有初始化，无法获取 QupaiService", Toast.LENGTH_LONG).show();
            isReady = false;
        }
        return isReady;
    }

    private RecordResult recordResult;

    private void startRecordVideo() {
        QupaiService qupaiService = AlibabaSDK.getService(QupaiService.class);
        Intent moreMusic = new Intent();
        moreMusic.setClass(getActivity(), MoreMusicActivity.class);
        qupaiService.hasMroeMusic(moreMusic);
        // The flag is read with default true, passed to the record page, then stored as false, so
        // the next read returns false.
        AppGlobalSetting sp = new AppGlobalSetting(getActivity().getApplicationContext());
        Boolean isGuideShow = sp.getBooleanGlobalItem("Qupai_has_video_exist_in_user_list_pref", true);
        // The recording comes back through onActivityResult.
        qupaiService.showRecordPage(getActivity(), RequestCode.RECORDE_SHOW, isGuideShow);
        sp.saveGlobalConfigItem("Qupai_has_video_exist_in_user_list_pref", false);

    }


    /**
     * Checks run in order and only the first failure is reported: empty description, then no tag
     * chosen, then a video that was not copied.
     */
    private boolean verify() {
        boolean isSuccess = true;
        if (TextUtils.isEmpty(videoDescribeEt.getText().toString())) {
            isSuccess = false;
            videoDescribeEt.setError("请填写视频描述.");
            videoDescribeEt.requestFocus();
        } else if (TextUtils.isEmpty(videoTag)) {
            isSuccess = false;
            channelTV.setError("请点击选择频道.");
            channelTV.requestFocus();
            ToastUtils.showError("请点击选择频道.", getApplication());
        } else if (!isCopySucess) {
            isSuccess = false;
            ToastUtils.showError("视频文件不存在.", getApplication());
        }
        return isSuccess;
    }

    /**
     * Tag words are pulled from the description with the lazy #...# pattern. Example: "fun #cats#
     * #dogs#" yields "cats dogs " with a trailing space, while the full description is sent as it
     * stands.
     */
    private void submit() {
        String describe = videoDescribeEt.getText().toString();
        String regex = "#.*?#";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(describe);
        StringBuilder builder = new StringBuilder();
        while (matcher.find()) {
            builder.append(matcher.group().replace("#", "")).append(" ");
        }
        // newPath is set whenever isCopySucess is true, which verify checked before this call;
        // videoTypeBean is set by the same event that set videoTag.
        videoPublishPresenter.publish(new File(newPath), coverFile, firstFile, describe, videoLeng + "", videoTypeBean.getePath(), builder.toString());
    }

    @Override
    public void onSuccess(VideoBean bean) {
        publishVideoAfter(bean);

    }

    private UMShareAPI getUMShareAPI() {
        if (umShareAPI == null) {
            umShareAPI = UMShareAPI.get(this);
        }
        return umShareAPI;
    }

    /**
     * platform is null when no share icon is selected.
     */
    private void publishVideoAfter(VideoBean videoBean) {
        finish();
        EventBus.getDefault().post(new PublishVideoSucessEvent(platform, videoBean));


    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showError(message, getApplication());
        // Closing the dialog on failure as well as on completion keeps a failed upload from
        // leaving it on screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCompleted() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private NumberProgressBar numberProgressBar;
    private TextView describeProgressBarTV;

    @Override
    public void uploadProgress(long bytesWritten, long contentLength, boolean done) {
        // Progress reported before the dialog exists is ignored.
        if (numberProgressBar != null) {
            // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
            // 2048 = 25.
            int progress = (int) (bytesWritten * 100 / contentLength);
            numberProgressBar.setProgress(progress);

        }

    }

    @Override
    public void prepareUpload(String message) {
        // showProgressDialog must run first because it creates numberProgressBar on first use.
        showProgressDialog(message);
        numberProgressBar.setProgress(0);
    }

    @Override
    public void showProgressDialog(String message) {
        // The dialog and its views are inflated once; later calls only change the message and show
        // it again.
        if (progressDialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_progress, null);
            describeProgressBarTV = (TextView) view.findViewById(R.id.dialog_describe_tv);
            numberProgressBar = (NumberProgressBar) view.findViewById(R.id.number_progress_bar);
            numberProgressBar.setMax(100);
            progressDialog = new AlertDialog.Builder(getActivity()).
                    setView(view).create();
        }
        describeProgressBarTV.setText(message);
        progressDialog.show();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the recording page; a cancelled recording closes the screen with a toast.
        if (requestCode == 65288) {
            if (resultCode == RESULT_OK) {
                recordResult = new RecordResult(data);
                if (recordResult != null) {
                    String videoPath = recordResult.getPath();

                    String[] thum = recordResult.getThumbnail();
                    // The first thumbnail becomes the cover, cropped to 366 by 480 and shown; the
                    // second, when present, becomes firstFile. A failed copy leaves the previous
                    // value.
                    if (thum.length > 0) {
                        String newCoverPath = FileUtils.newOutgoingCoverFilePath();
                        if (FileUtils.copyFileByChannels(thum[0], newCoverPath)) {
                            coverFile = new File(newCoverPath);
                            BitmapUtils.bitmapTofile(coverFile, BitmapUtils.cropImageInRight(BitmapFactory.decodeFile(newCoverPath), 366, 480));
                            Picasso.with(getApplication()).load(coverFile).into(videoVocerIv);
                        }

                        String newThumPath = FileUtils.newOutgoingThumFilePath();
                        if (thum.length > 1 && FileUtils.copyFileByChannels(thum[1], newThumPath)) {
                            firstFile = new File(newThumPath);
                        }

                    }

                    // The video is copied to a fresh outgoing path, isCopySucess records whether
                    // that worked, and the service's draft for this recording is then deleted.
                    newPath = FileUtils.newOutgoingVideoFilePath();
                    isCopySucess = FileUtils.copyFileByChannels(videoPath, newPath);
                    QupaiService qupaiService = AlibabaSDK.getService(QupaiService.class);
                    qupaiService.deleteDraft(getApplication(), data);
                }
            } else if (resultCode == RESULT_CANCELED) {
                finish();
                Toast.makeText(getActivity().getApplicationContext(), "取消拍摄", Toast.LENGTH_LONG).show();
            }
        }
        // Every result, including the picker's, is forwarded so the cover selector can handle its
        // own requests.
        gearImageSelector.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
