/*
 * Declares the nickname contract: the view gets one result callback, the presenter has one
 * request, and the Retrofit interface posts the map body to /set_nickname.
 */
package com.telnolix.retouching.mvp.settings;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SettingsCovenant {

    public interface MvpView extends BaseView {
        void onSetNickName(Boolean success,String nickname);
    }

    public interface Presenter {
        void postSetNickName(String nickname);
    }

    interface MvpSettings {
        //昵称设置
        @POST("/set_nickname")
        Observable<BaseModel<String>> postSetNickName(@Body Map<String, Object> map);
    }
}
