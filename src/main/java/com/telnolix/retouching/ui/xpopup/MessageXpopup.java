package com.telnolix.retouching.ui.xpopup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telnolix.retouching.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Tells why photo access is asked for; shown before the first pick and closed once it is granted.
 */
public class MessageXpopup extends CenterPopupView {
    /**
     * The popup has no logic of its own, so everything it shows comes from the layout below.
     */
    public MessageXpopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // CenterPopupView inflates this layout as the popup's body and centres it.
        return R.layout._xpopup_message;
    }
}
