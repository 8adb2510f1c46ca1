/*
 * Lists the packages of one type and starts a purchase when one is tapped. initView reads the
 * type, wires the adapter and asks the presenter for the package list. PackageListSuccess keeps
 * only entries whose package_type equals that type, and PackageListFail shows the error in the
 * loading layout, whose reload action asks again. The purchase result is handed to
 * MyVIPActivity.handlePaymentResponse.
 */
package com.telnolix.retouching.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolix.retouching.R;
import com.telnolix.retouching.databinding.ActivityMyVip2Binding;
import com.telnolix.retouching.entity.PaymentInfo;
import com.telnolix.retouching.entity.VipEntity;
import com.telnolix.retouching.mvp.myvip.MyVipCovenant;
import com.telnolix.retouching.mvp.myvip.MyVipPresenter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;

import java.util.ArrayList;

/**
 * The packages of one type, from the "type" extra: 1 retouching pictures, 2 storage. A tap on a
 * package buys it the way MyVIPActivity does.
 */
public class MyVIPActivity2 extends BaseMvpActivity<ActivityMyVip2Binding, MyVipPresenter> implements MyVipCovenant.MvpView {
    private int type;
    private RecyclerCommonAdapter<VipEntity.PackageListDTO> adapter;

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        super.setTitleBar(savedInstanceState);
        titleBar.setTitleMainText("我的会员");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra defaults to 1; any value other than 1 uses the G unit.
        type = getIntent().getIntExtra("type", 1);
        String unit = type == 1 ? "张" : "G";
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.recycler.setAdapter(adapter = new RecyclerCommonAdapter<VipEntity.PackageListDTO>(mContext, R.layout.itme_vip_list, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder helper, VipEntity.PackageListDTO item, int pos) {
                helper.setText(R.id.tvTcjg, "¥" + item.getPrice());
                if (item.getQuantity_gifts() > 0) {
                    // With quantity 10, gifts 2 and unit 张, this reads "10张  +  2张" and shows the
                    // gift icon; with gifts 0 it shows only "10张".
                    helper.setText(R.id.tvTvsl, item.getQuantity() + unit + " " + " + " + " " + item.getQuantity_gifts() + unit);
                    helper.setVisible(R.id.imgZs, true);
                } else {
                    helper.setText(R.id.tvTvsl, item.getQuantity() + unit);
                    helper.setVisible(R.id.imgZs, false);
                }
                // The listener is set again on every bind, so a recycled row buys the item it now
                // shows.
                helper.getConvertView().setOnClickListener(view -> mvpPresenter.postPurchase(item.getProduct_id()));
            }
        });
        viewBinding.loadingLayout.setOnReloadListener((v, status) -> mvpPresenter.getPackageList());
        mvpPresenter.getPackageList();
    }

    @Override
    protected MyVipPresenter createPresenter() {
        return new MyVipPresenter(this);
    }

    @Override
    public void PackageListSuccess(VipEntity entity) {
        // The list is cleared first, so a reload does not duplicate rows.
        adapter.getData().clear();
        for (VipEntity.PackageListDTO packageListDTO : entity.getPackage_list()) {
            // Both sides compare as int after unboxing; for example, package_type 2 is dropped
            // when type is 1.
            if (packageListDTO.getPackage_type() == type) adapter.getData().add(packageListDTO);
        }
        adapter.notifyDataSetChanged();
        viewBinding.loadingLayout.showSuccessStatus();
    }

    @Override
    public void PackageListFail(BaseModel<String> baseModel) {
        viewBinding.loadingLayout.showErrorStatus(baseModel.getMsg());
    }

    @Override
    public void onPurchase(PaymentInfo info) {
        MyVIPActivity.handlePaymentResponse(this, info);
    }
}
