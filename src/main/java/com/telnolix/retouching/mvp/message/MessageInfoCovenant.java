/*
 * Groups three empty nested interfaces that type the message-info presenter's view and API.
 */
package com.telnolix.retouching.mvp.message;

import com.belratro.common.base.BaseView;

public interface MessageInfoCovenant {
    interface MvpView extends BaseView {

    }

    interface MvpMessage {

    }

    interface Presenter {

    }
}
