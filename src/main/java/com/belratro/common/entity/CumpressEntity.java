/*
 * Carries two float factors, compress_album and compress_retouching, through plain getters and
 * setters; both start at 0.0f and nothing here checks their range.
 */
package com.belratro.common.entity;

public class CumpressEntity {
    private float compress_album;
    private float compress_retouching;

    public float getCompress_album() {
        return compress_album;
    }

    public void setCompress_album(float compress_album) {
        this.compress_album = compress_album;
    }

    public float getCompress_retouching() {
        return compress_retouching;
    }

    public void setCompress_retouching(float compress_retouching) {
        this.compress_retouching = compress_retouching;
    }
}
