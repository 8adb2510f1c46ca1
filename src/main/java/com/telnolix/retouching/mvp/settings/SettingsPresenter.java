/*
 * Sends a nickname change and reports the result to the view as a success flag plus a name.
 */
package com.telnolix.retouching.mvp.settings;

import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class SettingsPresenter extends BasePresenter<SettingsCovenant.MvpView, SettingsCovenant.MvpSettings> implements SettingsCovenant.Presenter {
    public SettingsPresenter(SettingsCovenant.MvpView mvpView) {
        attachView(mvpView);
    }


    @Override
    public void postSetNickName(String nickname) {
        Map<String, Object> map = new HashMap<>();
        map.put("nickname", nickname);
        addSubscription(appStores.postSetNickName(map), new ApiCallback<BaseModel<String>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // The nickname handed back on success is the one this call sent, captured by the
                // callback, not a value read from the response.
                mvpView.onSetNickName(true,nickname);

            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure passes an empty string instead of the requested name, and the server's
                // code and message are not forwarded.
                mvpView.onSetNickName(false, "");

            }
        });
    }



}
