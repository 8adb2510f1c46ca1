/*
 * Shows the signed-in user's membership page with two purchasable package lists and starts an
 * in-app WeChat payment when a package row is tapped. initView builds a virtual-layout list
 * holding two card adapters, wires reload and pull-to-refresh, and asks the presenter for
 * packages. The presenter answers through PackageListSuccess or PackageListFail, which refill both
 * cards or show an error. Tapping a row calls postPurchase, and the presenter's onPurchase
 * callback turns the returned payment data into a WeChat pay request.
 */
package com.telnolix.retouching.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.LogUtils;
import com.telnolix.retouching.APP;
import com.telnolix.retouching.R;
import com.telnolix.retouching.databinding.ActivityMyVipBinding;
import com.telnolix.retouching.entity.PaymentInfo;
import com.telnolix.retouching.entity.VipEntity;
import com.telnolix.retouching.mvp.myvip.MyVipCovenant;
import com.telnolix.retouching.mvp.myvip.MyVipPresenter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.adapter.VLayoutCommonAdapter;
import com.belratro.common.adapter.VlayoutViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.base.BaseView;
import com.belratro.common.entity.UesrInfoEntity;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

public class MyVIPActivity extends BaseMvpActivity<ActivityMyVipBinding, MyVipPresenter> implements MyVipCovenant.MvpView {

    /**
     * Combines the two card adapters into one adapter for the outer list; the cards appear in the
     * order they are added.
     */
    private DelegateAdapter adapter;
    /**
     * Card for packages whose type is 1, together with the user's avatar, nickname and phone
     * number. After a successful load its data holds a single element, the full package list.
     */
    private VLayoutCommonAdapter<List<VipEntity.PackageListDTO>> adapterTc;
    /**
     * Card for packages whose type is 2; it is fed the same full package list as adapterTc and
     * filters it differently.
     */
    private VLayoutCommonAdapter<List<VipEntity.PackageListDTO>> adapterTKj;
    /**
     * Read from the intent extra "userinfo" and used each time the first card binds.
     */
    private UesrInfoEntity uesrInfo;

    private static final int WECHAT_PAY_REQUEST_CODE = 1001;

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        super.setTitleBar(savedInstanceState);
        titleBar.setTitleMainText("我的会员");
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        uesrInfo = (UesrInfoEntity) getIntent().getSerializableExtra("userinfo");

        // The same manager must back both the DelegateAdapter and the recycler, so it is set on
        // viewBinding.recycler further down.
        VirtualLayoutManager manager = new VirtualLayoutManager(mContext);
        adapter = new DelegateAdapter(manager);

        List<DelegateAdapter.Adapter> list = new ArrayList<>();

        // Starts with an empty list, so no card shows until the first successful load.
        adapterTc = new VLayoutCommonAdapter<List<VipEntity.PackageListDTO>>(this, R.layout.itme_my_vip, new ArrayList<>(), new LinearLayoutHelper()) {
            @Override
            protected void convert(VlayoutViewHolder helper, int position, List<VipEntity.PackageListDTO> item) {
                helper.setText(R.id.tvNickName, uesrInfo.getNickname());
                helper.setText(R.id.tvPhone, uesrInfo.getPhone_number() + "");

                ImageView imgHead = helper.getView(R.id.imgHead);
                GlideUtil.loadCircleImage(mContext, uesrInfo.getAvatar_url(),
                        imgHead, R.mipmap.icon_message_td);

                RecyclerView recTc = helper.getView(R.id.recTc);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recTc.setLayoutManager(manager);
                // Builds a fresh filtered list on every bind. For packages typed 1, 1 and 2, this
                // card shows two rows and the second card shows one.
                List<VipEntity.PackageListDTO> listTc = new ArrayList<>();
                for (VipEntity.PackageListDTO packageListDTO : item) {
                    if (packageListDTO.getPackage_type() == 1) listTc.add(packageListDTO);
                }

                // Each bind replaces the inner adapter, so rows always match the current filtered
                // list.
                recTc.setAdapter(new RecyclerCommonAdapter<VipEntity.PackageListDTO>(mContext, R.layout.itme_vip_list, listTc) {

                    @Override
                    protected void convert(RecyclerViewHolder helper1, VipEntity.PackageListDTO item1, int pos) {
                        helper1.setText(R.id.tvTcjg, "¥" + item1.getPrice());
                        // For a quantity of 10 with 2 gifts, the row reads "10张  +  2张" and shows
                        // the gift icon. With no gifts it reads "10张" and hides the icon.
                        if (item1.getQuantity_gifts() > 0) {
                            helper1.setText(R.id.tvTvsl, item1.getQuantity() + "张 " + " + " + " " + item1.getQuantity_gifts() + "张");
                            helper1.setVisible(R.id.imgZs, true);
                        } else {
                            helper1.setText(R.id.tvTvsl, item1.getQuantity() + "张");
                            helper1.setVisible(R.id.imgZs, false);
                        }
                        // Only the product id goes to the presenter. The result comes back
                        // asynchronously through onPurchase.
                        helper1.getConvertView().setOnClickListener(view -> mvpPresenter.postPurchase(item1.getProduct_id()));
                    }
                });
            }
        };

