/*
 * Activity base that adds a presenter to BaseActivity. createPresenter runs before super.onCreate
 * and again on restore if the field is empty; a back press while the loading popup shows cancels
 * the presenter's requests before BaseActivity.onKeyDown decides the result, and onDestroy
 * detaches and drops the presenter.
 */
package com.belratro.common.base;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.ViewDataBinding;

public abstract class BaseMvpActivity<VB extends ViewDataBinding,P extends BasePresenter> extends BaseActivity<VB> {
    protected P mvpPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the field is already set while BaseActivity's creation
        // runs.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    public P getMvpPresenter() {
        return mvpPresenter;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (mvpPresenter == null)
        {
            mvpPresenter = createPresenter();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (event.getAction() == KeyEvent.ACTION_DOWN && isCancelRequestOnClickBack())
            {
                if (mSVProgressHUD != null && mSVProgressHUD.isShow())
                {
                    // Only cancels the tracked requests; the result still comes from
                    // BaseActivity.onKeyDown below.
                    mvpPresenter.cleanAllRequest();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    public void removeCallBack(ApiCallback apiCallback) {
        if (mvpPresenter != null)
        {
            mvpPresenter.removeCallBack(apiCallback);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null)
        {
            // detachView cancels and clears the tracked callbacks and drops the view and service,
            // so this presenter cannot issue requests again.
            mvpPresenter.detachView();
            mvpPresenter = null;
        }
    }
}
