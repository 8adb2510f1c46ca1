/*
 * Feedback screen that shows a live character count for the content box and opens FeedbackXpopup
 * when submit is tapped.
 */
package com.telnolix.retouching.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.telnolix.retouching.databinding.ActivityFeedbackBinding;
import com.telnolix.retouching.ui.xpopup.FeedbackXpopup;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseActivity;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        super.setTitleBar(savedInstanceState);
        titleBar.setTitleMainText("反馈投诉");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // The count is refreshed after every edit; for example, 25 characters shows
                // "25/1000". Here 1000 appears only in the label text.
                viewBinding.tvNumber.setText(s.length() + "/1000");

            }
        });

        viewBinding.tvSubmit.setOnClickListener(view -> {
            // Submit shows FeedbackXpopup through XPopup.Builder, with this activity as the
            // context.
            new XPopup.Builder(this).asCustom(new FeedbackXpopup(this)).show();
        });
    }
}
