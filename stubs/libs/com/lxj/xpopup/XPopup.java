// Stand-in for the XPopup library (com.lxj.xpopup), which is not served here: the builder with
// only the calls this app makes. Own code written from the app's callers.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private boolean hasShadowBg = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        /** Every popup here is dropped when it is dismissed, so the flag changes nothing. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        public Builder hasShadowBg(Boolean shadow) {
            hasShadowBg = shadow;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(dismissOnBackPressed, dismissOnTouchOutside, hasShadowBg);
            return popupView;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return (LoadingPopupView) asCustom(new LoadingPopupView(context, title));
        }
    }
}
