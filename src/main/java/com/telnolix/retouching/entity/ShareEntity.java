/*
 * Pairs a photo count with a share URL; both getters return the stored value, or null if it was
 * never set.
 */
package com.telnolix.retouching.entity;

public class ShareEntity {

    private Integer photo_num;
    private String share_url;

    public Integer getPhoto_num() {
        return photo_num;
    }

    public void setPhoto_num(Integer photo_num) {
        this.photo_num = photo_num;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
