/*
 * At start it initialises the utilcode library and LitePal, then creates and registers the WeChat
 * API; getWxApi returns that shared instance, which stays null until onCreate has run.
 */
package com.telnolix.retouching;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.litepal.LitePal;

public class APP extends Application {
    private static IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        LitePal.initialize(this);
        // The same app id placeholder MyVIPActivity puts into its pay requests.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }
}
