// Stand-in for the Alibaba SDK's service registry: it hands out the Qupai recorder stand-in only.
package com.alibaba.sdk.android;

import com.duanqu.qupai.sdk.android.QupaiService;
import com.duanqu.qupai.sdk.android.QupaiServiceImpl;

public class AlibabaSDK {

    public static <T> T getService(Class<T> type) {
        if (type == QupaiService.class) {
            return type.cast(QupaiServiceImpl.getInstance());
        }
        return null;
    }
}
