/*
 * Holds shared app-wide values: result codes, recording duration and bitrate limits, output file
 * paths, and a counter that hands out increasing music ids.
 */
package com.briririx.ui.base;

import com.briririx.ui.utils.FileUtils;

/*
Constants
 */
public class Constants {

    public static final int SUCCESS_CODE = 1;
    public static final int ERROR_CODE = 0;


    //最长时间为5分钟
    public static int DEFAULT_DURATION_LIMIT =300;
    //最小时间 2秒
    public static int DEFAULT_DURATION_MIN =2;
    //码率
    public static int DEFAULT_BITRATE=1000000;
    //视频地址
    public static String VIDEOPATH = FileUtils.newOutgoingVideoFilePath();
    //视频缩略图地址
    public static String THUMBPATH = Constants.VIDEOPATH + ".jpg";

    public static String WATER_MARK_PATH ="assets://Qupai/watermark/briririx_logo.png";
    //水印文本
    public static String VIDEO_BRIRIRIX_NAMEPLACE ="surefree";

    /**
     * Increments before returning, so the first call yields 11 and the next 12; the counter is
     * static and shared by every caller.
     */
    public static int getMusicId(){
        lastMusicId ++;
        return lastMusicId;
    }
    public static int lastMusicId = 10;

}
