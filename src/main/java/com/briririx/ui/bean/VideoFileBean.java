/*
 * Bundles an int, a path string and a File, all set through the constructor and publicly mutable
 * afterwards.
 */
package com.briririx.ui.bean;

import java.io.File;
import java.io.Serializable;

/**
 * 临时存储视频的各信息
 */
public class VideoFileBean implements Serializable {
    public int leng;
    public String path;
    public File file;

    public VideoFileBean(int leng, String path, File file) {
        this.leng = leng;
        this.path = path;
        this.file = file;
    }
}
