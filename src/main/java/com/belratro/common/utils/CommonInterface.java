/*
 * One-method callback that hands a result of type T back to its listener.
 */
package com.belratro.common.utils;

public interface CommonInterface<T> {
    void onCommonInterfaceResult(T result);
}
