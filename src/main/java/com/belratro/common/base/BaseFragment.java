/*
 * Base for data-bound fragments: onCreateView inflates the binding class named by the subclass's
 * generic argument, keeps its root and may register with EventBus, and onViewCreated then runs the
 * setTitleBar, initView and afterSetView hooks in that order. The host BaseActivity is cached in
 * mContext from onCreateView until onDestroy, and toasts, login data and navigation are forwarded
 * to it. One loading popup is held in mSVProgressHUD and shared by showLoading, hide, onKeyDown
 * and onDestroy.
 */
package com.belratro.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import com.trello.rxlifecycle3.components.support.RxFragment;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<VB extends ViewDataBinding> extends RxFragment {
    /**
     * Host activity, set in onCreateView and nulled in onDestroy; the forwarding methods that
     * check it become no-ops outside that window.
     */
    protected BaseActivity mContext;
    protected VB viewBinding;
    private View mRootView;
    /**
     * The only loading popup; each path that dismisses or replaces it also nulls this field.
     */
    protected LoadingPopupView mSVProgressHUD;

    public BaseFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mContext = (BaseActivity) this.getActivity();
        this.beforeSetView(savedInstanceState);
        // onDestroy nulls mRootView but onDestroyView does not, so a view rebuilt after a
        // back-stack return still finds the old root here and detaches it from its parent first.
        if (this.mRootView != null) {
            ViewGroup parent = (ViewGroup) this.mRootView.getParent();
            if (parent != null) {
                parent.removeView(this.mRootView);
            }
        }
        // The cast works only when the concrete class directly extends BaseFragment with a
        // concrete binding; for HomeFragment extends BaseFragment<FragmentHomeBinding>, cls is
        // FragmentHomeBinding, while a type variable argument would fail the Class cast.
        Type type = this.getClass().getGenericSuperclass();
        Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
        Class cls = (Class) typeArguments[0];

        try {
            // Calls the generated static inflate(LayoutInflater) of the binding class. If the
            // lookup or the call fails, the failure is thrown with its cause.
            Method method = cls.getDeclaredMethod("inflate", LayoutInflater.class);
            viewBinding = (VB) method.invoke(null, this.getLayoutInflater());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }

        this.mRootView = viewBinding.getRoot();
        // The view is made again when the fragment comes back from the back stack, while onDestroy,
        // which unregisters, runs once; so a fragment already registered is not registered again.
        if (this.isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return this.mRootView;
    }

    public BaseActivity getMyActivity() {
        return (BaseActivity) this.getActivity();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setTitleBar(savedInstanceState);
        this.initView(savedInstanceState);
        this.afterSetView(savedInstanceState);
    }

    protected View getRootView() {
        return this.mRootView;
    }

    /**
     * Runs teardown before super.onDestroy and clears the host afterwards, so later showToast and
     * startActivity calls do nothing.
     */
    public void onDestroy() {
        if (this.mSVProgressHUD != null) {
            if (this.mSVProgressHUD.isShow()) {
                this.mSVProgressHUD.dismiss();
            }

            this.mSVProgressHUD = null;
        }

        if (this.isRegisterEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
        this.mContext = null;
        mRootView = null;
    }

    /**
     * Clears the framework's private mChildFragmentManager field by reflection after detach; if
     * the field is missing or inaccessible the failure is rethrown unchecked.
     */
    public void onDetach() {
        super.onDetach();

        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    protected void beforeSetView(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void afterSetView(Bundle savedInstanceState) {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void setTitleBar(Bundle savedInstanceState) {
    }

    public void showToast(int resId) {
        // Resolves the text here, so getResources needs the fragment to be attached.
        this.showToast(this.getResources().getString(resId));
    }

    public void showToast(String msg) {
        if (this.mContext == null) {
            return;
        }

        this.mContext.showToast(msg);
    }

    public void showLoading() {
        this.showLoading("加载中");
    }

    /**
     * Any current popup is dismissed and dropped first, so at most one is kept in the field.
     */
    public void showLoading(String msg) {
        if (this.mSVProgressHUD != null) {
            if (this.mSVProgressHUD.isShow()) {
                this.mSVProgressHUD.dismiss();
            }

            this.mSVProgressHUD = null;
        }
        // The back key and outside touches dismiss the popup only when isCancelRequestOnClickBack
        // allows it; a blank msg falls back to the second default text, which showLoading() never
        // triggers because it passes a non-blank one.
        mSVProgressHUD = new XPopup.Builder(mContext)
                .dismissOnBackPressed(isCancelRequestOnClickBack())
                .dismissOnTouchOutside(isCancelRequestOnClickBack())
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .asLoading(StringUtils.isTrimEmpty(msg) ? "正在加载中" : msg);

        mSVProgressHUD.show();
    }

    /**
     * Dismissal is delayed 300 ms but the field is cleared at once, so a showLoading right after
     * hide builds a new popup without touching the fading one.
     */
    public void hide() {
        if (this.mSVProgressHUD != null) {
            if (this.mSVProgressHUD.isShow()) {
                this.mSVProgressHUD.delayDismiss(300);
            }
            this.mSVProgressHUD = null;
        }
    }

    public Context getMContext() {
        return this.mContext;
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * These three read the host directly, so they must be called between onCreateView and
     * onDestroy, while mContext is set.
     */
    public boolean isLogin() {
        return this.mContext.isLogin();
    }

    public String getUserToken() {
        return this.mContext.getUserToken();
    }

    public String getUserId_2() {
        return this.mContext.getUserId_2();
    }

    /**
     * True when there is no host or the host is finishing, destroyed, or has a destroyed fragment
     * manager.
     */
    public boolean isFinish() {
        return this.mContext == null || this.mContext.isFinishing() || this.mContext.isDestroyed() || this.mContext.getSupportFragmentManager().isDestroyed();
    }

    public String getStringSource(int resId) {
        return this.getString(resId);
    }

    public void gotoLogin() {
        if (this.getMyActivity() != null) {
            this.getMyActivity().gotoLogin();
        }
    }

    /**
     * Empty here; BaseMvpFragment overrides it to forward to its presenter.
     */
    public void removeCallBack(ApiCallback callback) {
    }

    public void startActivity(Class<? extends Activity> cls) {
        if (this.mContext != null) {
            this.mContext.startActivity(cls, null);
        }
    }

    public void startActivity(Class<? extends Activity> cls, Bundle bundle) {
        if (this.mContext != null) {
            this.mContext.startActivity(cls, bundle);
        }
    }

    public void startActivityAnimBottom(Class<? extends Activity> cls) {
        if (this.mContext != null) {
            this.mContext.startActivityAnimBottom(cls);
        }
    }

    public void startActivityAnimBottom(Class<? extends Activity> cls, Bundle bundle) {
        if (this.mContext != null) {
            this.mContext.startActivityAnimBottom(cls, bundle);
        }
    }

    /**
     * Returns true only when a back press is consumed by dismissing a showing popup; for example,
     * any key other than back, or an ACTION_UP event, returns false so the caller keeps handling
     * it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && this.isCancelRequestOnClickBack()) {
                if (this.mSVProgressHUD != null && this.mSVProgressHUD.isShow()) {
                    this.mSVProgressHUD.dismiss();
                    this.mSVProgressHUD = null;
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isCancelRequestOnClickBack() {
        return true;
    }

}
