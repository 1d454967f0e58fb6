/*
 * Builds unique paths for outgoing videos, covers and thumbnails in one folder, copies files
 * through NIO channels, and converts dp to pixels. Each path method asks getOutgoingDir for the
 * folder, which uses external storage when it is mounted and the temp directory otherwise,
 * creating the folder when needed.
 */
package com.briririx.ui.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * 文件工具: 发布用的视频、封面、缩略图放在 外部存储/briririx (没有外部存储时放在 java.io.tmpdir/briririx)
 */
public class FileUtils {

    private static File getOutgoingDir() {
        File root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(root, "briririx");
        dir.mkdirs();
        return dir;
    }

    public static String newOutgoingVideoFilePath() {
        // Names carry the current millisecond, so two paths of one kind requested within the same
        // millisecond are equal.
        return new File(getOutgoingDir(), "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }

    public static String newOutgoingCoverFilePath() {
        return new File(getOutgoingDir(), "cover_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static String newOutgoingThumFilePath() {
        return new File(getOutgoingDir(), "thum_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static boolean copyFileByChannels(String src, String dst) {
        // Null paths, or a source that is not a regular file, return false before anything is
        // opened; an existing destination is truncated and overwritten.
        if (src == null || dst == null || !new File(src).isFile()) {
            return false;
        }
        FileChannel in = null;
        FileChannel out = null;
        try {
            in = new FileInputStream(src).getChannel();
            out = new FileOutputStream(dst).getChannel();
            long size = in.size();
            long done = 0;
            // transferTo may move fewer bytes than asked, so the loop resumes from done until the
            // whole size is copied.
            while (done < size) {
                done += in.transferTo(done, size - done, out);
            }
            return true;
        } catch (IOException e) {
            LogUtils.e("FileUtils", "copy " + src + " failed: " + e.getMessage());
            return false;
        } finally {
            // Both channels are closed even after a failure, and close swallows any error from
            // closing.
            close(in);
            close(out);
        }
    }

    private static void close(FileChannel channel) {
        try {
            if (channel != null) {
                channel.close();
            }
        } catch (IOException ignored) {
        }
    }

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 rounds positive values to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
