/*
 * Holds a selected VideoTypeBean with a tag string, both public constructor-set fields.
 */
package com.briririx.ui.event;

import com.briririx.ui.bean.VideoTypeBean;

public class SelectVideoTypeEvent  {
    public VideoTypeBean bean;
    public String tag;

    public SelectVideoTypeEvent(VideoTypeBean bean, String tag) {
        this.bean = bean;
        this.tag = tag;
    }
}
