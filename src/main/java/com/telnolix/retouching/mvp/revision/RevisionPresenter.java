/*
 * Fetches the beautified image for the view's current template, image type and image id, and posts
 * user actions on that image. Both requests go through the inherited addSubscription with an
 * ApiCallback. Success and failure each map to one view callback, and failures are wrapped in a
 * BaseModel with their code and message.
 */
package com.telnolix.retouching.mvp.revision;

import com.telnolix.retouching.entity.ImagesHEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class RevisionPresenter extends BasePresenter<RevisionCovenant.MvpView, RevisionCovenant.MvpAPi> implements RevisionCovenant.Presenter {

    public RevisionPresenter(RevisionCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getPhotoBeauty() {
        Map<String, Object> map = new HashMap<>();
        // The three entries become the GET's query parameters; for example, template 2, type 1 and
        // image abc give template_id=2&image_type=1&image_id=abc.
        map.put("template_id", mvpView.template_id());
        map.put("image_type", mvpView.image_type());
        map.put("image_id", mvpView.image_id());

        addSubscription(appStores.getPhotoBeauty(map), new ApiCallback<BaseModel<ImagesHEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<ImagesHEntity> model) {
                // A null model or data, or a missing or empty image list, becomes a failure with
                // code 888 and a no-data message, so onSuccessPhotoBeauty only receives at least
                // one image.
                if (model != null && model.getData() != null && model.getData().getImage() != null && model.getData().getImage().size() > 0) {
                    mvpView.onSuccessPhotoBeauty(model.getData());
                } else {
                    onFailure(888, "暂无数据");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.onFailPhotoBeauty(new BaseModel<String>(code, message));
            }
        });
    }

    @Override
    public void postUserAction(Integer action, Integer copywriting_id, Integer template_id) {

        Map<String, Object> map = new HashMap<>();
        map.put("action", action);
        map.put("copywriting_id", copywriting_id);
        map.put("template_id", template_id);
        map.put("image_id", mvpView.image_id());
        addSubscription(appStores.postUserAction(map), new ApiCallback<BaseModel<String>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                mvpView.onUserAction(true);
            }

            @Override
            public void onFailure(int code, String message) {
                // The code and message from ApiCallback are passed on unchanged inside a
                // BaseModel.
                mvpView.onUserActionFaik(new BaseModel<String>(code, message));
            }
        });
    }
}
