/*
 * Drives the photo-album screen. Each API request reads its inputs from the attached view, runs
 * through the inherited addSubscription with an ApiCallback, and reports back through one success
 * and one failure callback on the view. Listing, deleting and sharing use the appStores endpoints.
 * Uploading instead posts files through UploadFaceUtils to a URL built from the app server base
 * and forwards both the progress and the final code. Sharing surrounds its request with a loading
 * indicator that its result paths hide.
 */
package com.telnolix.retouching.mvp.photo;

import com.telnolix.retouching.RetApi;
import com.telnolix.retouching.entity.PhotoEntity;
import com.telnolix.retouching.entity.ShareEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.utils.OnclickPaths;
import com.belratro.common.utils.UploadFaceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoPresenter extends BasePresenter<PhotoCovenant.MvpView, PhotoCovenant.MvpApi> implements PhotoCovenant.Presenter {
    public PhotoPresenter(PhotoCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getPhotoList() {
        addSubscription(appStores.getPhotoList(mvpView.album_id()), new ApiCallback<BaseModel<PhotoEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<PhotoEntity> model) {
                // An empty or missing photo list is sent to onFailure with RetApi.FAIL_CODE and a
                // no-data message, so onPhotoListSuccess only receives a non-empty list.
                if (model != null && model.getData() != null && model.getData().getPhoto_info_list() != null && model.getData().getPhoto_info_list().size() > 0) {
                    mvpView.onPhotoListSuccess(model.getData());
                } else {
                    onFailure(RetApi.FAIL_CODE, "暂无数据");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.onPhotoListFail(new BaseModel<String>(code, message));
            }
        });
    }

    @Override
    public void postPhtoDelete() {
        Map<String, Object> map = new HashMap<>();
        map.put("album_id", mvpView.album_id());
        // The whole name list from the view is sent as is; the callbacks report only a boolean,
        // not which names were removed.
        map.put("image_name_list", mvpView.image_name_list());
        addSubscription(appStores.postPhtoDelete(map), new ApiCallback<BaseModel<String>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                mvpView.onPhtoDelete(true);
            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.onPhtoDelete(false);
            }
        });
    }

    @Override
    public void uploadAlbum(List<String> imageList, String album_id) {
        // The album id is appended as a query parameter directly after the base URL, with no
        // separator added. For example, album id 7 gives base + album_add_photo?album_id=7, so the
        // base must end with a path separator.
        UploadFaceUtils.postParameterUpload(mvpView.getMContext(),BaseConstants.getAppServerUrl() + "album_add_photo?album_id=" + album_id, imageList, new OnclickPaths() {
            @Override
            public void onPaths(Integer code, List<String> paths) {

             // A code of 0 counts as success; any other code, for example 1, is passed on with
             // false.
             mvpView.onUploidAlbum(code,code == 0);
            }

            @Override
            public void onProgress(float progress) {

                mvpView.onProgress(progress);
            }
        });
    }

    @Override
    public void postAlbumShare() {

        Map<String, Object> map = new HashMap<>();
        map.put("album_id", mvpView.album_id());
        map.put("image_list", mvpView.image_list());
        // The loading text is shown before subscribing, so each result path below calls hide.
        mvpView.showLoading("生成中");
        addSubscription(appStores.postAlbumShare(map), new ApiCallback<BaseModel<ShareEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<ShareEntity> model) {
                if (model != null && model.getData() != null) {
                    mvpView.onAlbumShareSuccess(model.getData());
                } else {
                    // Missing share data is routed into onFailure, which shows the message as a
                    // toast and hides the loader.
                    onFailure(RetApi.FAIL_CODE, "生成失败");
                }
                mvpView.hide();
            }

            @Override
            public void onFailure(int code, String message) {
                // Prefixing an empty string turns a null message into the text "null" instead of
                // passing null to showToast.
                mvpView.showToast("" + message);
                mvpView.hide();
            }
        });
    }
}
