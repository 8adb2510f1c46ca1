/*
 * Contract for the profile screen: the view gets the whole user-info BaseModel on success or a
 * code-and-message BaseModel on failure, and the API is one GET of /user_info.
 */
package com.telnolix.retouching.mvp.fragment;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;
import com.belratro.common.entity.UesrInfoEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface MeCovenant {
    interface MvpView extends BaseView {

        /**
         * 获取个人用户信息
         */
        void onUserInfoSuccess(BaseModel<UesrInfoEntity> s);

        /**
         *  获取个人用户信息失败
         */
        void  onUserInfoFail(BaseModel<String> message);

    }

    interface Presenter {
        void getUserInfo();
    }

    interface MvpAPi{
        @GET("/user_info")
        Observable<BaseModel<UesrInfoEntity>> getUserInfo();

    }
}
