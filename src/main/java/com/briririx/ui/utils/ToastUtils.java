/*
 * Shows toasts, short for plain messages and long for errors, and does nothing when the message is
 * null or empty or the context is null.
 */
package com.briririx.ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 提示
 */
public class ToastUtils {

    public static void showShortMessage(String message, Context context) {
        show(message, context, Toast.LENGTH_SHORT);
    }

    public static void showError(String message, Context context) {
        show(message, context, Toast.LENGTH_LONG);
    }

    private static void show(String message, Context context, int duration) {
        if (!TextUtils.isEmpty(message) && context != null) {
            Toast.makeText(context, message, duration).show();
        }
    }
}
