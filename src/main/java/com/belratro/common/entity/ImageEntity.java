package com.belratro.common.entity;

import java.util.List;

/**
 * The data of an /upload reply: the ids the server gave the uploaded pictures.
 */
public class ImageEntity {
    /**
     * Nothing in this class assigns it, so the getter returns null until something fills it from
     * outside.
     */
    private List<String> image_ids;

    public List<String> getImage_ids() {
        return image_ids;
    }
}
