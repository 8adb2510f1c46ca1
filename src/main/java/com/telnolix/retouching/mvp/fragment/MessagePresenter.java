/*
 * Only attaches the message view and declares no requests of its own.
 */
package com.telnolix.retouching.mvp.fragment;

import com.belratro.common.base.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageCovenant.MvpView, MessageCovenant.MvpAPi> implements MessageCovenant.Presenter {


    public MessagePresenter(MessageCovenant.MvpView view) {
        attachView(view);
    }


}
