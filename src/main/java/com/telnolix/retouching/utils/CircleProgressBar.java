/*
 * Draws a circular progress ring: a gray full circle with a white arc over it, starting at the top
 * and sweeping clockwise by progress/max of a turn. init reads the circleStrokeWidth attribute,
 * keeps it in both dp and px, and gives that width to both stroke paints; onDraw also insets the
 * radius by it. setProgress redraws at once.
 */
package com.telnolix.retouching.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.telnolix.retouching.R;

public class CircleProgressBar extends View {
    private Paint backgroundPaint;
    private Paint progressPaint;
    private float progress;
    private float max = 100;  // 默认最大值为100
    float strokeWidthInPx;

    /**
     * Default of 1 dp, kept when the view is built without attributes.
     */
    private float strokeWidthInDp = 1;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // When circleStrokeWidth is absent, the default passed is one density's worth of
            // pixels, which divides back to 1 dp.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
            // The dimension read here is in pixels, so it is turned back into dp for the line below.
            strokeWidthInDp = a.getDimension(R.styleable.CircleProgressBar_circleStrokeWidth, getResources().getDisplayMetrics().density) / getResources().getDisplayMetrics().density;
            a.recycle();
        }

        // 这里可以根据dp的值获取px的值，以便于在绘制时使用
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // This width sets both strokes and the radius inset in onDraw.
        strokeWidthInPx = strokeWidthInDp * displayMetrics.density;

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.GRAY);
        backgroundPaint.setStrokeWidth(strokeWidthInPx);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.WHITE);
        progressPaint.setStrokeWidth(strokeWidthInPx);


        // 将宽度放大到屏幕的像素密度
        float scaledWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidthInDp, getResources().getDisplayMetrics());
        // applyDimension with DIP multiplies by the same density, so this width equals
        // strokeWidthInPx.
        backgroundPaint.setStrokeWidth(scaledWidth);
        progressPaint.setStrokeWidth(scaledWidth);

        // STROKE makes drawCircle paint a ring rather than a filled disc, and makes the arc a
        // curved line.
        backgroundPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Half the stroke is inset so the ring stays inside the view: a 200×100 view with a 3 px
        // stroke gives center (100, 50) and radius 50 - 1 = 49.
        int radius = Math.min(centerX, centerY) - (int) (strokeWidthInPx / 2);

        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
        // Progress 25 of max 100 sweeps 90 degrees clockwise from the top (-90); progress past max
        // sweeps more than a full turn.
        float angle = (progress * 360f) / getMax();
        canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), -90, angle, false, progressPaint);
    }

    // 设置进度和最大值的getter和setter
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getMax() {
        return max;
    }

    /**
     * There is no invalidate here, so a new max shows only at the next draw, such as after
     * setProgress.
     */
    public void setMax(float max) {
        this.max = max;
    }
}
