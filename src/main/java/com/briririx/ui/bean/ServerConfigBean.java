/*
 * Holds one splash URL string behind a plain getter and setter.
 */
package com.briririx.ui.bean;

/**
 * 服务器端控制开关
 */
public class ServerConfigBean {
    private String splashUrl;

    public String getSplashUrl() {
        return splashUrl;
    }

    public void setSplashUrl(String splashUrl) {
        this.splashUrl = splashUrl;
    }
}
