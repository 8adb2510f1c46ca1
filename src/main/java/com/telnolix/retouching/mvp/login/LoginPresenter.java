/*
 * Drives the login screen. Each action reads the current field values from the view, checks them
 * locally, builds a request map and subscribes to the matching MvpLogin call. Results go back
 * through the view callbacks. Every path starts with showLoading and ends with hide, whether it
 * returns early on a failed check or finishes in a success or failure callback. A successful login
 * stores the returned token before the view is told.
 */
package com.telnolix.retouching.mvp.login;

import com.telnolix.retouching.utils.RegexUtils;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.entity.UserEntity;
import com.belratro.common.utils.SerializableSpTools;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginCovenant.MvpView, LoginCovenant.MvpLogin> implements LoginCovenant.Presenter {
    /**
     * Hands the view to attachView; the post methods read mvpView afterwards, so they rely on this
     * having run.
     */
    public LoginPresenter(LoginCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void postSmsCode() {
        mvpView.showLoading();
        if (mvpView.phone_number().isEmpty()) {
            mvpView.showToast("手机号不能为空");
            mvpView.hide();
            return;
        }
        if (!RegexUtils.isPhoneNumber(mvpView.phone_number())) {
            mvpView.showToast("当前手机号错误");
            mvpView.hide();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone_number", mvpView.phone_number());
        // sms_type 1 marks a login code; RegisterPresenter sends 0 to the same endpoint.
        map.put("sms_type", 1);
        Observable<BaseModel<String>> observable = appStores.postSmsCode(map);
        addSubscription(observable, new ApiCallback<BaseModel<String>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                mvpView.onSmsCode(true);
                mvpView.hide();
            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.onSmsCode(false);
                mvpView.showToast(message);
                mvpView.hide();
            }
        });
    }

    @Override
    public void postUserLogin() {
        mvpView.showLoading();
        // Both request bodies are built on every call, but only one is sent, chosen by login_type
        // below.
        Map<String, Object> map = new HashMap<>();
        map.put("login_type", 1);
        map.put("phone_number", mvpView.phone_number());
        map.put("auth_code", mvpView.auth_code());

        Map<String, Object> map2 = new HashMap<>();
        map2.put("login_type", 0);
        map2.put("username", mvpView.phone_number());
        map2.put("password", mvpView.password());

        // login_type() must not return null, since comparing the Integer with 1 unboxes it; 1
        // takes the SMS branch, and any other value, such as 0, takes the password branch.
        if (mvpView.login_type() == 1) {
            if (mvpView.phone_number().isEmpty()) {
                mvpView.showToast("手机号不能为空");
                mvpView.hide();
                return;
            }
            if (mvpView.auth_code().isEmpty()) {
                mvpView.showToast("验证码不能为空");
                mvpView.hide();
                return;
            }
            // The format check runs after the code check, so an empty code is reported even when
            // the number is also malformed.
            if (!RegexUtils.isPhoneNumber(mvpView.phone_number())) {
                mvpView.showToast("当前手机号错误");
                mvpView.hide();
                return;
            }
            Observable<BaseModel<UserEntity>> observable = appStores.postLogin(map);
            addSubscription(observable, new ApiCallback<BaseModel<UserEntity>>(mvpView) {
                @Override
                public void onSuccess(BaseModel<UserEntity> model) {
                    // getData() must be non-null; the token is saved before onUserLoginSuccess, so
                    // it is already stored when the view reacts.
                    SerializableSpTools.putToken(model.getData().getToken());
                    mvpView.onUserLoginSuccess(model);
                    mvpView.hide();
                }

                @Override
                public void onFailure(int code, String message) {
                    // The error code and message are wrapped in a new BaseModel for the view
                    // instead of being toasted here.
                    mvpView.onUserLoginFail(new BaseModel<>(code, message));
                    mvpView.hide();
                }
            });
        } else {
            // The password branch checks only for empty fields and does not run the phone format
            // check.
            if (mvpView.phone_number().isEmpty()) {
                mvpView.showToast("手机号不能为空");
                mvpView.hide();
                return;
            }
            if (mvpView.password().isEmpty()) {
                mvpView.showToast("密码不能为空");
                mvpView.hide();
                return;
            }
            Observable<BaseModel<UserEntity>> observable = appStores.postLogin(map2);
            addSubscription(observable, new ApiCallback<BaseModel<UserEntity>>(mvpView) {
                @Override
                public void onSuccess(BaseModel<UserEntity> model) {
                    SerializableSpTools.putToken(model.getData().getToken());
                    mvpView.onUserLoginSuccess(model);
                    mvpView.hide();
                }

                @Override
                public void onFailure(int code, String message) {
                    mvpView.onUserLoginFail(new BaseModel<>(code, message));
                    mvpView.hide();
                }
            });
        }
    }


}
