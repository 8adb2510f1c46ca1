/*
 * Declares the registration contract: MvpView supplies the number, the code and both password
 * fields and receives the SMS and register results, MvpRegister maps the two POST endpoints, and
 * Presenter exposes the two actions.
 */
package com.telnolix.retouching.mvp.login;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterCovenant {

    public interface MvpView extends BaseView {
        String number();

        String code();

        String password();

        String password_confirm();

        public void onSemCode(BaseModel response);

        public void onSRegister(Boolean response);
    }

    interface MvpRegister {
        /**
         * Same endpoint as the login SMS request; the body's sms_type tells the two apart.
         */
        @POST("/request_sms")
        Observable<BaseModel> postSmCode(@Body Map<String, Object> maps);

        @POST("/register")
        Observable<BaseModel> postRegister(@Body Map<String, Object> maps);
    }

    interface Presenter {
        public void postSmCode();

        public void postRegister();
    }
}
