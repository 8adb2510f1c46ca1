/*
 * Serializable wrapper around a single token string, with a getter, a setter and a toString.
 */
package com.belratro.common.entity;

import java.io.Serializable;

public class UserEntity implements Serializable {

    private String token;


    /**
     * The full token value goes into this text, so logging the object writes out the token.
     */
    @Override
    public String toString() {
        return "UserEntity{" +
                "token='" + token + '\'' +

                '}';
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
