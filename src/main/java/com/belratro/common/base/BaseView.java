/*
 * Methods a presenter calls on its screen: toasts, the loading popup, host context, login data,
 * login navigation, callback removal and the back-key cancel rule; BaseFragment has each of these
 * signatures.
 */
package com.belratro.common.base;

import android.content.Context;

public interface BaseView {
    void showToast(int resId);

    void showToast(String msg);

    void showLoading();

    void showLoading(String msg);

    void hide();

    Context getMContext();

    boolean isLogin();

    String getUserToken();

    String getUserId_2();

    boolean isFinish();

    String getStringSource(int resId);

    void gotoLogin();

    void removeCallBack(ApiCallback apiCallback);

    boolean isCancelRequestOnClickBack();
}
