/*
 * Holds two independent strings, img and thum, each with a plain getter and setter that copy
 * references.
 */
package com.briririx.ui.bean;

public class UploadImageBean {

    private String img;
    private String thum;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getThum() {
        return thum;
    }

    public void setThum(String thum) {
        this.thum = thum;
    }
}
