/*
 * Runs the home screen's requests. Five GETs go through appStores and addSubscription, and each
 * forwards getData() or the whole model to one view callback. The two uploads bypass Retrofit:
 * they post through UploadFaceUtils to URLs built from BaseConstants.getAppServerUrl() and report
 * back through OnclickPaths. Failure handling differs by request: carousel only logs, watermark
 * and compression do nothing, and recent images and user info reach the view's fail callbacks. No
 * request here shows or hides a loading indicator.
 */
package com.telnolix.retouching.mvp.home;

import com.blankj.utilcode.util.LogUtils;
import com.telnolix.retouching.RetApi;
import com.telnolix.retouching.entity.CarouselEntity;
import com.telnolix.retouching.entity.HomeImgEntity;
import com.telnolix.retouching.entity.WatermarkEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.entity.CumpressEntity;
import com.belratro.common.entity.UesrInfoEntity;
import com.belratro.common.utils.OnclickPaths;
import com.belratro.common.utils.UploadFaceUtils;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeCovenant.MvpView, HomeCovenant.MvpHome> implements HomeCovenant.Presenter {


    public HomePresenter(HomeCovenant.MvpView view) {
        attachView(view);
    }
    @Override
    public void getCarousel() {
        addSubscription(appStores.getCarousel(), new ApiCallback<BaseModel<CarouselEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<CarouselEntity> model) {
                mvpView.onCarousel(model.getData());

            }

            @Override
            public void onFailure(int code, String message) {
                // Failure only goes to the log; the view is not told.
                LogUtils.e(code, message);
            }
        });
    }

    @Override
    public void getWatermark() {
        addSubscription(appStores.getWatermark(), new ApiCallback<BaseModel<WatermarkEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<WatermarkEntity> model) {
                mvpView.onWatermark(model.getData());
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });

    }

    @Override
    public void getRecentInage() {
        addSubscription(appStores.getRecentInage(), new ApiCallback<BaseModel<HomeImgEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<HomeImgEntity> model) {
                if (model != null && model.getData() != null){
                    mvpView.onRecentInage(model.getData());
                }else {
                    // Unlike the album list, only a null model or null data counts as no data
                    // here, and the contents of the data are not inspected.
                    onFailure(RetApi.FAIL_CODE, "暂无数据");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.onRecentInageFail(new BaseModel<>(code,message));
            }
        });
    }

    @Override
    public void getUserInfo() {
        addSubscription(appStores.getUserInfo(), new ApiCallback<BaseModel<UesrInfoEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<UesrInfoEntity> model) {
                mvpView.onUserInfoSuccess(model);
            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.onUserInfoFail(new BaseModel<>(code,message));
            }
        });
    }

    /**
     * The URL is built by string concatenation, so a base ending in a slash gives .../upload, and
     * any path in the base is kept, unlike the slash-led Retrofit paths.
     */
    @Override
    public void uploidImage(List<String> files) {
        // The upload URL comes from the same base URL setting as Retrofit's.
        UploadFaceUtils.postMultiFile(mvpView.getMContext(), BaseConstants.getAppServerUrl() + "upload", files, new OnclickPaths() {
            @Override
            public void onPaths(Integer code, List<String> paths) {
                // In this call the view's second parameter receives the paths reported back by the
                // upload. Its third parameter receives the local files list the closure captured.
                mvpView.onUploidImage(code, paths, files);
            }

            @Override
            public void onProgress(float progress) {
                // Tag 1 marks image-upload progress; uploadAlbum reports through the same
                // onProgress with 2.
                mvpView.onProgress(progress, 1);
            }

        });
    }

    @Override
    public void uploadAlbum(List<String> pathList) {
        UploadFaceUtils.postParameterUpload(mvpView.getMContext(), BaseConstants.getAppServerUrl() + "upload_album", pathList, new OnclickPaths() {
            @Override
            public void onPaths(Integer code, List<String> paths) {
                // Success comes from the code alone: 0 gives true and any other value gives false,
                // and the returned paths are dropped. Comparing the Integer with 0 unboxes it, so
                // a null code throws NullPointerException.
                mvpView.onUploidAlbum(code, code == 0);
            }

            @Override
            public void onProgress(float progress) {
                mvpView.onProgress(progress, 2);
            }

        });

    }

    @Override
    public void getImageCumpress() {
        addSubscription(appStores.getImageCumpress(), new ApiCallback<BaseModel<CumpressEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<CumpressEntity> model) {
                // The failure handler below is empty, so onImageCumpress is called only when a
                // response reaches onSuccess.
                mvpView.onImageCumpress(model.getData());
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }


}
