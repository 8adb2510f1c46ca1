/*
 * Holds photo_info_list and photo_num under the same field names as PhotoEntity, but its nested
 * PhotoInfoListDTO has only create_time, file_size, image_name and thumb_image, with no id, URL or
 * selection flag. Unlike PhotoEntity's item, every getter here returns the stored value unchanged,
 * so any string or the file size may come back null.
 */
package com.telnolix.retouching.entity;

import java.util.List;

public class PhotoInfoListEntity {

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

    /**
     * Its simple name matches PhotoEntity.PhotoInfoListDTO, so code that uses both must qualify
     * the outer class to pick one.
     */
    public static class PhotoInfoListDTO {
        private String create_time;
        private Integer file_size;
        private String image_name;
        private String thumb_image;

        public String getCreate_time() {
            return create_time;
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

        public String getImage_name() {
            return image_name;
        }

        public void setImage_name(String image_name) {
            this.image_name = image_name;
        }

        public String getThumb_image() {
            return thumb_image;
        }

        public void setThumb_image(String thumb_image) {
            this.thumb_image = thumb_image;
        }
    }
}
