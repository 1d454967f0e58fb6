// Stand-in for Umeng's com.umeng.socialize.media.UMImage: the picture of a share (the stand-in sends nothing).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
