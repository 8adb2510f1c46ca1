/*
 * Reacts to login and share results from the OpenSDK with a toast, then closes the activity.
 * onCreate passes the launching intent to the API object from APP, which calls back onReq or
 * onResp on this handler. onResp branches on the error code first. For cancelled or successful
 * results it then branches on the response type, treating 1 as login and 2 as share.
 */
package com.telnolix.retouching.wxapi;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.telnolix.retouching.APP;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import okhttp3.OkHttpClient;

public class WXEntryActivity extends FragmentActivity implements IWXAPIEventHandler {

    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    private OkHttpClient okHttpClient;

    private boolean isShareMoney = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APP.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //发送被拒绝
                finish();
                break;
            // On cancellation, type 2 shows the share-failure message and every other type shows
            // the login-failure message.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                if (RETURN_MSG_TYPE_SHARE == baseResp.getType())
                    ToastUtils.showLong("分享失败");
                else
                    ToastUtils.showLong("登录失败");
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN: //用户同意
                        finish();
                        // The cast expects a type-1 response to be a SendAuth.Resp. Any other
                        // class would throw ClassCastException.
                        String code = ((SendAuth.Resp) baseResp).code;
                        break;
                    case RETURN_MSG_TYPE_SHARE://分享
                        String transaction = baseResp.transaction;
                        // A transaction value of "miniProgram" selects the mini-program success
                        // message. Any other value, or null, gets the general share message.
                        if (transaction != null && "miniProgram".equals(transaction)) {
                            //分享小程序类型
                            ToastUtils.showLong("分享小程序成功");
                            finish();
                        } else {
                            //分享其他类型  当做一般分享处理
                            ToastUtils.showLong("分享成功");
                            finish();
                        }
                        break;
                }
                break;
            // Other error codes close the activity without a message.
            default:
                finish();
                break;

        }
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
    }
}
