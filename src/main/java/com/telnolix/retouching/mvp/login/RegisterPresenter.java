/*
 * Drives the registration screen: postSmCode checks the phone number and requests a code, and
 * postRegister checks all four fields and submits them. Each path shows loading first and calls
 * hide either before returning early or in its callback. Results reach the view through onSemCode
 * and onSRegister.
 */
package com.telnolix.retouching.mvp.login;

import com.blankj.utilcode.util.LogUtils;
import com.telnolix.retouching.utils.RegexUtils;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterCovenant.MvpView, RegisterCovenant.MvpRegister> implements RegisterCovenant.Presenter {
    public RegisterPresenter(RegisterCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void postSmCode() {
        mvpView.showLoading();
        if (mvpView.number().isEmpty()) {
            mvpView.showToast("手机号不能为空");
            mvpView.hide();
            return;
        }
        if (!RegexUtils.isPhoneNumber(mvpView.number())) {
            mvpView.showToast("当前手机号错误");
            mvpView.hide();
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("phone_number", mvpView.number());
        // sms_type 0 marks a registration code, where the login flow sends 1.
        maps.put("sms_type", 0);
        Observable<BaseModel> observable = getAppStores().postSmCode(maps);
        addSubscription(observable, new ApiCallback<BaseModel>(mvpView) {
            @Override
            public void onSuccess(BaseModel model) {
                LogUtils.e(model.toString());
                // The whole response model goes to the view, unlike the login flow, which passes
                // only a Boolean.
                mvpView.onSemCode(model);
                mvpView.hide();
            }

            @Override
            public void onFailure(int code, String msg) {
                // SMS failure is logged and shown; the view gets no onSemCode call.
                LogUtils.e(code, msg);
                mvpView.showToast(msg);
                mvpView.hide();
            }
        });
    }

    @Override
    public void postRegister() {
        mvpView.showLoading();
        // Checks run in a fixed order (number, code, password, confirmation, match) and stop at
        // the first failure, so only one message is shown.
        if (mvpView.number().isEmpty()) {
            mvpView.showToast("手机号不能为空");
            mvpView.hide();
            return;
        }
        if (mvpView.code().isEmpty()) {
            mvpView.showToast("验证码不能为空");
            mvpView.hide();
            return;
        }
        if (mvpView.password().isEmpty()) {
            mvpView.showToast("密码不能为空");
            mvpView.hide();
            return;
        }
        if (mvpView.password_confirm().isEmpty()) {
            mvpView.hide();
            mvpView.showToast("密码不能为空");
            return;
        }
        // An exact, case-sensitive String comparison, so for example "abc1" and "ABC1" are
        // rejected as different.
        if (!mvpView.password().equals(mvpView.password_confirm())) {
            mvpView.showToast("两次密码不一致");
            mvpView.hide();
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        // The body carries RequestType 1 alongside both password fields and the code under
        // auth_code.
        maps.put("RequestType", 1);
        maps.put("phone_number", mvpView.number());
        maps.put("password", mvpView.password());
        maps.put("password_confirm", mvpView.password_confirm());
        maps.put("auth_code", mvpView.code());
        if (mvpView.number().isEmpty()){
            mvpView.showToast("手机号不能为空");
            return;
        }
        if (mvpView.password().isEmpty()){
            return;
        }
        Observable<BaseModel> observable = getAppStores().postRegister(maps);
        addSubscription(observable, new ApiCallback<BaseModel>(mvpView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Success only signals true; the response model itself is not passed on.
                mvpView.onSRegister(true);
                mvpView.hide();
            }

            @Override
            public void onFailure(int code, String msg) {
                // The server message is toasted before the view learns of the failure through
                // onSRegister(false).
                mvpView.showToast(msg);
                mvpView.onSRegister(false);
                mvpView.hide();
            }
        });
    }
}
