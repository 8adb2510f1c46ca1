/*
 * Defines the album screen's contract: view callbacks that report results, the requests the
 * presenter accepts, and the Retrofit endpoints behind them. Each endpoint returns an RxJava
 * Observable of a BaseModel wrapper, which the presenter unpacks before it calls back into the
 * view.
 */
package com.telnolix.retouching.mvp.fragment;

import com.telnolix.retouching.entity.AlbumEntity;
import com.telnolix.retouching.entity.AlbumZipUrl;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AlbumCovenant {
    interface MvpView extends BaseView {

        /**
         * 获取ALbum列表
         */
        void onAlbumListSuccess(AlbumEntity s);

        /**
         *  获取ALbum列表失败
         */
        void onALbumListFail(BaseModel<String> message);

        /**
         * 重命名
         */
        void onRenameAlbum(Boolean type);

        /**
         * 删除相册
         */
        void onDeleteAlbum(Boolean type);

        /**
         * 传递相册压缩包
         */
        void onAlbumZipUrl(AlbumZipUrl res, AlbumEntity.AlbumListDTO item, Integer type);

    }

    interface Presenter {
        void getAlbumList();
        void renameAlbum(String album_id, String new_album_name);
        void deleteAlbum(String album_id);
        void getAlbumZipUrl(String album_id,AlbumEntity.AlbumListDTO item, Integer type);
    }

    /**
     * Every path begins with a slash, so Retrofit resolves it from the host root rather than below
     * any path in the base URL.
     */
    interface MvpAPi{
        @GET("/album_list")
        Observable<BaseModel<AlbumEntity>> getAlbumList();

        /**
         * Rename and delete send their parameter map as the request body, while the zip lookup
         * sends album_id as a query parameter.
         */
        @POST("/rename_album")
        Observable<BaseModel<String>> postRenameAlbum(@Body Map<String, Object> params);

        @POST("/delete_album")
        Observable<BaseModel<String>> postDeleteAlbum(@Body Map<String, Object> params);

        @GET("/album_zip_url")
        Observable<BaseModel<AlbumZipUrl>> getAlbumZipUrl(@Query("album_id") String params);


    }
}