        list.add(adapterTc);

        adapterTKj = new VLayoutCommonAdapter<List<VipEntity.PackageListDTO>>(this, R.layout.itme_mykj_vip, new ArrayList<>(), new LinearLayoutHelper()) {
            @Override
            protected void convert(VlayoutViewHolder helper, int position, List<VipEntity.PackageListDTO> item) {
                RecyclerView recList = helper.getView(R.id.recList);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recList.setLayoutManager(manager);
                // Same filtering as the first card, but keeps type 2 and shows quantities with a
                // "G" suffix instead of "张".
                List<VipEntity.PackageListDTO> listKj = new ArrayList<>();
                for (VipEntity.PackageListDTO packageListDTO : item) {
                    if (packageListDTO.getPackage_type() == 2) listKj.add(packageListDTO);
                }
                recList.setAdapter(new RecyclerCommonAdapter<VipEntity.PackageListDTO>(mContext, R.layout.itme_vip_list, listKj) {

                    @Override
                    protected void convert(RecyclerViewHolder helper1, VipEntity.PackageListDTO item1, int pos) {
                        helper1.setText(R.id.tvTcjg, "¥" + item1.getPrice());
                        if (item1.getQuantity_gifts() > 0) {
                            helper1.setText(R.id.tvTvsl, item1.getQuantity() + "G " + " + " + " " + item1.getQuantity_gifts() + "G");
                            helper1.setVisible(R.id.imgZs, true);
                        } else {
                            helper1.setText(R.id.tvTvsl, item1.getQuantity() + "G");
                            helper1.setVisible(R.id.imgZs, false);
                        }
                        helper1.getConvertView().setOnClickListener(view -> mvpPresenter.postPurchase(item1.getProduct_id()));
                    }
                });
            }
        };
        list.add(adapterTKj);
        // The first card sits above the second because of this list order.
        adapter.addAdapters(list);

        viewBinding.recycler.setLayoutManager(manager);
        viewBinding.recycler.setAdapter(adapter);

        // Both the error screen's reload and pull-to-refresh call the same request, and each
        // result callback ends the refresh.
        viewBinding.loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                mvpPresenter.getPackageList();
            }
        });


        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mvpPresenter.getPackageList();
            }
        });
        // Disabled because the page loads everything in one request and has no paging.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        // Initial load. Its result arrives in PackageListSuccess or PackageListFail.
        mvpPresenter.getPackageList();
    }

    @Override
    protected MyVipPresenter createPresenter() {
        return new MyVipPresenter(this);
    }

    @Override
    public void PackageListSuccess(VipEntity entity) {
        // Clearing before adding keeps exactly one element per card, so repeated refreshes never
        // stack duplicate cards.
        adapterTc.getData().clear();
        adapterTc.getData().add(entity.getPackage_list());
        adapterTc.notifyDataSetChanged();

        adapterTKj.getData().clear();
        adapterTKj.getData().add(entity.getPackage_list());
        adapterTKj.notifyDataSetChanged();
        // Switches the loading layout out of its loading or error state and then ends any
        // pull-to-refresh in progress.
        viewBinding.loadingLayout.showSuccessStatus();
        viewBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void PackageListFail(BaseModel<String> baseModel) {
        // Shows the server message on the error screen, whose reload listener retries the request.
        viewBinding.loadingLayout.showErrorStatus(baseModel.getMsg());
        viewBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onPurchase(PaymentInfo info) {
        handlePaymentResponse(this, info);
    }

    /**
     * Static and taking a BaseView so the toast can go to any view. A pay request is sent only
     * when the backend returned a non-empty prepay id.
     */
    static void handlePaymentResponse(BaseView view, PaymentInfo info) {
        // Null info and an empty prepay id are handled alike, with a log entry and a "支付失败" toast.
        if (info != null && !TextUtils.isEmpty(info.getPrepay_id())) {
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = "YOUR_WECHAT_PARTNER_ID";
            req.prepayId = info.getPrepay_id();
            req.nonceStr = info.getNonce_str();
            req.timeStamp = info.getTimestamp();
            // "Sign=WXPay" is the fixed package value that WeChat app payment expects; the other
            // fields come from the server-signed payment info.
            req.packageValue = "Sign=WXPay";
            req.sign = info.getSign();
            // sendReq only reports whether the request reached the WeChat app. The payment outcome
            // is not handled here, and a false result is only logged, with no toast to the user.
            boolean sendResult = APP.getWxApi().sendReq(req);
            if (!sendResult) {
                LogUtils.e("Send WeChat Pay request failed.");
            }
        } else {
            LogUtils.e("Invalid payment info received from backend.");
            view.showToast("支付失败");
        }
    }
}
