/*
 * Serializable holder of a user's contact fields, counts and sizes, read and written through plain
 * accessors. Only getNickname adds logic, putting a fixed placeholder text in place of a missing
 * nickname.
 */
package com.belratro.common.entity;

import java.io.Serializable;

public class UesrInfoEntity implements Serializable {
    private String avatar_url;
    private String nickname;
    private String phone_number;
    /**
     * The counts and sizes are boxed Integer and Long, so each is null until set; unboxing one,
     * for example in storage_used / storage_space, throws NullPointerException when either value
     * is absent.
     */
    private Integer picture_total;
    private Integer picture_used;
    private Long storage_space;
    private Long storage_used;
    private Integer vip_level;

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    /**
     * Both null and "" return the placeholder, so callers cannot tell an unset nickname from an
     * empty one; whitespace-only text is not empty and comes back unchanged. The setter stores the
     * raw value, so serialization keeps the null or empty string.
     */
    public String getNickname() {

        return nickname == null || nickname.isEmpty() ? "暂无昵称" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public Integer getPicture_total() {
        return picture_total;
    }

    public void setPicture_total(Integer picture_total) {
        this.picture_total = picture_total;
    }

    public Integer getPicture_used() {
        return picture_used;
    }

    public void setPicture_used(Integer picture_used) {
        this.picture_used = picture_used;
    }

    public Long getStorage_space() {
        return storage_space;
    }

    public void setStorage_space(Long storage_space) {
        this.storage_space = storage_space;
    }

    public Long getStorage_used() {
        return storage_used;
    }

    public void setStorage_used(Long storage_used) {
        this.storage_used = storage_used;
    }

    public Integer getVip_level() {
        return vip_level;
    }

    public void setVip_level(Integer vip_level) {
        this.vip_level = vip_level;
    }
}
