/*
 * Single-method callback that passes one String to whoever implements it.
 */
package com.telnolix.retouching.utils;

public interface OnclickPopup {
    void onPopupStr(String str);
}
