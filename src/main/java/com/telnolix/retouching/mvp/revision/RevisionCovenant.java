/*
 * Defines the contract for fetching a beautified image and reporting user actions on it. The view
 * supplies the template id, image type and image id. MvpAPi declares a GET that takes these as a
 * query map and a POST that takes a body map. The view gets back either the image data, a boolean
 * action result, or a BaseModel carrying the failure code and message.
 */
package com.telnolix.retouching.mvp.revision;

import com.telnolix.retouching.entity.ImagesHEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface RevisionCovenant {
    /**
     * The three getters are read by the presenter at request time; image_id is used by both the
     * fetch and the action request.
     */
    interface MvpView extends BaseView {
        /**
         * 模板ID
         *
         * @return
         */
        Integer template_id();

        /**
         * 图片类型
         *
         * @return
         */
        Integer image_type();


        /**
         * 图片ID
         *
         * @return
         */
        String image_id();

        /**
         * Called only when the response holds a non-empty image list.
         */
        void onSuccessPhotoBeauty(ImagesHEntity imagesEntity);


        void onFailPhotoBeauty(BaseModel<String> failure);


        /**
         * The presenter passes true here on success and sends failures to onUserActionFaik
         * instead.
         */
        void onUserAction(Boolean state);

        void onUserActionFaik(BaseModel<String> failure);

    }

    interface MvpAPi {
        /**
         * 获取修饰图片
         *
         * @param map
         * @return
         */
        @GET("/photo_beauty_image")
        Observable<BaseModel<ImagesHEntity>> getPhotoBeauty(@QueryMap Map<String, Object> map);


        /**
         * 用户操作
         *
         * @param map
         * @return
         */
        @POST("/user_action")
        Observable<BaseModel<String>> postUserAction(@Body Map<String, Object> map);
    }

    interface Presenter {
        void getPhotoBeauty();

        /**
         * The first argument is sent under the key action, and the image id is taken from the view
         * rather than from these arguments.
         */
        void postUserAction(Integer type, Integer copywriting_id, Integer template_id);
    }
}
