/*
 * Builds a title bar in code: a left TextView with a back icon whose click finishes the host
 * Activity, and a centred 17sp title, both in one FrameLayout; the setters return this so that
 * calls can be chained.
 */
package com.belratro.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belratro.common.R;

/**
 * The title bar of include_title_bar: a back button on the left that closes the activity, and a
 * title in the middle.
 */
public class TitleBarView extends FrameLayout {
    private final TextView leftText;
    private final TextView titleMainText;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftText = new TextView(context);
        leftText.setGravity(Gravity.CENTER_VERTICAL);
        // Padding is in raw pixels, so its size on screen varies with density.
        leftText.setPadding(30, 0, 30, 0);
        leftText.setTextColor(Color.parseColor("#333333"));
        leftText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_app_back_black, 0, 0, 0);
        leftText.setOnClickListener(v -> {
            // Only an Activity context is finished; with a wrapped context the click does nothing.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        titleMainText = new TextView(context);
        // The one-argument setTextSize takes sp.
        titleMainText.setTextSize(17);
        titleMainText.setTextColor(Color.parseColor("#333333"));
        // Centred on the whole bar rather than on the space beside the back button, so a long
        // title can run under it.
        addView(titleMainText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TitleBarView setTitleMainText(CharSequence text) {
        titleMainText.setText(text);
        return this;
    }

    public TitleBarView setTitleMainTextColor(int color) {
        titleMainText.setTextColor(color);
        return this;
    }

    public TitleBarView setLeftText(CharSequence text) {
        leftText.setText(text);
        return this;
    }

    /** 0 removes the back icon. */
    public TitleBarView setLeftTextDrawable(int resId) {
        leftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public TitleBarView setBgColor(int color) {
        setBackgroundColor(color);
        return this;
    }
}
