/*
 * Turns view state into the three schedule requests and sends each response back to the matching
 * view callback. Every request goes through BasePresenter.addSubscription with an ApiCallback
 * bound to the view. Every method reads mvpView, so the view has to be attached in the constructor
 * before any request is made.
 */
package com.telnolix.retouching.mvp.schedule;

import com.telnolix.retouching.entity.ImagesHEntity;
import com.telnolix.retouching.entity.ScheduleEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class SchedulePresenter extends BasePresenter<ScheduleCovenant.MvpView, ScheduleCovenant.MvpAPi> implements ScheduleCovenant.Presenter {

    public SchedulePresenter(ScheduleCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getPhotoBeauty() {
        Map<String, Object> map = new HashMap<>();
        map.put("template_id", mvpView.template_id());
        map.put("image_type", mvpView.image_type());
        map.put("image_id", mvpView.image_id());

        addSubscription(appStores.getPhotoBeauty(map), new ApiCallback<BaseModel<ImagesHEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<ImagesHEntity> model) {
                // A response counts as success only when the model, its data and the data's image
                // list are all non-null. Any other response goes down the same failure path as a
                // network error, with code 888 and the message "暂无数据".
                if (model != null && model.getData() != null && model.getData().getImage() != null) {
                    mvpView.onSuccessPhotoBeauty(model.getData());

                } else {
                    onFailure(888, "暂无数据");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onFailPhotoBeauty(new BaseModel<>(code, msg));
            }
        });
    }

    @Override
    public void getRetouching() {
        addSubscription(appStores.getRetouching(mvpView.image_id()), new ApiCallback<BaseModel<ScheduleEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<ScheduleEntity> model) {
                // Unlike getPhotoBeauty, the model is passed on unchecked, so the view must cope
                // with a null model or null data itself.
                mvpView.onRetouchingSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onRetouchingFail(new BaseModel<>(code, msg));
            }
        });
    }

    @Override
    public void postUserAction(Integer action, Integer copywriting_id, Integer template_id) {
        Map<String, Object> map = new HashMap<>();

        map.put("action",action);
        map.put("copywriting_id",copywriting_id);
        map.put("template_id",template_id);
        // image_id comes from the view, not from the arguments, so the action is tied to whatever
        // image the view holds when this is called.
        map.put("image_id",mvpView.image_id());

        addSubscription(appStores.postUserAction(map), new ApiCallback<BaseModel<String>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                mvpView.onUserAction(true);
            }
            @Override
            public void onFailure(int code, String msg) {
                // Both outcomes are reduced to a Boolean, and the error code and message are
                // dropped.
                mvpView.onUserAction(false);
            }
        });

    }

}
