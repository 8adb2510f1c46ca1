package com.telnolix.retouching.entity;

/**
 * The link to an album's pictures, from /album_zip_url.
 */
public class AlbumZipUrl {
    /**
     * Nothing shown here sets it. It can only be filled by field name, so keep the key's spelling.
     */
    private String album_url;

    public String getAlbum_url() {
        return album_url;
    }
}
