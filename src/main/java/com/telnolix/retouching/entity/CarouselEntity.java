/*
 * Wraps one list of carousel strings; the getter returns whatever list was set, or null if none
 * was.
 */
package com.telnolix.retouching.entity;

import java.util.List;

public class CarouselEntity {

    private List<String> carousel_list;

    public List<String> getCarousel_list() {
        return carousel_list;
    }

    public void setCarousel_list(List<String> carousel_list) {
        this.carousel_list = carousel_list;
    }
}
