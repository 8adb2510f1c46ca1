/*
 * Defines the contract for a retouching-progress screen. The view supplies a template id, an image
 * type and an image id, and receives one result callback per outcome. The presenter exposes three
 * requests, and the Retrofit interface maps each request to an endpoint. The presenter reads the
 * view's id getters only when it builds a request, so the getters must return current values at
 * call time.
 */
package com.telnolix.retouching.mvp.schedule;

import com.telnolix.retouching.entity.ImagesHEntity;
import com.telnolix.retouching.entity.ScheduleEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ScheduleCovenant {

    public interface MvpView extends BaseView {
        /**
         * 模板id
         */
        Integer template_id();

        /**
         * 图片类型
         */
        Integer image_type();

        /**
         * 图片id
         */
        String image_id();

        void onSuccessPhotoBeauty(ImagesHEntity data);

        void onFailPhotoBeauty(BaseModel<String> data);

        void onRetouchingSuccess(BaseModel<ScheduleEntity> data);

        void onRetouchingFail(BaseModel<String> data);

        void onUserAction(Boolean data);
    }

    public interface Presenter {
        void getPhotoBeauty();

        void getRetouching();

        void postUserAction(Integer action , Integer copywriting_id,Integer template_id);

    }

    /**
     * getPhotoBeauty sends its map as query parameters, getRetouching sends a single image_id
     * query, and postUserAction posts its map as the request body.
     */
    interface MvpAPi {

        @GET("/photo_beauty_image")
        Observable<BaseModel<ImagesHEntity>> getPhotoBeauty(@QueryMap Map<String, Object> map);

        @GET("/retouching_progress")
        Observable<BaseModel<ScheduleEntity>> getRetouching(@Query("image_id") String image_id);


        @POST("/user_action")
        Observable<BaseModel<String>> postUserAction(@Body Map<String, Object> map);
    }
}
