// Stand-in for the Qupai SDK's recorder service (com.duanqu.qupai.sdk.android.QupaiService).
package com.duanqu.qupai.sdk.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface QupaiService {

    void hasMroeMusic(Intent moreMusicActivityIntent);

    void showRecordPage(Activity activity, int requestCode, boolean showGuide);

    void deleteDraft(Context context, Intent resultData);
}
