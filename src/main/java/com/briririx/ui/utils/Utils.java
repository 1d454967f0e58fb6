/*
 * Completes relative server paths into URLs against BaseAPI.BASE_URL.
 */
package com.briririx.ui.utils;

import android.text.TextUtils;

import com.briririx.ui.api.BaseAPI;

public class Utils {

    /**
     * 服务器返回的相对路径 (如 "upload/a.jpg") 补成完整地址; 完整的 http(s) 地址、空值原样返回
     */
    public static String getRealUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // One leading slash is dropped, so "/upload/a.jpg" and "upload/a.jpg" both become BASE_URL
        // + "upload/a.jpg".
        return BaseAPI.BASE_URL + (url.startsWith("/") ? url.substring(1) : url);
    }
}
