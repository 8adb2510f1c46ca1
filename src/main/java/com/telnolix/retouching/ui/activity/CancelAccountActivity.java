/*
 * Serves two flows, chosen by the "title" extra. When the title equals "注销账户" the screen deletes
 * the account; otherwise it removes the bound phone. Both flows first request an SMS code (type 3
 * or 4), then submit the phone number and code through CancelePresenter. On success the saved
 * token is cleared and LoginActivity opens. After a code is sent, the send button is disabled for
 * a 60-second countdown.
 */
package com.telnolix.retouching.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.telnolix.retouching.databinding.ActivityCancelAccountBinding;
import com.telnolix.retouching.entity.ImageUrl;
import com.telnolix.retouching.mvp.account.CanceleCovenant;
import com.telnolix.retouching.mvp.account.CancelePresenter;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.SerializableSpTools;

import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePal;

public class CancelAccountActivity extends BaseMvpActivity<ActivityCancelAccountBinding,CancelePresenter> implements CanceleCovenant.MvpView {

    private String title;
    /**
     * Seconds left in the SMS countdown; it is changed only on the UI thread and reset to 60 when
     * it reaches 0.
     */
    private int index = 60;

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        super.setTitleBar(savedInstanceState);
        // Both click handlers call equals on title, so the "title" extra must be present.
        title = getIntent().getStringExtra("title");
        titleBar.setTitleMainText(title);
        titleBar.setBgColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.tvSendCode.setOnClickListener(view -> {
            if (title.equals("注销账户")){
                // SMS type 3 goes with account removal and type 4 with phone removal.
                mvpPresenter.postSmsCode(3);
            }else {
                mvpPresenter.postSmsCode(4);
            }
        });

        viewBinding.tvCancel.setOnClickListener(view -> {
            if (title.equals("注销账户")){
                mvpPresenter.postRemoveAccount();
            }else {
                mvpPresenter.postRemovePhone();
            }
        });

    }

    @Override
    protected CancelePresenter createPresenter() {
        return new CancelePresenter(this);
    }

    @Override
    public void onSmsCode(Boolean data) {
        if (data){
            timeCountdown(viewBinding.tvSendCode);
        }
    }

    @Override
    public void OnModifyPassword(Boolean data) {}

    @Override
    public void onRemoveAccount(Boolean data) {
        // Account removal also deletes all ImageUrl rows, while phone removal below only clears
        // the token.
        if (data){
            showToast("注销成功");
            LitePal.deleteAll(ImageUrl.class);
            SerializableSpTools.putToken("");
            finish();
            startActivity(LoginActivity.class);
        }else {
            showToast("注销失败");
        }
    }

    @Override
    public void onRemovePhone(Boolean data) {
        if (data){
            showToast("更换成功");
            SerializableSpTools.putToken("");
            finish();
            startActivity(LoginActivity.class);
        }else {
            showToast("更换失败");
        }
    }


    @Override
    public String new_password() {
        return null;
    }

    @Override
    public String new_password_confirm() {
        return null;
    }

    @Override
    public String phone_number() {
        return viewBinding.editPhone.getText().toString();
    }

    @Override
    public String auth_code() {
        return viewBinding.editCode.getText().toString();
    }


    /**
     * 获取短信验证码倒计时
     */
    public void timeCountdown(TextView textView) {
        // The Timer ticks every 1000 ms on a background thread, starting immediately, so the first
        // tick already shows 59s. Each tick posts its work to the UI thread, which is where index
        // changes. After 60 ticks index reaches 0: the view is re-enabled and reads "重新发送", the
        // timer is cancelled, and index is reset to 60 for the next send.
        textView.setEnabled(false);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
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
