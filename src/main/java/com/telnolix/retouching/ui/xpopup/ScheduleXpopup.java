/*
 * Centered progress dialog whose ring and text are driven from outside through setProgress, with
 * setTitle supplying the text prefix. Each setProgress call cancels any update still pending and
 * posts a new one to the Handler. That update writes the bar and the label only while the popup is
 * showing.
 */
package com.telnolix.retouching.ui.xpopup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telnolix.retouching.R;
import com.telnolix.retouching.utils.CircleProgressBar;
import com.lxj.xpopup.core.CenterPopupView;

public class ScheduleXpopup extends CenterPopupView {
    private String title;
    private Activity context;
    /**
     * Handler() with no Looper binds to the thread that creates the popup, so updates posted from
     * setProgress run on that thread.
     */
    private Handler mHandler = new Handler();
    private Runnable mProgressUpdateTask;
    private int progress;

    public ScheduleXpopup(@NonNull Context context) {
        super(context);
        // The cast needs an Activity context; any other Context throws ClassCastException here.
        this.context = (Activity) context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer value) {
        progress = value;
        // Dropping the older task before posting means that, of several quick calls, only the
        // latest value is drawn if the earlier ones have not run yet.
        if (mProgressUpdateTask != null) {
            mHandler.removeCallbacks(mProgressUpdateTask);
        }
        mProgressUpdateTask = new Runnable() {
            public void run() {
                // Values set while the popup is hidden are not drawn, though the progress field
                // still keeps them.
                if (isShow()) {
                    CircleProgressBar progressBar = findViewById(R.id.progress_circle);
                    TextView progressText = findViewById(R.id.progress_text);
                    progressBar.setProgress(value);
                    // With title "Saving " and value 45 the label reads "Saving 45%".
                    progressText.setText(getTitle() + String.valueOf(value) + "%");
                }
            }
        };
        mHandler.post(mProgressUpdateTask);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout._xpopup_schedule;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView progressText = findViewById(R.id.progress_text);
        // Clears the label so nothing shows until the first posted update runs while the popup is
        // visible.
        progressText.setText("");
    }
}
