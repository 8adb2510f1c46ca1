/*
 * A Glide target that, when a bitmap arrives, scales the watermark given at construction to a
 * fifth of the image width, keeping its aspect ratio. It draws the scaled watermark at the
 * bottom-right of a new copy of the image and shows that copy in the ImageView. The same watermark
 * bitmap is reused for every resource delivered.
 */
package com.belratro.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class WatermarkImageViewTarget extends SimpleTarget<Bitmap> {
    private final ImageView imageView;
    private final Bitmap watermark;

    public WatermarkImageViewTarget(ImageView imageView, Bitmap watermark) {
        this.imageView = imageView;
        this.watermark = watermark;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        int watermarkWidthPx = watermark.getWidth();
        int watermarkHeightPx = watermark.getHeight();
        // 计算水印的宽高比
        float watermarkAspectRatio = (float) watermarkWidthPx / (float) watermarkHeightPx;

        // 设置水印的目标宽度为图片宽度的20%
        int watermarkTargetWidth = (int) (resource.getWidth() * 0.2f);
// 根据水印的宽高比计算水印的目标高度
        int watermarkTargetHeight = (int) (watermarkTargetWidth / watermarkAspectRatio);

// 如果计算出的水印高度超过图片高度，则按图片高度的20%重新计算水印的宽度和高度
        if (watermarkTargetHeight > resource.getHeight()) {
            // Fallback when the width-based height exceeds the whole image: the height becomes a
            // fifth of the image height. Example: image 1000x100 and watermark 100x200 (ratio 0.5)
            // give width 200 and height 400, which is over 100, so the result is height 20 and
            // width 10.
            watermarkTargetHeight = (int) (resource.getHeight() * 0.2f);
            watermarkTargetWidth = (int) (watermarkTargetHeight * watermarkAspectRatio);
        }

        // 缩放水印
        Matrix watermarkMatrix = new Matrix();
        // Scale factors map the watermark onto the target box: 400x100 onto 200x50 gives 0.5 both
        // ways. The true argument below turns on filtering while scaling.
        watermarkMatrix.setScale(watermarkTargetWidth / (float) watermarkWidthPx, watermarkTargetHeight / (float) watermarkHeightPx);
        Bitmap scaledWatermark = Bitmap.createBitmap(watermark, 0, 0, watermark.getWidth(), watermark.getHeight(), watermarkMatrix, true);

        // 创建新的带有水印的图片
        Bitmap combined = Bitmap.createBitmap(resource.getWidth(), resource.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(resource, 0f, 0f, null);
        // 水印位置：右下角
        canvas.drawBitmap(scaledWatermark, resource.getWidth() - watermarkTargetWidth, resource.getHeight() - watermarkTargetHeight, null);

        // 设置合成后的图片到ImageView
        this.imageView.setImageBitmap(combined);
    }

    enum Position {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

}
