/*
 * Models a page of photos: photo_info_list holds PhotoInfoListDTO items and photo_num holds a
 * count kept separately from the list. Each item carries file details and an isSeech selection
 * flag that starts false and changes only through setSeech. The getters for create_time,
 * image_name and thumb_image map null to an empty string, while image_id, image_url, file_size and
 * the flag are returned as stored.
 */
package com.telnolix.retouching.entity;

import java.util.List;

public class PhotoEntity {
    private List<PhotoInfoListDTO> photo_info_list;
    private Integer photo_num;

    public List<PhotoInfoListDTO> getPhoto_info_list() {
        return photo_info_list;
    }

    public void setPhoto_info_list(List<PhotoInfoListDTO> photo_info_list) {
        this.photo_info_list = photo_info_list;
    }

    public Integer getPhoto_num() {
        return photo_num;
    }

    public void setPhoto_num(Integer photo_num) {
        this.photo_num = photo_num;
    }

    public static class PhotoInfoListDTO {
        private String create_time;
        private Integer file_size;
        private String image_id;
        private String image_name;
        private String thumb_image;
        private String image_url;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        /**
         * Lists create_time, file_size, image_id, image_name, thumb_image and isSeech; image_url
         * does not appear in the output.
         */
        @Override
        public String toString() {
            return "PhotoInfoListDTO{" +
                    "create_time='" + create_time + '\'' +
                    ", file_size=" + file_size +
                    ", image_id='" + image_id + '\'' +
                    ", image_name='" + image_name + '\'' +
                    ", thumb_image='" + thumb_image + '\'' +
                    ", isSeech=" + isSeech +
                    '}';
        }

        private Boolean isSeech = false; // true 选中

        public Boolean getSeech() {
            return isSeech;
        }

        public void setSeech(Boolean seech) {
            isSeech = seech;
        }

        /**
         * Returns an empty string when no time was set; getImage_name and getThumb_image do the
         * same, but getImage_id and getImage_url can return null.
         */
        public String getCreate_time() {
            return create_time == null ? "" : create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Integer getFile_size() {
            return file_size;
        }

        public void setFile_size(Integer file_size) {
            this.file_size = file_size;
        }

        public String getImage_id() {
            return image_id;
        }

        public void setImage_id(String image_id) {
            this.image_id = image_id;
        }

        public String getImage_name() {
            return image_name == null ? "" : image_name;
        }

        public void setImage_name(String image_name) {
            this.image_name = image_name;
        }

        public String getThumb_image() {
            return thumb_image == null ? "" : thumb_image;
        }

        public void setThumb_image(String thumb_image) {
            this.thumb_image = thumb_image;
        }
    }
}
