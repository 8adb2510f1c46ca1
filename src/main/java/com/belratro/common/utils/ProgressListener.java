/*
 * Receives the bytes written so far and the total during a request upload.
 */
package com.belratro.common.utils;

public interface ProgressListener {
    void onProgress(long currentLength, long totalLength);
}
