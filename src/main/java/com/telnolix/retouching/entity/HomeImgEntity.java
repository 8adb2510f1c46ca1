/*
 * The parsed body of the recent-images response: a list of id and URL pairs plus a count, read
 * through getters only.
 */
package com.telnolix.retouching.entity;

import java.util.List;

/**
 * The recent images from /recent_image and how many there are.
 */
public class HomeImgEntity {
    private List<ImageUrlListDTO> image_url_list;
    /**
     * Boxed, so it is null when the response leaves it out.
     */
    private Integer image_num;

    public List<ImageUrlListDTO> getImage_url_list() {
        return image_url_list;
    }

    public Integer getImage_num() {
        return image_num;
    }

    public static class ImageUrlListDTO {
        private String image_id;
        private String image_url;

        public String getImage_id() {
            return image_id;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
