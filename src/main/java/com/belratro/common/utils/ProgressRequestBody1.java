/*
 * Streams a file into the request sink itself, reading 8192 bytes at a time and giving its own
 * nested listener the running byte count after each piece.
 */
package com.belratro.common.utils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Sends a file in 8 KiB pieces and reports the bytes sent after each one.
 */
public class ProgressRequestBody1 extends RequestBody {
    private final File file;
    private final MediaType mediaType;
    private final ProgressListener listener;

    public ProgressRequestBody1(File file, MediaType mediaType, ProgressListener listener) {
        this.file = file;
        this.mediaType = mediaType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try (Source source = Okio.source(file)) {
            Buffer buffer = new Buffer();
            long sent = 0;
            // read returns up to 8192 bytes, or -1 at the end; a 20000-byte file, for example,
            // typically goes as 8192, 8192, then 3616.
            for (long read; (read = source.read(buffer, 8192)) != -1; ) {
                sink.write(buffer, read);
                sent += read;
                // listener must be non-null; contentLength reads file.length() again on every
                // call.
                listener.onProgress(sent, contentLength());
            }
        }
    }

    public interface ProgressListener {
        void onProgress(long currentLength, long totalLength);
    }
}
