/*
 * Pulls the Bundle stored under RESULT_KEY from a result Intent once, in the constructor; getPath
 * and getThumbnail then read a path string and a thumbnail string array from that Bundle.
 */
package com.briririx.ui.bean;

import android.content.Intent;
import android.os.Bundle;

/**
 * 视频Bean
 */

public class RecordResult {

    public static final String XTRA_PATH = "path";

    public static final String XTRA_THUMBNAIL = "thumbnail";

    public static final String RESULT_KEY = "qupai.edit.result";

    private final Bundle _Bundle;

    public RecordResult(Intent data)
    {
        _Bundle = data.getBundleExtra(RESULT_KEY);
    }

    public String getPath()
    {
        return _Bundle.getString(XTRA_PATH);
    }

    public String[] getThumbnail()
    {
        return _Bundle.getStringArray(XTRA_THUMBNAIL);
    }
}
