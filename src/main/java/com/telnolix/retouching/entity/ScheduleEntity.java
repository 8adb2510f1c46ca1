package com.telnolix.retouching.entity;

/**
 * From /retouching_progress: how many results the retouching of an image makes in all.
 */
public class ScheduleEntity {
    /**
     * Null when the response lacks total. Check it before unboxing.
     */
    private Integer total;

    public Integer getTotal() {
        return total;
    }
}
