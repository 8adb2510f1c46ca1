/*
 * Holds one watermark string; the getter returns an empty string rather than null when unset.
 */
package com.telnolix.retouching.entity;

public class WatermarkEntity {

    private String watermark;

    public String getWatermark() {
        return watermark == null ? "" :  watermark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }
}
