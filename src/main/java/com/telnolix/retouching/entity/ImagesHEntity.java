/*
 * Carries a list of ImageDTO entries and an image_type string. Each ImageDTO pairs an image URL
 * with copywriting text and ids, plus like and favourite flags that start false. Its string
 * getters turn null into an empty string, while the Integer and list getters can return null.
 */
package com.telnolix.retouching.entity;

import java.util.List;

public class ImagesHEntity {

    private List<ImageDTO> image;
    private String image_type;

    public List<ImageDTO> getImage() {
        return image;
    }

    public void setImage(List<ImageDTO> image) {
        this.image = image;
    }

    public String getImage_type() {
        return image_type;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public static class ImageDTO {
        private Integer copywriting_id;
        private String copywriting_content;
        private String image_url;
        private Integer template_id;
       private Boolean isLike = false ; // true 是已经点赞
        private Boolean isSc = false ; // true 是已经收藏



        /**
         * Returns the boxed flag as stored; it is false until setLike is called, and setLike(null)
         * would make it null.
         */
        public Boolean getLike() {
            return isLike;
        }

        public void setLike(Boolean like) {
            isLike = like;
        }

        public Boolean getSc() {
            return isSc;
        }

        public void setSc(Boolean sc) {
            isSc = sc;
        }

        public Integer getCopywriting_id() {
            return copywriting_id;
        }

        public void setCopywriting_id(Integer copywriting_id) {
            this.copywriting_id = copywriting_id;
        }

        /**
         * Null content becomes an empty string, so callers need no null check; getImage_url
         * follows the same rule.
         */
        public String getCopywriting_content() {
            return copywriting_content == null ? "" : copywriting_content;
        }

        public void setCopywriting_content(String copywriting_content) {
            this.copywriting_content = copywriting_content;
        }

        public String getImage_url() {
            return image_url == null ? "" : image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public Integer getTemplate_id() {
            return template_id;
        }

        public void setTemplate_id(Integer template_id) {
            this.template_id = template_id;
        }
    }
}
