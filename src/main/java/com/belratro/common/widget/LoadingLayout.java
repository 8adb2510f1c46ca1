/*
 * A FrameLayout that holds a page's content as its children; the first showErrorStatus inflates
 * the error page once and adds it as one more child, and each status call after that shows either
 * that page or every other child.
 */
package com.belratro.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belratro.common.R;

/**
 * Wraps a page's content and swaps it for an error page (widget_error_page) with a reload button.
 */
public class LoadingLayout extends FrameLayout {
    public static final int STATUS_ERROR = 2;

    private View errorPage;
    private OnReloadListener onReloadListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    /** Shows the content. */
    public void showSuccessStatus() {
        for (int i = 0; i < getChildCount(); i++) {
            // Until the first error errorPage is null, so every child is made visible.
            getChildAt(i).setVisibility(getChildAt(i) == errorPage ? GONE : VISIBLE);
        }
    }

    /** Shows the error page with the message instead of the content. */
    public void showErrorStatus(String msg) {
        if (errorPage == null) {
            // Inflated without attaching so that addView can add it below; later calls reuse it
            // and change only the text.
            errorPage = LayoutInflater.from(getContext()).inflate(R.layout.widget_error_page, this, false);
            errorPage.findViewById(R.id.error_reload_btn).setOnClickListener(v -> {
                // The listener is read at click time, so one set after the error page was built
                // still gets the call.
                if (onReloadListener != null) {
                    onReloadListener.onReload(v, STATUS_ERROR);
                }
            });
            addView(errorPage);
        }
        ((TextView) errorPage.findViewById(R.id.error_text)).setText(msg);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == errorPage ? VISIBLE : GONE);
        }
    }

    public interface OnReloadListener {
        void onReload(View v, int status);
    }
}
