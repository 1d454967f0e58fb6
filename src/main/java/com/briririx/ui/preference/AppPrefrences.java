/*
 * Answers whether a user is logged in by checking whether Preferences holds a stored user. It
 * keeps only the application context, not the caller's.
 */
package com.briririx.ui.preference;

import android.content.Context;

/**
 * 应用状态
 */
public class AppPrefrences {

    private final Context mContext;

    private AppPrefrences(Context context) {
        mContext = context.getApplicationContext();
    }

    //不缓存实例: 只持有 Context
    public static AppPrefrences getInstance(Context context) {
        return new AppPrefrences(context);
    }

    public boolean isLogined() {
        return Preferences.getUserBean(mContext) != null;
    }
}
