/*
 * Loads packages and starts purchases by passing the inherited appStores calls to addSubscription,
 * each with an ApiCallback. The callbacks translate responses into the view's success or failure
 * methods. The view must be attached in the constructor before either request runs.
 */
package com.telnolix.retouching.mvp.myvip;

import com.telnolix.retouching.RetApi;
import com.telnolix.retouching.entity.PaymentInfo;
import com.telnolix.retouching.entity.VipEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class MyVipPresenter extends BasePresenter<MyVipCovenant.MvpView, MyVipCovenant.MvpMyVip> implements MyVipCovenant.Presenter {
    public MyVipPresenter(MyVipCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getPackageList() {
        addSubscription(appStores.getPackageList(), new ApiCallback<BaseModel<VipEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<VipEntity> model) {
                // A null model, null data, or a missing or empty package list is treated as a
                // failure, so PackageListSuccess only ever sees at least one package. The fallback
                // goes through onFailure with RetApi.FAIL_CODE and a no-data message, which keeps
                // PackageListFail as the single failure path.
                if (model != null && model.getData() != null && model.getData().getPackage_list() != null && model.getData().getPackage_list().size() > 0) {
                    mvpView.PackageListSuccess(model.getData());
                } else {
                    onFailure(RetApi.FAIL_CODE, "暂无数据");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // The code and message, whether from the network callback or the empty-list check
                // above, are wrapped unchanged in a BaseModel.
                mvpView.PackageListFail(new BaseModel<String>(code, message));
            }
        });
    }

    @Override
    public void postPurchase(Integer payType) {
        Map<String, Object> map = new HashMap<>();
        // The caller's payType becomes the only body field; for example, payType 3 sends
        // product_id=3.
        map.put("product_id", payType);
        addSubscription(appStores.postPurchase(map), new ApiCallback<BaseModel<PaymentInfo>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<PaymentInfo> model) {
                mvpView.onPurchase(model.getData());
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }
}
