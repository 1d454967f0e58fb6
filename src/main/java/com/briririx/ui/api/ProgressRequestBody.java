/*
 * Wraps another request body and sends its bytes unchanged through a counting sink. A listener
 * call is queued on the main looper each time the whole-number percentage changes, and once more
 * when the count reaches the total. Content type and length are those of the wrapped body.
 */
package com.briririx.ui.api;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 上传进度: 统计已写出的字节, 在主线程回调 (百分比变化或完成时)
 */
public class ProgressRequestBody extends RequestBody {

    public interface ProgressListener {
        void onProgress(long bytesWritten, long contentLength, boolean done);
    }

    private final RequestBody body;
    private final ProgressListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // If the wrapped length is unknown (-1) or zero, percent stays 0 and done never matches,
        // so only the first write reports.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;
            long lastPercent = -1;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Integer percent of bytes so far; for example, with a total of 1000, writes of
                // 300, 300 and 400 give 30, 60 and 100, which is three callbacks, the last with
                // done true.
                long percent = total > 0 ? written * 100 / total : 0;
                boolean done = written == total;
                if (percent != lastPercent || done) {
                    lastPercent = percent;
                    post(written, total, done);
                }
            }
        });
        body.writeTo(counting);
        // Pushes the bytes still held in the counting buffer through the counter to the real sink;
        // without it the final chunk and the done callback would be lost.
        counting.flush();
    }

    private void post(final long written, final long total, final boolean done) {
        // Posted rather than called directly, so the listener always runs on the main thread, some
        // time after the write that triggered it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(written, total, done);
            }
        });
    }
}
