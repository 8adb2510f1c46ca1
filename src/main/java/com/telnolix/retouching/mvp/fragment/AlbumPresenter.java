/*
 * Drives the album screen. Each request goes out through the MvpAPi proxy in appStores and is
 * registered with addSubscription, and its ApiCallback maps the outcome onto one MvpView callback.
 * The constructor attaches the view, and every callback uses mvpView. Rename, delete and zip-URL
 * requests show a loading indicator first and hide it in both branches; the list request shows
 * none.
 */
package com.telnolix.retouching.mvp.fragment;

import com.telnolix.retouching.RetApi;
import com.telnolix.retouching.entity.AlbumEntity;
import com.telnolix.retouching.entity.AlbumZipUrl;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class AlbumPresenter extends BasePresenter<AlbumCovenant.MvpView, AlbumCovenant.MvpAPi> implements AlbumCovenant.Presenter {


    public AlbumPresenter(AlbumCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getAlbumList() {
        addSubscription(appStores.getAlbumList(), new ApiCallback<BaseModel<AlbumEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<AlbumEntity> model) {
                // an empty album list is reported as a failure
                if (model != null && model.getData() != null
                        && model.getData().getAlbum_list() != null && model.getData().getAlbum_list().size()>0){
                    mvpView.onAlbumListSuccess(model.getData());
                }else {
                    // Calling onFailure directly reuses the network-failure path. onALbumListFail
                    // therefore gets RetApi.FAIL_CODE and the fixed no-data message when the
                    // model, data or list is null, or when the list has zero entries.
                    onFailure(RetApi.FAIL_CODE, "暂无数据");
                }
            }

            @Override
            public void onFailure(int code, String message) {

                mvpView.onALbumListFail(new BaseModel<>(code,message));
            }
        });
    }

    @Override
    public void renameAlbum(String albumIdParmas, String newAlbumNameParmas) {
        mvpView.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("album_id", albumIdParmas);
        params.put("new_album_name", newAlbumNameParmas);
        addSubscription(appStores.postRenameAlbum(params), new ApiCallback<BaseModel<String>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<String> model) {

                // The response body is not read; reaching onSuccess is enough to report true.
                mvpView.onRenameAlbum(true);
                mvpView.hide();
            }

            @Override
            public void onFailure(int code, String message) {

                mvpView.onRenameAlbum(false);
                mvpView.hide();
                mvpView.showToast(message);
            }
        });
    }

    @Override
    public void deleteAlbum(String albumIdParmas) {
        mvpView.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("album_id", albumIdParmas);

        addSubscription(appStores.postDeleteAlbum(params), new ApiCallback<BaseModel<String>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // As with rename, only the branch taken matters: true on success, or false
                // followed by a toast of the received message.
                mvpView.onDeleteAlbum(true);
                mvpView.hide();
            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.onDeleteAlbum(false);
                mvpView.hide();
                mvpView.showToast(message);

            }
        });
    }

    @Override
    public void getAlbumZipUrl(String albumId, AlbumEntity.AlbumListDTO item, Integer type) {
        mvpView.showLoading();
        addSubscription(appStores.getAlbumZipUrl(albumId), new ApiCallback<BaseModel<AlbumZipUrl>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<AlbumZipUrl> model) {
                // item and type are never sent to the server. The closure holds them and hands
                // them back with the result, so the view knows which album and which action the
                // URL belongs to.
                mvpView.onAlbumZipUrl(model.getData(),item,type);
                mvpView.hide();
            }

            @Override
            public void onFailure(int code, String message) {
                // A fixed message is shown instead of the received one, and code and message are
                // discarded.
                mvpView.showToast("复制失败");
                mvpView.hide();
            }
        });
    }
}
