/*
 * Reports whether an upload succeeded, together with the file URLs it returned.
 */
package com.belratro.common.utils;

import com.belratro.common.entity.UrlEntity;

import java.util.List;

public interface OnCallback {
    void onCallbackIsSuccess(boolean isSuccess, List<UrlEntity> urls);
}
