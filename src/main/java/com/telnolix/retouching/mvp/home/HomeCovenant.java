/*
 * Contract for the home screen. It covers view callbacks for carousel, watermark, recent images,
 * user info, compression details and upload progress, the presenter requests that trigger them,
 * and MvpHome's Retrofit GET endpoints. The two upload requests have no endpoint here, and their
 * results arrive through onProgress, onUploidImage and onUploidAlbum.
 */
package com.telnolix.retouching.mvp.home;

import com.telnolix.retouching.entity.CarouselEntity;
import com.telnolix.retouching.entity.HomeImgEntity;
import com.telnolix.retouching.entity.WatermarkEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;
import com.belratro.common.entity.CumpressEntity;
import com.belratro.common.entity.UesrInfoEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface HomeCovenant {
    interface MvpView extends BaseView {

        /**
         * 获取轮播图
         */
        void onCarousel(CarouselEntity s);

        /**
         * 获取水印
         */
        void onWatermark(WatermarkEntity s);

        /**
         * 获取相册
         */
        void onRecentInage(HomeImgEntity s);

        /**
         *  获取相册失败
         */
        void  onRecentInageFail(BaseModel<String> message);

        /**
         * 获取个人用户信息
         */
        void onUserInfoSuccess(BaseModel<UesrInfoEntity> s);

        /**
         *  获取个人用户信息失败
         */
        void  onUserInfoFail(BaseModel<String> message);

        /**
         * 上传进度
         */
        void  onProgress(float progress, Integer type);

        /**
         * 上传路径
         */
        void  onUploidImage(Integer type, List<String> files, List<String> pathList);

        /**
         * 上传相册路径
         */
        void  onUploidAlbum(Integer type, Boolean isSuccess);

        /**
         * 获取云服务器的压缩信息
         */
        void  onImageCumpress(CumpressEntity cumpressEntity);
    }

    interface Presenter {
        void getCarousel();
        void getWatermark();
        void getRecentInage();
        void getUserInfo();
        /**
         * HomePresenter tags upload progress with type 1 for uploidImage and 2 for uploadAlbum. It
         * reports album success as code 0.
         */
        void uploidImage(List<String> files);
        void uploadAlbum(List<String> pathList);
        void getImageCumpress();

    }

    /**
     * All paths start with a slash, so they resolve from the host root of the Retrofit base URL.
     */
    interface MvpHome{
        @GET("/carousel")
        Observable<BaseModel<CarouselEntity>> getCarousel();

        @GET("/watermark")
        Observable<BaseModel<WatermarkEntity>> getWatermark();

        @GET("/recent_image")
        Observable<BaseModel<HomeImgEntity>> getRecentInage();

        /**
         * Same /user_info path and wrapped UesrInfoEntity as MeCovenant.MvpAPi.
         */
        @GET("/user_info")
        Observable<BaseModel<UesrInfoEntity>> getUserInfo();

        @GET("/image_compress")
        Observable<BaseModel<CumpressEntity>> getImageCumpress();

    }
}
