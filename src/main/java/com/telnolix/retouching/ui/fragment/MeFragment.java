/*
 * Shows the account screen: nickname, phone number, avatar, used and total picture counts, and
 * storage use as percentages with progress bars. User info is requested in initView and again on
 * each onResume. onUserInfoSuccess fills every view and keeps the entity for the settings button.
 */
package com.telnolix.retouching.ui.fragment;

import android.os.Bundle;

import com.telnolix.retouching.R;
import com.telnolix.retouching.databinding.FragmentMeBinding;
import com.telnolix.retouching.mvp.fragment.MeCovenant;
import com.telnolix.retouching.mvp.fragment.MePresenter;
import com.telnolix.retouching.ui.activity.MyVIPActivity2;
import com.telnolix.retouching.ui.activity.SettingsActivity;
import com.telnolix.retouching.utils.AmountUtil;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.entity.UesrInfoEntity;
import com.belratro.common.utils.GlideUtil;

import java.text.DecimalFormat;

public class MeFragment extends BaseMvpLazyLoadFragment<FragmentMeBinding, MePresenter> implements MeCovenant.MvpView {

    /**
     * Null until the first reply, so settings can open with a null userinfo extra.
     */
    private UesrInfoEntity uesrInfoEntity;

    @Override
    protected MePresenter createPresenter() {
        return new MePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewBinding.imgSetting.setOnClickListener(v -> {
            Bundle bundle=new Bundle();
            bundle.putSerializable("userinfo",uesrInfoEntity);
            startActivity(SettingsActivity.class,bundle);
        });
        viewBinding.tvQjs.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type",1);
            startActivity(MyVIPActivity2.class,bundle);
        });
        mvpPresenter.getUserInfo();

    }

    @Override
    public void onResume() {
        super.onResume();
        mvpPresenter.getUserInfo();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onUserInfoSuccess(BaseModel<UesrInfoEntity> model) {
        // "#.00" drops the leading zero below 1, which the "0" prefix below puts back.
        DecimalFormat df = new DecimalFormat("#.00");

        uesrInfoEntity = model.getData();
        viewBinding.tvCs.setText(model.getData().getPicture_used() + "/" + model.getData().getPicture_total() + "张");
        viewBinding.tvNickName.setText(model.getData().getNickname());
        viewBinding.tvPhone.setText(model.getData().getPhone_number() + "");

        GlideUtil.loadCircleImage(getActivity(),model.getData().getAvatar_url(),viewBinding.imgHead,R.mipmap.icon_tx);
        float csyy =  model.getData().getPicture_used();
        float csze =  model.getData().getPicture_total();

        float kjze =  model.getData().getStorage_space();
        float kjyy =  model.getData().getStorage_used();

        // A zero total gives 0% instead of dividing by zero; for example, 3 used of 40 gives 7.5.
        float csbfb = csze == 0 ? 0 : (csyy/ csze) * 100;
        float kjbfb = kjze == 0 ? 0 : (kjyy / kjze) * 100;
        // 7.5 prints as 7.50%, 0.5 formats as .50 and becomes 0.50%, and 0 becomes 0.00%.
        viewBinding.tvCsbfb.setText(csbfb < 1 ? "0"+df.format(csbfb)+"%" : df.format(csbfb) + "%");
        viewBinding.tvKjbfb.setText(kjbfb < 1 ? "0"+df.format(kjbfb)+"%" : df.format(kjbfb) + "%");

        // The bars take the truncated value, so 7.5 fills to 7.
        viewBinding.progCsbfb.setProgress((int) (csbfb));
        viewBinding.progKjbfb.setProgress((int) (kjbfb));
        // Both storage figures go through AmountUtil.convertBytesToReadable and are shown as used
        // / total.
        viewBinding.tvKj.setText(AmountUtil.convertBytesToReadable(kjyy) + " /" + AmountUtil.convertBytesToReadable(kjze));


    }

    @Override
    public void onUserInfoFail(BaseModel<String> model) {

    }
}
