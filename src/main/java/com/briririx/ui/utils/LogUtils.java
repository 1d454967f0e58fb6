/*
 * Thin wrapper over android.util.Log; the one-argument d uses a shared default tag, and
 * String.valueOf turns a null message into "null".
 */
package com.briririx.ui.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "briririx";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
