/*
 * Shows the account settings screen using user info passed in the intent. Rows open the
 * account-cancel, password, phone, feedback and two web-page screens. Logging out clears the
 * stored token and returns to login. When user info is present, tapping the nickname opens a
 * rename popup that sends the new name to the presenter, and onSetNickName reports the outcome
 * back.
 */
package com.telnolix.retouching.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.telnolix.retouching.databinding.ActivitySettingsBinding;
import com.telnolix.retouching.mvp.settings.SettingsCovenant;
import com.telnolix.retouching.mvp.settings.SettingsPresenter;
import com.telnolix.retouching.ui.xpopup.AlbumRenameXpopup;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UesrInfoEntity;
import com.belratro.common.utils.SerializableSpTools;

public class SettingsActivity extends BaseMvpActivity<ActivitySettingsBinding, SettingsPresenter> implements SettingsCovenant.MvpView {
    private UesrInfoEntity uesrInfo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This is null when the extra is absent; the check further down depends on that.
        uesrInfo = (UesrInfoEntity) getIntent().getSerializableExtra("userinfo");
        viewBinding.llCancelAccount.setOnClickListener(view -> startActivity(CancelAccountActivity.class));
        viewBinding.llModifPas.setOnClickListener(view -> startActivity(ModifyPasActivity.class));
        viewBinding.llCancelAccount.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Account cancelling and phone changing open the same activity and differ only by the
            // "title" extra.
            bundle.putString("title", "注销账户");
            startActivity(CancelAccountActivity.class, bundle);
        });
        viewBinding.llPhone.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "更换手机号");
            startActivity(CancelAccountActivity.class, bundle);
        });
        viewBinding.llyhxy.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Both agreement rows pass a page address to WebActivity in the "url" extra.
            bundle.putString("url", "https://api.photo-app.example/xieyi/yunhu.html");
            startActivity(WebActivity.class, bundle);
        });
        viewBinding.llYsxy.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://api.photo-app.example/xieyi/yinsi.html");
            startActivity(WebActivity.class, bundle);
        });
        viewBinding.llFeedback.setOnClickListener(view -> startActivity(FeedbackActivity.class));
        viewBinding.tvOutLogin.setOnClickListener(view -> {
            // An empty token is what StartActivity treats as logged out.
            SerializableSpTools.putToken("");
            finish();
            startActivity(LoginActivity.class);
        });
        // Without user info, the method returns before the nickname row gets a listener and before
        // the name and phone labels are filled.
        if (uesrInfo == null) {
            return;
        }
        viewBinding.llNcName.setOnClickListener(view -> {
            // The popup is given the current nickname for both of its text arguments, and its
            // callback passes the entered string to the presenter.
            new XPopup.Builder(mContext)
                    .asCustom(new AlbumRenameXpopup(mContext, uesrInfo.getNickname(), uesrInfo.getNickname(), s -> mvpPresenter.postSetNickName(s)))
                    .show();
        });
        viewBinding.tvNcName.setText(uesrInfo.getNickname());
        viewBinding.tvName.setText(uesrInfo.getNickname());
        viewBinding.tvPhone.setText(uesrInfo.getPhone_number());
        viewBinding.tvPhone1.setText(uesrInfo.getPhone_number());
    }

    @Override
    protected SettingsPresenter createPresenter() {
        return new SettingsPresenter(this);
    }

    @Override
    public void onSetNickName(Boolean isSuccess, String str) {
        // Posted to the UI thread so both toasts and label updates happen there whatever thread
        // delivers the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSuccess) {
                    showToast("修改成功");
                    viewBinding.tvName.setText(str);
                    viewBinding.tvNcName.setText(str);
                } else {
                    showToast("修改失败");
                }
            }
        });
    }
}
