/*
 * One shared instance starts MainActivity from whatever activity is passed in, using the intent
 * from MainActivity.startIntent.
 */
package com.briririx.ui.helper;

import android.app.Activity;

import com.briririx.ui.activity.MainActivity;

/**
 * Activity导航器，负责跳转
 */
public class NavigationHelper {

    private static NavigationHelper navigationHelper = new NavigationHelper();

    public static NavigationHelper getInstance() {
        return navigationHelper;
    }

    /**
     * 启动入口Activity
     */
    public void navToMainUI(Activity activity) {
        activity.startActivity(MainActivity.startIntent(activity));
    }

}
