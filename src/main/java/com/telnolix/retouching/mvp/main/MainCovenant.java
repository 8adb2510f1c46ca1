/*
 * Empty contract types that give MainPresenter its view and store type parameters.
 */
package com.telnolix.retouching.mvp.main;

import com.belratro.common.base.BaseView;

public interface MainCovenant {
    public interface MvpView extends BaseView{}
    interface MvpMain{}
    interface Presenter{}
}
