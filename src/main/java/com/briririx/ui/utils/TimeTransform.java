/*
 * Turns a server timestamp into a relative Chinese label by age: under a minute, then minutes,
 * hours and days, and a full date past a week; the list and detail variants differ only in that
 * date pattern.
 */
package com.briririx.ui.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转换: 服务器时间格式 "yyyy-MM-dd HH:mm:ss", 转成 "刚刚", "N分钟前", "N小时前", "N天前" 或日期
 */
public class TimeTransform {

    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public TimeTransform() {
    }

    //列表用: 一周以上显示 yyyy-MM-dd
    public String TimestampToTime(String createDate) {
        return transform(createDate, "yyyy-MM-dd");
    }

    //详情用: 一周以上显示 yyyy-MM-dd HH:mm
    public static String TimestampToTimeDetails(String createDate) {
        return transform(createDate, "yyyy-MM-dd HH:mm");
    }

    private static String transform(String createDate, String longFormat) {
        // Null or empty input gives an empty string; text that fails to parse comes back
        // unchanged.
        if (TextUtils.isEmpty(createDate)) {
            return "";
        }
        Date date;
        try {
            // A new formatter is made per call because SimpleDateFormat is not thread-safe; the
            // string is read in the device's default time zone.
            date = new SimpleDateFormat(SERVER_FORMAT, Locale.CHINA).parse(createDate);
        } catch (ParseException e) {
            return createDate;
        }
        // Whole minutes, rounded down: 90 gives "1小时前" and 3000 gives 3000 / 1440 = "2天前"; a
        // future time goes negative and reads "刚刚".
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 7 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat(longFormat, Locale.CHINA).format(date);
    }
}
