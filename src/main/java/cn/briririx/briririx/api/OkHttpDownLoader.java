/*
 * Plugs into Picasso as its Downloader and keeps the OkHttpClient handed to the constructor in
 * mClient for as long as the instance exists.
 */
package cn.briririx.briririx.api;

import android.net.Uri;

import com.squareup.picasso.Downloader;

import java.io.IOException;

import okhttp3.OkHttpClient;

/**
 * Description: Picasso下载器的空实现，load 始终返回 null<br>
 */

public class OkHttpDownLoader implements Downloader {

    OkHttpClient mClient = null;

    public OkHttpDownLoader(OkHttpClient client) {
        mClient = client;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        return null;
    }

    @Override
    public void shutdown() {

    }
}
