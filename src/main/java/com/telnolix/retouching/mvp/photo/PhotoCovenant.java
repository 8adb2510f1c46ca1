/*
 * Defines the photo-album contract. The view both supplies request inputs (album id, image names,
 * image paths) and receives results for listing, deleting, uploading and sharing photos. MvpApi
 * declares the list, delete and share endpoints as RxJava Observables of BaseModel. Uploading is
 * declared only on Presenter, because it uses a separate upload utility rather than these
 * endpoints.
 */
package com.telnolix.retouching.mvp.photo;

import com.telnolix.retouching.entity.PhotoEntity;
import com.telnolix.retouching.entity.ShareEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PhotoCovenant {
    /**
     * The presenter reads album_id, image_name_list and image_list from the view while it builds
     * each request, so these must hold current values before a request starts.
     */
    interface MvpView extends BaseView {
        /***
         * 相册ID
         * @return
         */
        String album_id();

        /**
         * 图片名称List
         * @return
         */
        List<String> image_name_list();
        /**
         * 图片List
         * @return
         */
        List<String> image_list();

        void onPhotoListSuccess(PhotoEntity photoEntity);

        void onPhotoListFail(BaseModel<String> failure);

        /**
         * Receives true when the delete request succeeds and false on any failure.
         */
        void onPhtoDelete(Boolean state);

        /**
         * Receives the upload utility's result code together with whether that code equals 0.
         */
        void onUploidAlbum(Integer code, Boolean state);

        void onAlbumShareSuccess(ShareEntity shareEntity);

        /**
         * Called with each progress value the upload utility reports during uploadAlbum.
         */
        void  onProgress(float progress);
    }

    interface MvpApi {
        /**
         * 照片列表
         * @return
         */
        @GET("/album_photo_list")
        Observable<BaseModel<PhotoEntity>> getPhotoList(@Query("album_id") String album_id);

        /**
         * 删除图片
         * @param map
         * @return
         */
        @POST("/album_photo_delete")
        Observable<BaseModel<String>> postPhtoDelete(@Body Map<String, Object> map);

        /**
         * 分享图片
         * @param map
         * @return
         */
        @POST("/album_share")
        Observable<BaseModel<ShareEntity>> postAlbumShare(@Body Map<String, Object> map);
    }

    interface Presenter {
        void getPhotoList();

        void postPhtoDelete();
        void postAlbumShare();

        /**
         * Unlike the other methods, takes its images and album id as arguments instead of reading
         * them from the view.
         */
        void uploadAlbum(List<String> imageList, String album_id);
    }
}
