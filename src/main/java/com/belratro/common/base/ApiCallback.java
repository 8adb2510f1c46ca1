/*
 * RxJava observer that turns one request's outcome into a single onSuccess or onFailure call on a
 * subclass, tied to a weakly held BaseView. onStart fails fast when there is no network. onNext
 * sorts the response by the code in BaseModel, and onError maps the exception type to a code and a
 * message. Auth failures from either path also clear the login state and start the login screen.
 * Each handler reports only while the view exists and is not finishing, and then removes this
 * callback from the view and drops the reference, so later events find backView null and do
 * nothing.
 */
package com.belratro.common.base;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonSyntaxException;
import com.belratro.common.exception.AuthException;
import com.belratro.common.exception.WSTException;
import com.belratro.common.utils.SerializableSpTools;

import io.reactivex.observers.DefaultObserver;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 功能统一处理数据返回结果
 * 包括：1.数据获取成功，2.数据获取失败，3.token过期等...
 */
public abstract class ApiCallback<M> extends DefaultObserver<M> {
    /**
     * 防止持有activity引用造成内存泄漏
     */
    private WeakReference<BaseView> backView;

    //构造函数
    public ApiCallback(BaseView view) {
        // The weak reference can be cleared before the response arrives, and in that case every
        // handler below skips its callbacks.
        backView = new WeakReference<>(view);
    }

    //实现父类的抽象方法
    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        LogUtils.e(throwable.toString());
        //异常处理结果
        String result = "无法连接到网络";
        // These defaults are always replaced, because every branch of the chain below assigns both
        // values.
        int code = 801;
        if (throwable instanceof AuthException) {
            Activity topActivity = ActivityUtils.getTopActivity();
            // The redirect is skipped when the top activity's simple class name contains
            // "LoginActivity", so a failed request on the login screen does not restart it; with
            // no top activity the redirect still runs.
            if (topActivity == null || !topActivity.getClass().getSimpleName().contains("LoginActivity")) {
                ActivityUtils.finishAllActivities();
                SerializableSpTools.clearLoginScope();
                // An implicit intent made from the package name plus fixed action and category
                // suffixes, so whichever activity declares them in this app opens.
                Intent intent = new Intent(AppUtils.getAppPackageName() + ".action.LOGIN");
                intent.addCategory(AppUtils.getAppPackageName() + ".category.AUTH_FAILURE");
                ActivityUtils.startActivity(intent);
            }
            code = -8;
            result = "登录失效";
        } else if (throwable instanceof WSTException) {
            result = throwable.getMessage();
            code = 888;
        } else if (throwable instanceof HttpException) {
            int errcode = ((HttpException) throwable).code();
            // For example, a 503 gives "服务器异常" with 801, a 404 gives "无法连接到服务器" with 801, and
            // anything else, such as a 302, gives "网络不给力" with 803.
            if (errcode >= 500 && errcode < 600) {//服务器异常500～599
                result = "服务器异常";
                code = 801;
            } else if (errcode >= 400 && errcode < 500) {//客户端请求出现错误400～499
                result = "无法连接到服务器";
                code = 801;
            } else {
                result = "网络不给力";
                code = 803;
            }
        } else if (throwable instanceof UnknownHostException) {
            code = 803;
            result = "网络不给力";
        } else if (throwable instanceof SocketTimeoutException) {
            code = 804;
            result = "连接超时";
        }else if (throwable instanceof ConnectException) {
            code = 805;
            result = "连接服务器失败";
        }  else if (throwable instanceof IllegalStateException || throwable instanceof JsonSyntaxException) {
            code = 806;
            result = "解析错误";
        } else if (throwable instanceof IOException) {
            code = 807;
            result = "无法连接到网络";
        } else {
            code = 888;
            result = "连接失败";
        }
        // Being offline overrides every mapping above, including the -8 set for AuthException; the
        // login redirect has already run by then.
        if (!NetworkUtils.isConnected()) {
            result = "无法连接到网络";
            code = 801;
        }
        //对错误消息进行返回处理
        if (backView != null && backView.get() != null && !backView.get().isFinish()) {
            onFailure(code, result);
            //服务器请求数据成功，并且已经获得数据或没有获得数据做了相应的处理后，就应该及时的将服务器请求取消
            backView.get().removeCallBack(this);
            backView.clear();
            backView = null;
        }
    }

    @Override
    public void onNext(M model) {
        if (backView != null && backView.get() != null && !backView.get().isFinish()) {
            // Assumes every emitted model is a BaseModel; any other type throws ClassCastException
            // from this cast.
            BaseModel baseModel = (BaseModel) model;
            switch (baseModel.getCode()) {
                // Server codes 2 and 5555 are handled like an AuthException: onFailure(-8, "登录失效")
                // comes first, then the same redirect to the login screen.
                case 2:
                case 5555:
                    onFailure(-8, "登录失效");
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity == null || !topActivity.getClass().getSimpleName().contains("LoginActivity")) {
                        ActivityUtils.finishAllActivities();
                        SerializableSpTools.clearLoginScope();
                        Intent intent = new Intent(AppUtils.getAppPackageName() + ".action.LOGIN");
                        intent.addCategory(AppUtils.getAppPackageName() + ".category.AUTH_FAILURE");
                        ActivityUtils.startActivity(intent);
                    }
                    break;
                // Only code 200 is treated as success; any other code goes to onFailure with the
                // server's own code and message.
                case 200:
                    onSuccess(model);
                    break;
                default:
                    onFailure(baseModel.getCode(),baseModel.getMsg());
                    break;
            }
            //服务器请求数据成功，并且已经获得数据或没有获得数据做了相应的处理后，就应该及时的将服务器请求取消
            backView.get().removeCallBack(this);
            backView.clear();
            backView = null;
        }
    }

    @Override
    protected void onStart() {
        // Called on subscribe, before any request is sent. When offline and the view is alive, it
        // reports 801 and cancels so no request is made; if the view is already gone, the request
        // goes ahead.
        if (!NetworkUtils.isConnected()) {
            if (backView != null && backView.get() != null && !backView.get().isFinish()) {
                onFailure(801, "无法连接到网络");
                cancel();
                //服务器请求数据取消时，就应该及时的将服务器请求去除（回收）
                backView.get().removeCallBack(this);
                backView.clear();
                backView = null;
            }
        }
    }
    @Override
    public void onComplete() {
        // Only cleans up; when onNext already ran, backView is null here and nothing happens.
        if (backView != null && backView.get() != null && !backView.get().isFinish()) {
            //服务器请求数据取消时，就应该及时的将服务器请求去除（回收）
            backView.get().removeCallBack(this);
            backView.clear();
            backView = null;
        }
    }

    //定义抽象方法
    public abstract void onSuccess(M model);

    public abstract void onFailure(int code, String message);

    /**
     * Package-private, so only code in this package can dispose the upstream, and no onSuccess or
     * onFailure follows.
     */
    void cancelRequest() {
        cancel();
    }
}
