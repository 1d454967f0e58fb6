// Stand-in for the Qupai SDK's AppGlobalSetting: global flags kept in SharedPreferences.
package com.duanqu.qupai.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppGlobalSetting {

    private final SharedPreferences mPrefs;

    public AppGlobalSetting(Context context) {
        mPrefs = context.getSharedPreferences("qupai_global_setting", Context.MODE_PRIVATE);
    }

    public boolean getBooleanGlobalItem(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public void saveGlobalConfigItem(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }
}
