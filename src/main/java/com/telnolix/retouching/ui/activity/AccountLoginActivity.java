/*
 * Password login screen that gives LoginPresenter the phone number and a hashed password, then
 * reacts to the result. Login is blocked until the user ticks the agreement box. On success,
 * locally stored ImageUrl rows are cleared before MainActivity opens. auth_code and username
 * return null and login_type returns 0, because this screen only collects a phone number and a
 * password.
 */
package com.telnolix.retouching.ui.activity;

import android.os.Bundle;

import com.telnolix.retouching.R;
import com.telnolix.retouching.databinding.ActivityAccountLoginBinding;
import com.telnolix.retouching.entity.ImageUrl;
import com.telnolix.retouching.mvp.login.LoginCovenant;
import com.telnolix.retouching.mvp.login.LoginPresenter;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.Md5Util;
import com.belratro.common.entity.UserEntity;

import org.litepal.LitePal;

public class AccountLoginActivity extends BaseMvpActivity<ActivityAccountLoginBinding, LoginPresenter> implements LoginCovenant.MvpView {

    /**
     * True while the agreement box is unticked. In that state the login click shows a toast and
     * returns early, and each tap on imgSelect flips the flag and swaps the icon.
     */
    private boolean imgSelect = true;

    @Override
    public void onUserLoginSuccess(BaseModel<UserEntity> userEntity) {
        // All ImageUrl rows in LitePal are deleted before this activity finishes, so nothing
        // stored under an earlier session carries over into MainActivity.
        LitePal.deleteAll(ImageUrl.class);
        finish();
        startActivity(MainActivity.class);
    }

    @Override
    public void onUserLoginFail(BaseModel<String> baseModel) {
        showToast(baseModel.getMsg());
    }

    @Override
    public void onSmsCode(Boolean aBoolean) {}


    @Override
    public String phone_number() {
        return viewBinding.editPhone.getText().toString();
    }

    @Override
    public String auth_code() {
        return null;
    }

    @Override
    public String password() {
        // Through this getter the presenter only ever receives the Md5Util.md532 hash of the field
        // text, never the typed password itself.
        return Md5Util.md532(viewBinding.editPassword.getText().toString());
    }

    @Override
    public String username() {
        return null;
    }

    @Override
    public Integer login_type() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.tvLogin.setOnClickListener(view -> {
            if(imgSelect){
                showToast("请同意用户手册和隐私协议");
                return;
            }
            mvpPresenter.postUserLogin();
        });
        // tvSettPass and tvEjmi both open RegisterActivity.
        viewBinding.tvSettPass.setOnClickListener(view -> startActivity(RegisterActivity.class));
        viewBinding.tvEjmi.setOnClickListener(view -> startActivity(RegisterActivity.class));

        viewBinding.imgSelect.setOnClickListener(view -> {
            if (imgSelect){
                imgSelect = false;
                viewBinding.imgSelect.setImageResource(R.mipmap.icon_true_3);
            }else {
                imgSelect = true;
                viewBinding.imgSelect.setImageResource(R.mipmap.icon_false_3);
            }
        });

        // Each agreement link opens WebActivity, passing the page address in the "url" extra.
        viewBinding.tvYhsc.setOnClickListener(view -> {
            Bundle bd = new Bundle();
            bd.putString("url","https://app.example/xieyi/yunhu.html");
            startActivity(WebActivity.class,bd);
        });

        viewBinding.tvYsxy.setOnClickListener(view -> {
            Bundle bd = new Bundle();
            bd.putString("url","https://app.example/xieyi/yinsi.html");
            startActivity(WebActivity.class,bd);
        });
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }
}
