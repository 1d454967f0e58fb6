// Stand-in for the Qupai SDK's recorder: "recording" is picking a video (RecordActivity). The result
// comes back under 65288 with the bundle "qupai.edit.result": "path" (the video) and "thumbnail"
// (two frames of it, blank pictures when no frame can be read). Drafts live in the cache dir.
package com.duanqu.qupai.sdk.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class QupaiServiceImpl implements QupaiService {

    public static final int RECORD_REQUEST_CODE = 65288;
    public static final String RESULT_KEY = "qupai.edit.result";

    private static final QupaiServiceImpl INSTANCE = new QupaiServiceImpl();

    public static QupaiServiceImpl getInstance() {
        return INSTANCE;
    }

    // 录制页没有配乐
    @Override
    public void hasMroeMusic(Intent moreMusicActivityIntent) {
    }

    // 结果总是以 65288 返回（与 SDK 一样），不用调用方的 requestCode；没有引导页
    @Override
    public void showRecordPage(Activity activity, int requestCode, boolean showGuide) {
        activity.startActivityForResult(new Intent(activity, RecordActivity.class), RECORD_REQUEST_CODE);
    }

    @Override
    public void deleteDraft(Context context, Intent resultData) {
        Bundle bundle = resultData == null ? null : resultData.getBundleExtra(RESULT_KEY);
        if (bundle == null) {
            return;
        }
        File dir = draftDir(context);
        deleteIn(dir, bundle.getString("path"));
        String[] thumbnails = bundle.getStringArray("thumbnail");
        if (thumbnails != null) {
            for (String path : thumbnails) {
                deleteIn(dir, path);
            }
        }
    }

    // 只删草稿目录里的文件，用户选的原视频不动
    private static void deleteIn(File dir, String path) {
        if (path != null && dir.equals(new File(path).getParentFile())) {
            new File(path).delete();
        }
    }

    static File draftDir(Context context) {
        File dir = new File(context.getCacheDir(), "qupai_draft");
        dir.mkdirs();
        return dir;
    }

    public static Intent recordResult(Context context, File video) throws IOException {
        Bitmap[] frames = new Bitmap[2];
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long half = duration == null ? 0 : Long.parseLong(duration) * 500;
            frames[0] = retriever.getFrameAtTime(0);
            frames[1] = retriever.getFrameAtTime(half);
        } catch (RuntimeException e) {
            // 读不出帧：用空白图
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        String name = String.valueOf(System.currentTimeMillis());
        String[] thumbnails = new String[2];
        for (int i = 0; i < 2; i++) {
            Bitmap frame = frames[i] != null ? frames[i] : Bitmap.createBitmap(360, 480, Bitmap.Config.ARGB_8888);
            File file = new File(draftDir(context), name + "_" + i + ".jpg");
            OutputStream out = new FileOutputStream(file);
            try {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            thumbnails[i] = file.getAbsolutePath();
        }
        Bundle bundle = new Bundle();
        bundle.putString("path", video.getAbsolutePath());
        bundle.putStringArray("thumbnail", thumbnails);
        return new Intent().putExtra(RESULT_KEY, bundle);
    }
}
