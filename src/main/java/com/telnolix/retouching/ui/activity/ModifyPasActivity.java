/*
 * Password-change screen where the user requests an SMS code and enters the new password twice.
 * CancelePresenter reads the phone, code and both passwords back through the
 * CanceleCovenant.MvpView getters. A successful code request starts the same 60-tick countdown on
 * the send label, and a true modify result closes the screen.
 */
package com.telnolix.retouching.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.telnolix.retouching.databinding.ActivityModifyPasBinding;
import com.telnolix.retouching.mvp.account.CanceleCovenant;
import com.telnolix.retouching.mvp.account.CancelePresenter;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.Md5Util;

import java.util.Timer;
import java.util.TimerTask;

/***
 * 修改密码
 */
public class ModifyPasActivity extends BaseMvpActivity<ActivityModifyPasBinding, CancelePresenter> implements CanceleCovenant.MvpView {
    /**
     * Countdown state shared by every tick of timeCountdown; set back to 60 only when it reaches
     * 0.
     */
    private int index = 60;//倒计时60秒
    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        super.setTitleBar(savedInstanceState);
        titleBar.setTitleMainText("修改密码");
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both taps go straight to the presenter, which pulls the field values through the getters
        // below.
        viewBinding.tvSendCode.setOnClickListener(view -> mvpPresenter.postSmsCode(2));//短信验证码
        viewBinding.tvOk.setOnClickListener(view -> mvpPresenter.postModifyPassword());//修改密码
    }

    @Override
    protected CancelePresenter createPresenter() {
        return new CancelePresenter(this);
    }
    //===SMS验证码监听
    @Override
    public void onSmsCode(Boolean b) {
        if (b) {
            timeCountdown(viewBinding.tvSendCode);
        }
    }
    //修改密码回调
    @Override
    public void OnModifyPassword(Boolean o) {
        // Only true shows the toast and closes the screen; false leaves the form as it is.
        if (o){
            this.showToast("修改密码成功");
            this.finish();
        }
    }

    /**
     * Required by the contract; this screen takes no action for it.
     */
    @Override
    public void onRemoveAccount(Boolean o) {

    }

    @Override
    public void onRemovePhone(Boolean o) {

    }

    @Override
    public String auth_code() {
        return viewBinding.editCode.getText().toString();
    }

    @Override
    public String phone_number() {
        return viewBinding.editPhone.getText().toString();
    }

    @Override
    public String new_password() {
        // Both password fields go through Md5Util.md532, so the presenter receives them in the
        // same form rather than as raw text.
        return Md5Util.md532(viewBinding.editPassword.getText().toString());
    }

    @Override
    public String new_password_confirm() {
        return Md5Util.md532(viewBinding.editPassword2.getText().toString());
    }

    /**
     * Disables the label, then ticks at once and every 1000 ms on the Timer thread, switching to
     * the UI thread for each update. The 60th tick reaches 0, restores the label with '重新发送',
     * cancels the timer and resets index.
     */
    public void timeCountdown(TextView textView) {
        textView.setEnabled(false);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ModifyPasActivity.this.runOnUiThread(new Runnable() {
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
}
