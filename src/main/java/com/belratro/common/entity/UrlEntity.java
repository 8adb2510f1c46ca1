package com.belratro.common.entity;

/**
 * A file URL from an upload reply; UploadFaceUtils builds one with "1" to report a failure.
 */
public class UrlEntity {
    private String url;

    public UrlEntity(String url) {
        this.url = url;
    }

    /**
     * Used for logging only; a null url prints as "url='null'".
     */
    @Override
    public String toString() {
        return "UrlEntity{url='" + url + "'}";
    }
}
