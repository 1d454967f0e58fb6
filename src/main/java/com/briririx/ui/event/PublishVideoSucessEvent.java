/*
 * Pairs a SHARE_MEDIA share target with the published VideoBean, both public fields set by the
 * constructor and changeable afterwards.
 */
package com.briririx.ui.event;

import com.briririx.ui.bean.VideoBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PublishVideoSucessEvent {
    public SHARE_MEDIA shareMedia;
    public VideoBean videoBean;


    public PublishVideoSucessEvent(SHARE_MEDIA shareMedia, VideoBean videoBean) {
        this.shareMedia = shareMedia;
        this.videoBean = videoBean;
    }
}
