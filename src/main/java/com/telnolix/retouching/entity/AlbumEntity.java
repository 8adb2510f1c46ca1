/*
 * Holds an album listing: a list of AlbumListDTO entries plus a separate album_number count, each
 * with plain getters and setters; nothing in this class ties album_number to the list's size.
 */
package com.telnolix.retouching.entity;

import java.util.List;

public class AlbumEntity {

    private List<AlbumListDTO> album_list;
    private Integer album_number;

    public List<AlbumListDTO> getAlbum_list() {
        return album_list;
    }

    public void setAlbum_list(List<AlbumListDTO> album_list) {
        this.album_list = album_list;
    }

    public Integer getAlbum_number() {
        return album_number;
    }

    public void setAlbum_number(Integer album_number) {
        this.album_number = album_number;
    }

    public static class AlbumListDTO {
        private String album_id;
        private String album_name;
        private String created_at;

        public String getAlbum_id() {
            return album_id;
        }

        public void setAlbum_id(String album_id) {
            this.album_id = album_id;
        }

        public String getAlbum_name() {
            // Returns an empty string instead of null when no name was set, so callers can use the
            // result without a null check.
            return album_name == null ? "" :album_name;
        }

        public void setAlbum_name(String album_name) {
            this.album_name = album_name;
        }

        public String getCreated_at() {
            // Same null-to-empty rule as getAlbum_name.
            return created_at == null ? "" :created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
