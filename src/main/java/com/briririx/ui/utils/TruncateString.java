/*
 * Splits a comma-separated list of image paths into full URLs: each piece is trimmed, blank pieces
 * are skipped, and getRealUrl completes the rest, so " a.jpg, ,b.jpg" yields two URLs; null or
 * empty input gives an empty list.
 */
package com.briririx.ui.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片串 "a.jpg,b.jpg" (逗号分隔) 拆成完整图片地址
 */
public class TruncateString {

    public static List<String> truncateString(String images) {
        List<String> urls = new ArrayList<>();
        if (TextUtils.isEmpty(images)) {
            return urls;
        }
        for (String image : images.split(",")) {
            if (!TextUtils.isEmpty(image.trim())) {
                urls.add(Utils.getRealUrl(image.trim()));
            }
        }
        return urls;
    }
}
