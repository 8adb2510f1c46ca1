package com.belratro.common.base;

import androidx.databinding.ViewDataBinding;

/**
 * For fragments in a pager: lazyLoad runs each time the page becomes the visible one, which may be
 * before its view and presenter exist; onInvisible runs when another page is shown.
 */
public abstract class BaseMvpLazyLoadFragment<VB extends ViewDataBinding, P extends BasePresenter> extends BaseMvpFragment<VB, P> {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs first so getUserVisibleHint already returns the new value inside lazyLoad and
        // onInvisible.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Runs on every show, not just the first, so lazyLoad must tolerate repeat calls.
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    protected abstract void lazyLoad();

    protected void onInvisible() {
    }
}
