package com.belratro.common.utils;

public class NoDoubleClickUtils {
    private static final int SPACE_TIME = 500;
    private static long lastClickTime;

    /** true for a click within SPACE_TIME ms of the one before. */
    public static synchronized boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        // The time is shared by every caller: a click on any button within 500 ms of a click on
        // another counts as a double click.
        boolean isDoubleClick = time - lastClickTime < SPACE_TIME;
        lastClickTime = time;
        return isDoubleClick;
    }
}
