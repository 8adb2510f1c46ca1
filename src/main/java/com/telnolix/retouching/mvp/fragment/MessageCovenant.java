/*
 * Empty view, presenter and API contracts for the message screen.
 */
package com.telnolix.retouching.mvp.fragment;

import com.belratro.common.base.BaseView;

public interface MessageCovenant {
    interface MvpView extends BaseView {
    }

    interface Presenter {

    }

    interface MvpAPi{

    }
}
