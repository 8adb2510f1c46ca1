/*
 * Reads the full display size in pixels with getRealSize, which counts system decoration areas
 * too, and returns -1 when the context gives no window manager.
 */
package com.belratro.common.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class XpopupUtisHeight {

    /**
     * 尝试获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        // getRealSize reports the whole display in its current rotation, so height and width swap
        // when the device turns.
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * 尝试获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }
}
