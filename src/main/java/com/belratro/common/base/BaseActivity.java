/*
 * Gives each screen its view binding, title bar, loading popup and session helpers. onCreate finds
 * the binding class from the subclass's generic superclass, calls its static inflate, sets the
 * root as content and then runs the setup hooks in a fixed order. Only one loading popup is held,
 * in mSVProgressHUD: showLoading replaces it, hide closes it after a delay, and a back press or
 * onDestroy closes it at once. The token and user id are read from SerializableSpTools.
 */
package com.belratro.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.belratro.common.R;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.widget.TitleBarView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.reflect.ParameterizedType;

/**
 * Base for data-binding activities, the twin of BaseFragment. The binding type VB must be the first
 * type argument of the direct superclass, because onCreate reads it by reflection.
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends RxAppCompatActivity implements BaseView {
    protected BaseActivity mContext;
    protected VB viewBinding;
    protected TitleBarView titleBar;
    /**
     * The loading popup in use, or null; each path that closes it also clears this field.
     */
    protected LoadingPopupView mSVProgressHUD;

    /**
     * Order is beforeSetView, inflating the binding through its static inflate(LayoutInflater),
     * setTitleBar, initView, then afterSetView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        this.beforeSetView(savedInstanceState);
        // The direct superclass must be parameterized with a concrete class as its first argument;
        // a subclass of a subclass that passes no binding type fails here with ClassCastException.
        Class cls = (Class) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // invoke gets null as its receiver because inflate is static; the class must declare
            // inflate(LayoutInflater), as the generated bindings here do.
            viewBinding = (VB) cls.getDeclaredMethod("inflate", LayoutInflater.class).invoke(null, this.getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            // A reflection failure, such as a binding without that method, ends onCreate with an
            // unchecked exception.
            throw new RuntimeException(e);
        }
        setContentView(viewBinding.getRoot());
        // setTitleBar runs after setContentView, because findViewById only finds views in content
        // that is already set.
        this.setTitleBar(savedInstanceState);
        this.initView(savedInstanceState);
        this.afterSetView(savedInstanceState);
    }

    protected void beforeSetView(Bundle savedInstanceState) {
    }

    /**
     * Finds the included title bar (include_title_bar, @id/titleBar); layouts without one leave
     * titleBar null.
     */
    protected void setTitleBar(Bundle savedInstanceState) {
        this.titleBar = findViewById(R.id.titleBar);
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void afterSetView(Bundle savedInstanceState) {
    }

    public void startActivity(Class<? extends Activity> cls) {
        this.startActivity(cls, null);
    }

    public void startActivity(Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // The transition is set right after startActivity, so it applies to this launch.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    public void startActivityAnimBottom(Class<? extends Activity> cls) {
        this.startActivityAnimBottom(cls, null);
    }

    public void startActivityAnimBottom(Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    @Override
    public void showToast(int resId) {
        this.showToast(this.getString(resId));
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        this.showLoading("加载中");
    }

    /**
     * Only one popup is kept at a time, as in BaseFragment.
     */
    @Override
    public void showLoading(String msg) {
        // The old popup is closed and dropped first, so two loading popups never stack.
        if (this.mSVProgressHUD != null) {
            if (this.mSVProgressHUD.isShow()) {
                this.mSVProgressHUD.dismiss();
            }
            this.mSVProgressHUD = null;
        }
        // Back press and outside touch close the popup only when isCancelRequestOnClickBack is
        // true. A blank or whitespace msg falls back to the default text.
        mSVProgressHUD = new XPopup.Builder(this)
                .dismissOnBackPressed(isCancelRequestOnClickBack())
                .dismissOnTouchOutside(isCancelRequestOnClickBack())
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .asLoading(StringUtils.isTrimEmpty(msg) ? "正在加载中" : msg);
        mSVProgressHUD.show();
    }

    @Override
    public void hide() {
        if (this.mSVProgressHUD != null) {
            if (this.mSVProgressHUD.isShow()) {
                // The popup stays up for 300 ms more, but the field is cleared now, so a
                // showLoading inside that time builds a new popup while the old one is still
                // shown.
                this.mSVProgressHUD.delayDismiss(300);
            }
            this.mSVProgressHUD = null;
        }
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public boolean isLogin() {
        // Logged in means the stored token is non-empty.
        return !SerializableSpTools.getToken().isEmpty();
    }

    @Override
    public String getUserToken() {
        return SerializableSpTools.getToken();
    }

    @Override
    public String getUserId_2() {
        return SerializableSpTools.getUID();
    }

    @Override
    public boolean isFinish() {
        // True once finish has been called or the activity is destroyed, so callers can skip UI
        // work on a closing screen.
        return this.isFinishing() || this.isDestroyed();
    }

    @Override
    public String getStringSource(int resId) {
        return this.getString(resId);
    }

    /**
     * Opens the login screen through the same action and category that ApiCallback sends.
     */
    @Override
    public void gotoLogin() {
        // Both the action and the category start with the app's package name, so the intent
        // reaches an activity whose intent filter declares both.
        Intent intent = new Intent(AppUtils.getAppPackageName() + ".action.LOGIN");
        intent.addCategory(AppUtils.getAppPackageName() + ".category.AUTH_FAILURE");
        startActivity(intent);
    }

    @Override
    public void removeCallBack(ApiCallback apiCallback) {
    }

    @Override
    public boolean isCancelRequestOnClickBack() {
        // Default true: the loading popup may be closed by back press or outside touch. Subclasses
        // return false to keep it up.
        return true;
    }

    /**
     * A back press first closes a visible loading popup.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is caught here; other keys and the up event get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isCancelRequestOnClickBack()) {
            if (this.mSVProgressHUD != null && this.mSVProgressHUD.isShow()) {
                this.mSVProgressHUD.dismiss();
                this.mSVProgressHUD = null;
                // Returning true marks the press as handled, so the default back handling does not
                // run for it.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the popup from staying attached to a window that
        // is being torn down.
        if (this.mSVProgressHUD != null && this.mSVProgressHUD.isShow()) {
            this.mSVProgressHUD.dismiss();
        }
        this.mSVProgressHUD = null;
        super.onDestroy();
    }
}
