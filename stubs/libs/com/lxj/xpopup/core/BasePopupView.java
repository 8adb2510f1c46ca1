// Stand-in for XPopup's BasePopupView: a full-screen layer over the activity's content that
// inflates getImplLayoutId() on its first show. Own code written from the app's callers.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private boolean created;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#80000000"));
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    public void setOptions(boolean dismissOnBackPressed, boolean dismissOnTouchOutside, boolean hasShadowBg) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        if (!hasShadowBg) {
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    protected abstract int getImplLayoutId();

    /** Where the content sits in the layer. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (!created && getImplLayoutId() != 0) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(content.getLayoutParams());
            params.gravity = getPopupGravity();
            content.setClickable(true);
            addView(content, params);
        }
        ViewGroup root = activity(getContext()).findViewById(android.R.id.content);
        root.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        // onCreate runs once, on the first show, and no other hook follows. XPopup also calls
        // onShow after each show, which this stub lacks.
        if (!created) {
            created = true;
            onCreate();
        }
        return this;
    }

    /**
     * Removes the layer at once. XPopup's dismiss animates out first and then calls onDismiss,
     * which this stub does not have.
     */
    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    public boolean isShow() {
        return getParent() != null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && dismissOnBackPressed) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
