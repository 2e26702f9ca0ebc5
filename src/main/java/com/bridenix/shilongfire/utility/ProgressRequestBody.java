/*
 * An OkHttp request body that copies a file to the sink in fixed-size chunks. After each chunk it
 * posts a percentage to the listener on the main thread. uploadStart is posted first, then
 * progress updates in order, then onFinish, or onError if a read or write fails.
 */
package com.bridenix.shilongfire.utility;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A request body that streams a file and reports on the main thread how much of it has been
 * written.
 */
public class ProgressRequestBody extends RequestBody {

    /**
     * Bytes per read, so progress is reported roughly every 2 KB.
     */
    private static final int CHUNK = 2048;

    private final File file;
    private final UploadCallbacks listener;
    /**
     * writeTo runs on OkHttp's worker thread. Posting through a main-looper Handler lets the
     * callbacks touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();

        void uploadStart();
    }

    public ProgressRequestBody(File file, UploadCallbacks listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        // Sent as the Content-Type whatever the file really holds.
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() {
        // Read again in writeTo, so the file should not change between the two calls.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long uploaded = 0;
        byte[] buffer = new byte[CHUNK];
        handler.post(listener::uploadStart);
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // Multiplying before dividing keeps precision. For a 10000-byte file, after one
                // 2048-byte chunk: 100 * 2048 / 10000 = 20. An empty file reports 100, which also
                // avoids division by zero.
                int percentage = total == 0 ? 100 : (int) (100 * uploaded / total);
                handler.post(() -> listener.onProgressUpdate(percentage));
            }
        } catch (IOException e) {
            // The error is posted and then rethrown, so OkHttp still fails the call and onFinish
            // is never posted.
            handler.post(listener::onError);
            throw e;
        }
        handler.post(listener::onFinish);
    }
}
