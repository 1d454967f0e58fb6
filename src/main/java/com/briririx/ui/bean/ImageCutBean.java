/*
 * Holds a width and height as public ints set at construction but freely writable afterwards.
 */
package com.briririx.ui.bean;

/**
 * 封装图片大小
 */

public class ImageCutBean {

    //图片宽
    public int sizeX;
    //图片高度
    public int sizeY;

    public ImageCutBean(int sizeX,int sizeY){
        this.sizeX=sizeX;
        this.sizeY=sizeY;
    }
}
