package com.briririx.ui.base;

/*
Request codes
 */
public class RequestCode {

    public static int RECORDE_SHOW=10001;//拍摄视频展示页面requestCode请求码
}
