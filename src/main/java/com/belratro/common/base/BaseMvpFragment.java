/*
 * Fragment base that adds a presenter to BaseFragment with a per-view lifetime. It is created in
 * onViewCreated and detached in onDestroyView, so each rebuilt view gets a new one. A back press
 * while the loading popup shows first cancels the presenter's requests, and BaseFragment.onKeyDown
 * then dismisses the popup and returns true.
 */
package com.belratro.common.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseMvpFragment<VB extends ViewDataBinding,P extends BasePresenter> extends BaseFragment<VB> {
    protected P mvpPresenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before super.onViewCreated so the setTitleBar, initView and afterSetView hooks it
        // calls can already use the presenter.
        mvpPresenter = createPresenter();
        super.onViewCreated(view, savedInstanceState);
    }

    protected abstract P createPresenter();

    public P getMvpPresenter() {
        return mvpPresenter;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Creates one only when none is set, so the presenter from onViewCreated is kept.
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
                    // Cancels before super runs because BaseFragment.onKeyDown nulls the popup,
                    // after which this check would be false.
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

    public void onDestroyView() {
        super.onDestroyView();

        // Detaching here rather than in onDestroy ends requests with the view; a fragment kept on
        // the back stack gets a new presenter when its view is rebuilt.
        if (mvpPresenter != null)
        {
            mvpPresenter.detachView();
            mvpPresenter = null;
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }

}
