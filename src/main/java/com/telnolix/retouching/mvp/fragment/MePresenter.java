/*
 * Fetches user info through appStores and hands the outcome to the view attached in the
 * constructor.
 */
package com.telnolix.retouching.mvp.fragment;

import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.entity.UesrInfoEntity;

public class MePresenter extends BasePresenter<MeCovenant.MvpView, MeCovenant.MvpAPi> implements MeCovenant.Presenter {


    public MePresenter(MeCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getUserInfo() {
        addSubscription(appStores.getUserInfo(), new ApiCallback<BaseModel<UesrInfoEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<UesrInfoEntity> model) {
                // The whole wrapper is passed on, not just getData(), so the view unpacks it
                // itself.
                mvpView.onUserInfoSuccess(model);
            }

            @Override
            public void onFailure(int code, String message) {
                // Failure is repackaged into a BaseModel built from code and message, matching
                // onUserInfoFail's parameter type.
                mvpView.onUserInfoFail(new BaseModel<>(code,message));
            }
        });
    }
}
