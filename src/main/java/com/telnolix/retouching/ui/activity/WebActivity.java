/*
 * Shows the page address passed in the "url" extra inside a WebView with JavaScript enabled.
 */
package com.telnolix.retouching.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telnolix.retouching.databinding.ActivityWebBinding;
import com.belratro.common.base.BaseActivity;

public class WebActivity extends BaseActivity<ActivityWebBinding> {
    private String url;

    @Override
    protected void initView(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        viewBinding.webview.getSettings().setJavaScriptEnabled(true);
        //给WebView设置WebViewClient
        viewBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            //使用WebView来显示
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        //加载URL
        viewBinding.webview.loadUrl(url);
    }
}
