/*
 * Routes the app at launch: a non-empty stored token opens the main screen, otherwise the login
 * screen. The activity finishes itself in both cases.
 */
package com.telnolix.retouching.ui.activity;

import android.os.Bundle;

import com.telnolix.retouching.databinding.ActivityLoginBinding;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.utils.SerializableSpTools;

public class StartActivity extends BaseActivity<ActivityLoginBinding> {
    @Override
    protected void initView(Bundle savedInstanceState) {
        if (!SerializableSpTools.getToken().isEmpty()) {
            finish();
            startActivity(MainActivity.class);
        } else {
            finish();
            startActivity(LoginActivity.class);
        }
    }


}
