/*
 * Declares the login contract: MvpView supplies the form fields and receives the results, MvpLogin
 * maps the two POST endpoints that take map bodies, and Presenter exposes the two user actions.
 */
package com.telnolix.retouching.mvp.login;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;
import com.belratro.common.entity.UserEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginCovenant {
    public interface MvpView extends BaseView {
        String phone_number();

        String username();

        String password();

        String auth_code();

        /**
         * Selects the flow in LoginPresenter: 1 means SMS code login, and any other value means
         * password login.
         */
        Integer login_type();

        public void onUserLoginSuccess(BaseModel<UserEntity> response);

        public void onUserLoginFail(BaseModel<String> response);

        public void onSmsCode(Boolean response);

    }


    interface MvpLogin {
        @POST("/request_sms")
        Observable<BaseModel<String>> postSmsCode(@Body Map<String, Object> maps);

        @POST("/login")
        Observable<BaseModel<UserEntity>> postLogin(@Body Map<String, Object> map);
    }

    interface Presenter {
        public void postUserLogin();

        public void postSmsCode();
    }
}
