/*
 * Implements the account actions: each method reads form values from the attached view, rejects
 * empty input with a toast, shows a loading state, posts a map through the inherited appStores
 * endpoints and reports the outcome through the matching view callback. The constructor attaches
 * the view first, and every method dereferences mvpView. In each success and failure handler the
 * view's hide is called after the result callback, while only postSmsCode and postModifyPassword
 * also toast the server's failure message.
 */
package com.telnolix.retouching.mvp.account;

import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CancelePresenter extends BasePresenter<CanceleCovenant.MvpView, CanceleCovenant.MvpCancele>  implements CanceleCovenant.Presenter {
    public CancelePresenter(CanceleCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void postSmsCode(Integer sms_type) {
        // Validation comes before showLoading, so an early return never leaves the loading state
        // shown.
        if (mvpView.phone_number().isEmpty()){
            mvpView.showToast("手机号不能为空");
            return;
        }
        mvpView.showLoading();
        Map <String ,Object> map = new HashMap<>();
        map.put("phone_number" , mvpView.phone_number());
        // sms_type goes to the server exactly as the caller passed it; nothing here checks its
        // value.
        map.put("sms_type" ,sms_type);
        addSubscription(appStores.postSmsCode(map), new ApiCallback<BaseModel<String>>(mvpView) {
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
    public void postModifyPassword() {
        // Checks run in order: auth code, new password, confirmation, then equality, and only the
        // first failure is toasted; for example "abc" and "abd" pass the empty checks but fail
        // equals.
        if ( mvpView.auth_code().isEmpty()){
            mvpView.showToast("验证码不能为空");
            return;
        }

        if (mvpView.new_password().isEmpty()){
            mvpView.showToast("密码不能为空");
            return;
        }

        if ( mvpView.new_password_confirm().isEmpty()){
            mvpView.showToast("密码不能为空");
            return;
        }

        if (!mvpView.new_password().equals( mvpView.new_password_confirm())){
            mvpView.showToast(" 两次密码不一致 ");
            return;
        }
        mvpView.showLoading();
        Map<String ,Object> map = new HashMap<>();
        map.put("auth_code" ,mvpView.auth_code());
        map.put("new_password" ,mvpView.new_password());
        // Filled from new_password; the equals check above has already made it identical to the
        // confirmation field.
        map.put("new_password_confirm" ,mvpView.new_password());
        addSubscription(appStores.postModifyPassword(map), new ApiCallback<BaseModel>(mvpView) {
            @Override
            public void onSuccess(BaseModel model) {
                mvpView.OnModifyPassword(true);
                mvpView.hide();
            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.OnModifyPassword(false);
                mvpView.showToast(message);
                mvpView.hide();
            }
        });

    }

    @Override
    public void postRemoveAccount() {
        if ( mvpView.auth_code().isEmpty()){
            mvpView.showToast("验证码不能为空");
            return;
        }
        Map<String ,Object> map = new HashMap<>();
        map.put("auth_code" ,mvpView.auth_code());
        mvpView.showLoading();
        addSubscription(appStores.postRemoveAccount(map), new ApiCallback<BaseModel<String>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                mvpView.onRemoveAccount(true);
                mvpView.hide();
            }

            @Override
            public void onFailure(int code, String message) {
                // No toast is shown here, so the server's message is dropped and the view only
                // receives false.
                mvpView.onRemoveAccount(false);
                mvpView.hide();
            }
        });
    }

    @Override
    public void postRemovePhone() {
        // Both the phone number and the auth code are required; the phone is checked first, so
        // when both are empty only its toast appears.
        if (mvpView.phone_number().isEmpty()){
            mvpView.showToast("手机号不能为空");
            return;
        }
        if ( mvpView.auth_code().isEmpty()){
            mvpView.showToast("验证码不能为空");
            return;
        }
        Map<String ,Object> map = new HashMap<>();
        map.put("auth_code" ,mvpView.auth_code());
        map.put("phone_number" ,mvpView.phone_number());
        mvpView.showLoading();
        addSubscription(appStores.postRemovePhone(map), new ApiCallback<BaseModel<String>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                mvpView.onRemovePhone(true);
                mvpView.hide();
            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.onRemovePhone(false);
                mvpView.hide();
            }
        });
    }
}
