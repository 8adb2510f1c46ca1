/*
 * Click listener base that passes a click on to onNoDoubleClick only when more than
 * MIN_CLICK_DELAY_TIME milliseconds have passed since the last click that went through.
 */
package com.belratro.common.listener;

import android.view.View;

import java.util.Calendar;

/**
 * 防止按钮多次点击
 *
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public final void onClick(View view) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The test is strictly greater, so a second click exactly 1000 ms later is dropped.
        // Dropped clicks do not reset lastClickTime, and its start value of 0 lets the first click
        // through.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(view);
        }
    }

    public abstract void onNoDoubleClick(View view);
}
