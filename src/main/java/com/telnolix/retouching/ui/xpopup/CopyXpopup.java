/*
 * Bottom sheet that only shows the given url and closes on its acknowledge button. It touches no
 * clipboard; ShareXpopup copies the url before opening it.
 */
package com.telnolix.retouching.ui.xpopup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telnolix.retouching.R;
import com.lxj.xpopup.core.BottomPopupView;

public class CopyXpopup extends BottomPopupView {
    String url;
    public CopyXpopup(@NonNull Context context,String url) {
        super(context);
        this.url=url;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvUrl = findViewById(R.id.tvUrl);
        TextView tvKonw = findViewById(R.id.tvKonw);
        tvUrl.setText(url);
        tvKonw.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout._xpopup_copy_url;
    }
}
