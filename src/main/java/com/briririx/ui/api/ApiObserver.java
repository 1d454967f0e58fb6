/*
 * get, post and upload only build an OkHttp request; request wraps its execution in a cold
 * Observable. Nothing is sent until subscription, and each new subscriber sends the request again.
 * parse then turns the envelope into whatever Type the caller passed, usually a bean class or a
 * listOf result. One static OkHttpClient and one Gson instance are shared by all calls.
 */
package com.briririx.ui.api;

import com.briririx.ui.base.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求: OkHttp 请求, Gson 解析 {"code","msg","data"}, 返回 io 线程请求、主线程回调的 Observable.
 * code != 1 时 onError, 异常信息为服务器的 msg.
 */
public class ApiObserver {

    /**
     * Shared by every request, so connections are pooled; 15 s to connect, 30 s per read, and 60 s
     * per write, which also bounds file uploads.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private static final Gson gson = new Gson();

    /** 列表类型, 如 listOf(BrandBean.class) → ArrayList<BrandBean> */
    public static Type listOf(Class<?> c) {
        return TypeToken.getParameterized(ArrayList.class, c).getType();
    }

    //分页参数
    public static Map<String, String> page(int pageNum, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    //查询
    public static <T> Observable<T> get(String url, Map<String, String> params, Type type) {
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, and that happens
        // here on the calling thread, before any Observable exists.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A null value is sent as an empty parameter rather than dropped, so the key is always
            // present; for example, userId=null goes out as userId=.
            builder.addQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return request(new Request.Builder().url(builder.build()).get().build(), type);
    }

    //操作
    public static <T> Observable<T> post(String url, Map<String, String> params, Type type) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Same null-to-empty rule as get, applied to form fields.
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return request(new Request.Builder().url(url).post(body.build()).build(), type);
    }

    //上传文件, 字段 "file"
    public static <T> Observable<T> upload(String url, File file, ProgressRequestBody.ProgressListener listener, Type type) {
        // The file is read from disk while the body is written, sent as the only part, named file,
        // under the file's own name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        // The wrapper is optional; without a listener the multipart body is sent unwrapped.
        if (listener != null) {
            body = new ProgressRequestBody(body, listener);
        }
        return request(new Request.Builder().url(url).post(body).build(), type);
    }

    private static <T> Observable<T> request(final Request request, final Type type) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                // execute blocks until the reply arrives, which is why it runs inside the callable
                // on the io scheduler; connection failures surface as its IOException and reach
                // onError.
                Response response = client.newCall(request).execute();
                String text;
                try {
                    // The body is read in full and the response closed whatever happens, so the
                    // connection is released even when reading fails.
                    text = response.body() == null ? "" : response.body().string();
                } finally {
                    response.close();
                }
                // The HTTP status is not checked; a non-2xx reply with a valid envelope is judged
                // by its code field alone.
                return parse(response.code(), text, type);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(int httpCode, String text, Type type) throws Exception {
        JsonObject root;
        try {
            // Any text that is not a JSON object, including an empty body, becomes the generic
            // network error with the HTTP status; for example, an HTML page served with 502 gives
            // 网络错误(502).
            root = JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            throw new IOException("网络错误(" + httpCode + ")");
        }
        // A missing or null msg becomes an empty string, so the error thrown below never carries a
        // null message.
        String msg = root.has("msg") && !root.get("msg").isJsonNull() ? root.get("msg").getAsString() : "";
        // A missing code is replaced by Constants.ERROR_CODE and then compared like any other; a
        // non-numeric code throws and reaches onError.
        int code = root.has("code") ? root.get("code").getAsInt() : Constants.ERROR_CODE;
        if (code != Constants.SUCCESS_CODE) {
            throw new Exception(msg);
        }
        JsonElement data = root.get("data");
        // With no data, the result depends on the requested type: String gets msg, so String-typed
        // calls return the server's message; a list type gets an empty list; anything else gets
        // null.
        if (data == null || data.isJsonNull()) {
            if (type == String.class) {
                return (T) msg;
            }
            // Compares the raw type only, and every listOf result has raw type ArrayList; other
            // collection types fall through to null.
            if (type != null && TypeToken.get(type).getRawType() == ArrayList.class) {
                return (T) new ArrayList<Object>();
            }
            return null;
        }
        // Gson fills the target from data; fields absent from the JSON keep their defaults.
        return gson.fromJson(data, type);
    }
}
