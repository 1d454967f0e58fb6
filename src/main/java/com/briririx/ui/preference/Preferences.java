/*
 * Stores the logged-in user as one JSON string under a single key in a private preferences file.
 * The user is rebuilt with Gson on every read.
 */
package com.briririx.ui.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.briririx.ui.bean.UserBean;
import com.google.gson.Gson;

/**
 * 保存登录用户 (Gson 转成 JSON 存在 SharedPreferences)
 */
public class Preferences {

    private static final String NAME = "briririx_user";
    private static final String KEY_USER = "user";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    //未登录返回 null
    public static UserBean getUserBean(Context context) {
        String json = getPreferences(context).getString(KEY_USER, null);
        // A missing key means no user is logged in. Each call parses the JSON again and returns a
        // fresh bean, so edits to it are only kept if passed back to storeUserBean.
        return json == null ? null : new Gson().fromJson(json, UserBean.class);
    }

    //存 null 即退出登录
    public static void storeUserBean(Context context, UserBean userBean) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (userBean == null) {
            editor.remove(KEY_USER);
        } else {
            editor.putString(KEY_USER, new Gson().toJson(userBean));
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new user.
        editor.apply();
    }
}
