/*
 * Handles the result of an OpenSDK payment request. onCreate passes the launching intent to the
 * API object from APP, which calls back onResp. Only responses of type COMMAND_PAY_BY_WX are acted
 * on, and each recognised error code shows and logs a message before the activity closes.
 */
package com.telnolix.retouching.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telnolix.retouching.APP;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APP.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any error code other than 0, -1 and -2 leaves the activity open and shows no
            // message.
            switch (resp.errCode) {
                // Code -1 is reported as payment failure and -2 as cancellation. finish() only
                // asks the activity to close, so the toast posted through runOnUiThread still
                // appears.
                case -1:
                    finish();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtils.showLong("支付失败");
                            LogUtils.e("支付失败");
                        }
                    });
                    break;

                case -2:
                    finish();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtils.showLong("支付取消");
                            LogUtils.e("支付取消");
                        }
                    });
                    break;

                // Code 0 is success. The toast is queued, extData is read from the PayResp, and
                // then the activity finishes.
                case 0:
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtils.showLong("支付成功");
                            LogUtils.e("支付成功");
                        }
                    });
                    PayResp payResp = (PayResp) resp;
                    String orderId = payResp.extData;
                    finish();
                    break;

            }
        }
    }

}
