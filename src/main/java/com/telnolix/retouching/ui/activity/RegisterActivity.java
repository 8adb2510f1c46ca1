/*
 * Registration screen that hands phone number, SMS code and the two password fields to
 * RegisterPresenter through the accessor methods. Registering is refused with a toast until the
 * terms checkbox has been ticked. Requesting a code goes through the presenter, and onSemCode then
 * starts a 60-second countdown on the send button. A successful registration closes this screen
 * and opens LoginActivity.
 */
package com.telnolix.retouching.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnolix.retouching.R;
import com.telnolix.retouching.databinding.ActivityRegisterBinding;
import com.telnolix.retouching.mvp.login.RegisterCovenant;
import com.telnolix.retouching.mvp.login.RegisterPresenter;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.Md5Util;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseMvpActivity<ActivityRegisterBinding, RegisterPresenter>
        implements RegisterCovenant.MvpView {
    // true while the user has not yet agreed to the terms
    private boolean imgSelect = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Register only reaches the presenter once the user has agreed; otherwise a toast asks for
        // agreement.
        viewBinding.tvRegister.setOnClickListener(view -> {
            if (imgSelect) {
                showToast("请同意用户手册和隐私协议");
            } else {
                mvpPresenter.postRegister();
            }
        });
        viewBinding.tvSendCode.setOnClickListener(view -> {
            mvpPresenter.postSmCode();
        });
        // Each tap flips the agreement flag and swaps the checkbox icon to match.
        viewBinding.imgSelect.setOnClickListener(view -> {
            if (imgSelect) {
                imgSelect = false;
                viewBinding.imgSelect.setImageResource(R.mipmap.icon_true_3);
            } else {
                imgSelect = true;
                viewBinding.imgSelect.setImageResource(R.mipmap.icon_false_3);
            }
        });
        // Both links open WebActivity, passing the page to show in the "url" extra.
        viewBinding.tvYhsc.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://api.company.example/xieyi/yunhu.html");
            startActivity(WebActivity.class, bundle);
        });
        viewBinding.tvYsxy.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://api.company.example/xieyi/yinsi.html");
            startActivity(WebActivity.class, bundle);
        });
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    /**
     * Disables the button and ticks once per second, starting at once, with the first tick at
     * delay 0. Each tick decrements index on the UI thread and shows the seconds left, so the
     * first label is 59s. At 0 the button is re-enabled with resend text, the timer is cancelled
     * and index is reset to 60 for the next send.
     */
    public void timeCountdown(TextView textView) {
        textView.setEnabled(false);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                RegisterActivity.this.runOnUiThread(new Runnable() {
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

    /**
     * Seconds left in the countdown. It is shared by every timeCountdown call and reset to 60 when
     * a countdown finishes.
     */
    private int index = 60;

    @Override
    public void onSemCode(BaseModel model) {
        // The countdown starts only after the presenter reports the code request, not on the click
        // itself.
        timeCountdown(viewBinding.tvSendCode);
    }

    @Override
    public void onSRegister(Boolean b) {
        // A false result does nothing here, leaving the user on the form.
        if (b) {
            showToast("注册成功");
            finish();
            startActivity(LoginActivity.class);
        }
    }

    @Override
    public String number() {
        return viewBinding.editPhone.getText().toString();
    }

    @Override
    public String code() {
        return viewBinding.editCode.getText().toString();
    }

    /**
     * Both password fields pass through the same Md5Util.md532 call, so equal inputs yield equal
     * values for the presenter.
     */
    @Override
    public String password() {
        return Md5Util.md532(viewBinding.editPassword.getText().toString());
    }

    @Override
    public String password_confirm() {
        return Md5Util.md532(viewBinding.editPassword2.getText().toString());
    }
}
