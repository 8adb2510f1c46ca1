/*
 * Login screen that collects phone, username, SMS code and password values and reacts to
 * LoginPresenter's callbacks. The presenter reads those values back through the
 * LoginCovenant.MvpView getters. Tapping login is blocked until the agreement checkbox is ticked,
 * which imgSelect tracks. On a first visit a consent popup is shown that cannot be dismissed.
 * After a successful code request, the send-code label runs a once-per-second countdown kept in
 * the index field.
 */
package com.telnolix.retouching.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.telnolix.retouching.R;
import com.telnolix.retouching.databinding.ActivityLoginBinding;
import com.telnolix.retouching.entity.ImageUrl;
import com.telnolix.retouching.mvp.login.LoginCovenant;
import com.telnolix.retouching.mvp.login.LoginPresenter;
import com.telnolix.retouching.ui.xpopup.XiyiXpopup;
import com.telnolix.retouching.utils.OnclickPopup;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UserEntity;
import com.belratro.common.utils.Md5Util;
import com.belratro.common.utils.SerializableSpTools;

import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePal;

/**
 * 用户登录
 */
public class LoginActivity extends BaseMvpActivity<ActivityLoginBinding, LoginPresenter> implements LoginCovenant.MvpView {
    /**
     * true means the agreement is not yet accepted; the login tap checks it, and the checkbox
     * click flips it along with its icon.
     */
    private boolean imgSelect = true;//同意协议,默认不同意

    @Override
    public void onSmsCode(Boolean b) {
        // Only a true result starts the countdown; false leaves the label clickable so the user
        // can ask again.
        if (b) {
            timeCountdown(viewBinding.tvSendCode);
        }
    }
    //===用户登录成功回调

    @Override
    public void onUserLoginSuccess(BaseModel<UserEntity> model) {
        // Finishing before starting MainActivity keeps this screen off the back stack, so pressing
        // back on the main page does not return here.
        finish();
        startActivity(MainActivity.class);
    }

    @Override
    public void onUserLoginFail(BaseModel<String> model) {
        // Shows the message carried in the failed response.
        showToast(model.getMsg());
    }

    @Override
    public String phone_number() {
        // Each getter reads the field fresh on every call, so the presenter gets whatever is typed
        // at the moment it asks.
        return viewBinding.editPhone.getText().toString();
    }

    @Override
    public String username() {
        return viewBinding.editUsername.getText().toString();
    }

    @Override
    public String auth_code() {
        return viewBinding.editCode.getText().toString();
    }

    @Override
    public String password() {
        // Returns the field text after Md5Util.md532, not the raw password.
        return Md5Util.md532(viewBinding.editPassword.getText().toString());
    }

    @Override
    public Integer login_type() {
        // Always 1 here, because login_type is assigned only at its declaration.
        return login_type;
    }

    private Integer login_type = 1;//登录方式

    @Override
    protected void initView(Bundle savedInstanceState) {
        //注册事件
        viewBinding.llRegister.setOnClickListener(view -> startActivity(RegisterActivity.class));//注册
        viewBinding.tvLogin.setOnClickListener(view -> {//登录
            // Clears every stored ImageUrl row on each tap, before the agreement check, so it also
            // runs when the login is then refused.
            LitePal.deleteAll(ImageUrl.class,"");
            if (imgSelect) {
                this.showToast("请同意用户手册和隐私协议");
                return;
            }
            mvpPresenter.postUserLogin();
        });
        viewBinding.tvSendCode.setOnClickListener(view -> mvpPresenter.postSmsCode());//验证码
        viewBinding.tvPasslogin.setOnClickListener(view -> {
            startActivity(AccountLoginActivity.class);
        });//密码登录
        // Accepted state shows icon_true_3 with imgSelect false; unaccepted shows icon_false_3
        // with imgSelect true.
        viewBinding.imgSelect.setOnClickListener(view -> {
            if (imgSelect) {
                imgSelect = false;
                this.viewBinding.imgSelect.setImageResource(R.mipmap.icon_true_3);
            } else {
                imgSelect = true;
                this.viewBinding.imgSelect.setImageResource(R.mipmap.icon_false_3);
            }
        });
        viewBinding.tvYhsc.setOnClickListener(view -> {
            Bundle bundle=new Bundle();
            bundle.putString("url","https://agreements.example/xieyi/yunhu.html");
            this.startActivity(WebActivity.class,bundle);
        });
        viewBinding.tvYsxy.setOnClickListener(view -> {
            Bundle bundle=new Bundle();
            bundle.putString("url","https://agreements.example/xieyi/yinsi.html");
            this.startActivity(WebActivity.class,bundle);
        });
        // Both dismiss options are off, so the popup closes only through one of its own actions.
        if (SerializableSpTools.isFirstShowGuid()) {
            new XPopup.Builder(this).dismissOnTouchOutside(false) //弹窗不允许点击空白区域时消失
                    .dismissOnBackPressed(false)
                    .asCustom(new XiyiXpopup(LoginActivity.this, new OnclickPopup() {
                        @Override
                        public void onPopupStr(String action) {
                            LogUtils.e(action);
                            // '不同意' closes the login screen; '同意' stores false for both first-show
                            // flags; the two link actions open WebActivity with the matching
                            // agreement page; any other action is only logged.
                            switch (action){
                                case  "不同意":
                                    finish();
                                    break;
                                case  "同意":
                                    SerializableSpTools.setIsFirstGuid(false);
                                    SerializableSpTools.setIsShwo(false);
                                    break;
                                case  "用户协议":
                                    Bundle bundle2=new Bundle();
                                    bundle2.putString("url","https://agreements.example/xieyi/yunhu.html");
                                    startActivity(WebActivity.class,bundle2);
                                    break;
                                case  "隐私权政策":
                                    Bundle bundle=new Bundle();
                                    bundle.putString("url","https://agreements.example/xieyi/yinsi.html");
                                    startActivity(WebActivity.class,bundle);
                                    break;
                                default:
                                    break;
                            }

                        }
                    })).show();
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Countdown state: 60 before a run, lowered once per tick, and set back to 60 when the run
     * ends.
     */
    private int index = 60;//倒计时60秒

    //修改验证码发送后文字计时样式
    public void timeCountdown(TextView textView) {
        // The TimerTask runs on the Timer's own thread, so each tick switches to the UI thread
        // before touching the view. Example: the first tick fires at once, 60→59, and shows '59s'.
        // The 60th tick, about 59 s later, reaches 0, re-enables the label, shows '重新发送', cancels
        // the timer and resets index.
        textView.setEnabled(false);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        index--;
                        textView.setText(index + "s");
                        textView.setTextColor(Color.parseColor("#600D76FF"));
                        if (index <= 0) {
                            textView.setEnabled(true);
                            textView.setText("重新发送");
                            textView.setTextColor(Color.parseColor("#ff99bf00"));
                            timer.cancel();
                            index = 60;
                        }
                    }
                });
            }
        }, 0, 1000);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() runs first, then moveTaskToBack(true) sends the whole task to the
        // background.
        moveTaskToBack(true);
    }
}
