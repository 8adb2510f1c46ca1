package com.telnolix.retouching.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A recent image kept in the local database (LitePal), one row per image_id.
 */
public class ImageUrl extends LitePalSupport {
    /**
     * LitePal maps these fields to table columns, so renaming one changes the stored schema.
     */
    private String image_id;
    private String image_url;

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
