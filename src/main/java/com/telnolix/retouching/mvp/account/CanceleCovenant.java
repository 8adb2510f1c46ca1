/*
 * Groups the contract for the account screen: Presenter lists the actions, and MvpView supplies
 * the form inputs and receives a Boolean result for each action. MvpCancele declares the Retrofit
 * endpoints, each of which POSTs a map as the request body and emits a BaseModel<String>.
 */
package com.telnolix.retouching.mvp.account;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CanceleCovenant {

    interface  Presenter  {
       void postSmsCode(Integer sms_type);
       void  postModifyPassword();
       void  postRemoveAccount();
       void  postRemovePhone();
    }


    interface  MvpView extends BaseView {
        void  onSmsCode(Boolean success);
        void OnModifyPassword(Boolean success);
        void  onRemoveAccount(Boolean success);
        void onRemovePhone (Boolean success);

        /**
         * These four inputs are read on every presenter call and isEmpty is called on them, so
         * implementations must return non-null strings.
         */
        String  phone_number();
        String  new_password_confirm();
        String  new_password();
        String auth_code ();
    }


    interface  MvpCancele {

        @POST("/request_sms")
        Observable<BaseModel<String>> postSmsCode(
                @Body Map<String, Object> params
        );


        @POST("/modify_password")
        Observable<BaseModel<String>> postModifyPassword(
                @Body Map<String, Object> params
        );

        @POST("/remove_account")
        Observable<BaseModel<String>> postRemoveAccount(
                @Body Map<String, Object> params
        );


        /**
         * Sends the body built by postRemovePhone, holding auth_code and phone_number, to
         * /rebind_phone_number.
         */
        @POST("/rebind_phone_number")
        Observable<BaseModel<String>> postRemovePhone(
                @Body Map<String, Object> params
        );

    }
}
