/*
 * Presenter with no requests of its own; its constructor only attaches the given view through the
 * inherited attachView.
 */
package com.telnolix.retouching.mvp.message;

import com.belratro.common.base.BasePresenter;

public class MessageInfoPresenter extends BasePresenter<MessageInfoCovenant.MvpView,MessageInfoCovenant.MvpMessage> implements MessageInfoCovenant.Presenter {
    public MessageInfoPresenter(MessageInfoCovenant.MvpView mvpView) {
        attachView(mvpView);
    }
}
