/*
 * Wraps an OkHttp RequestBody and passes its type and length through unchanged, but counts every
 * write into the sink so the listener gets the bytes written so far and the total.
 */
package com.belratro.common.utils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports the bytes written so far to the listener.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final ProgressListener progressListener;
    private final File file;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener, File file) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
        this.file = file;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing; a wrapped body of unknown length reports -1, and that -1 is
        // then passed as the total in every call.
        long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (progressListener != null) {
                    progressListener.onProgress(written, total);
                }
            }
        });
        requestBody.writeTo(counting);
        // Pushes out bytes still buffered in counting; without this flush the tail would neither
        // reach sink nor be counted.
        counting.flush();
    }
}
