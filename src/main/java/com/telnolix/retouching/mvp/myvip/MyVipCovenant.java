/*
 * Defines the contract for loading and buying packages. MvpMyVip declares two HTTP endpoints that
 * return RxJava Observables of BaseModel wrappers, and the Presenter methods trigger them. MvpView
 * then receives the package list, a list failure, or the purchase payment info.
 */
package com.telnolix.retouching.mvp.myvip;

import com.telnolix.retouching.entity.PaymentInfo;
import com.telnolix.retouching.entity.VipEntity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MyVipCovenant {
    /**
     * PackageListFail gets the failure code and message packed into a BaseModel rather than the
     * raw error.
     */
    interface MvpView extends BaseView {
        /**
         * 套餐列表
         * @param vipEntity
         */
        void PackageListSuccess(VipEntity vipEntity);

        /**
         * 请求失败
         */
        void PackageListFail(BaseModel<String> failure);

        /**
         * 支付回调
         */
        void  onPurchase(PaymentInfo paymentInfo);
    }

    interface MvpMyVip {
        /**
         * 获取套餐包
         * @return
         */
        @GET("/package_list")
        Observable<BaseModel<VipEntity>> getPackageList();
        /**
         * 支付
         */
        @POST("/package_purchase")
        Observable<BaseModel<PaymentInfo>> postPurchase(@Body Map<String, Object> map);
    }

    interface Presenter {
        void getPackageList();

        /**
         * The presenter sends payType as the product_id field of the purchase body.
         */
        void postPurchase(Integer payType);
    }

}
