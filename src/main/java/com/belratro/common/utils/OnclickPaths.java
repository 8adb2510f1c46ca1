package com.belratro.common.utils;

import java.util.List;

/**
 * Upload results: status 0 success, 1 transport failure, 2 quota or storage used up.
 */
public interface OnclickPaths {
    /**
     * status is boxed and may be null, so check it before unboxing.
     */
    void onPaths(Integer status, List<String> paths);

    /** Percent of the current file sent, 0 to 100. */
    void onProgress(float progress);
}
