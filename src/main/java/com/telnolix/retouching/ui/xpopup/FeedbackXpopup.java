/*
 * Centered notice dialog whose single button only closes it. It takes no callback and reports
 * nothing back to the caller.
 */
package com.telnolix.retouching.ui.xpopup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telnolix.retouching.R;
import com.lxj.xpopup.core.CenterPopupView;

public class FeedbackXpopup extends CenterPopupView {
    public FeedbackXpopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvOk = findViewById(R.id.tvOk);
        tvOk.setOnClickListener(v->{
            dismiss();
        });
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout._xpopup_feedback;
    }
}
