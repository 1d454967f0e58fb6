/*
 * Single entry point that hands out one API implementation per area. The factory itself is a
 * lazily created singleton. Each create call builds a new implementation around the given context,
 * so nothing is cached or shared between callers.
 */
package com.briririx.ui.api;

import android.content.Context;

import com.briririx.ui.api.account.IUserAPI;
import com.briririx.ui.api.account.UserApiImpl;
import com.briririx.ui.api.activity.ActivityApiImpl;
import com.briririx.ui.api.activity.IActivityAPI;
import com.briririx.ui.api.brand.BrandApiImpl;
import com.briririx.ui.api.brand.IBrandAPI;
import com.briririx.ui.api.common.CommonApiImpl;
import com.briririx.ui.api.common.ICommonAPI;
import com.briririx.ui.api.userDetails.IUserDetailsAPI;
import com.briririx.ui.api.userDetails.UserDetailsApiImpl;
import com.briririx.ui.api.video.IVideoAPI;
import com.briririx.ui.api.video.VideoApiImpl;

/**
 * API 实例工厂
 */
public class DataApiFactory {

    private static DataApiFactory instance;

    /**
     * synchronized so two threads arriving first at the same moment still get one instance; every
     * later call takes the lock as well.
     */
    public static synchronized DataApiFactory getInstance() {
        if (instance == null) {
            instance = new DataApiFactory();
        }
        return instance;
    }

    /**
     * Private so that getInstance is the only way to get a factory.
     */
    private DataApiFactory() {
    }

    public ICommonAPI createICommonAPI(Context context) {
        return new CommonApiImpl(context);
    }

    public IVideoAPI createIVideoAPI(Context context) {
        return new VideoApiImpl(context);
    }

    public IBrandAPI createIBrandAPI(Context context) {
        return new BrandApiImpl(context);
    }

    public IUserAPI createIUserAPI(Context context) {
        return new UserApiImpl(context);
    }

    public IUserDetailsAPI createIUserDetais(Context context) {
        return new UserDetailsApiImpl(context);
    }

    public IActivityAPI createIActivityAPI(Context context) {
        return new ActivityApiImpl(context);
    }
}
