/*
 * Loads an image and then a watermark through Glide at full size, nesting the second load inside
 * the first's success callback so that both bitmaps exist before any drawing. applyWatermark
 * copies the image into a new ARGB bitmap and draws the watermark over it, partly transparent, at
 * a chosen corner. The result goes to the listener and then into the ImageView. If either load
 * fails, the listener gets an Exception whose message names which load failed, and nothing is
 * shown.
 */
package com.belratro.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class WatermarkHelper {

    /**
     * Gets either the finished bitmap or the failure of one of the two loads. It is called with no
     * null check, so a listener must be given.
     */
    public interface OnWatermarkAppliedListener {
        void onWatermarkApplied(Bitmap watermarkedBitmap);

        void onError(Exception e);
    }


    public static void addWatermarkToImageAndLoad(Context context, String imageUrl, String watermarkUrl, final ImageView imageView, final OnWatermarkAppliedListener listener) {
        // The image load caches the fetched source data on disk (DATA strategy); the watermark
        // load keeps Glide's default caching.
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(final Bitmap originalBitmap, Transition<? super Bitmap> transition) {
                        Glide.with(context)
                                .asBitmap()
                                .load(watermarkUrl)
                                .into(new CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                    @Override
                                    public void onResourceReady(Bitmap watermarkBitmap, Transition<? super Bitmap> transition) {
                                        // Position 3 places the watermark bottom-right; any other
                                        // value falls through to top-left.
                                        Bitmap watermarkedBitmap = applyWatermark(originalBitmap, watermarkBitmap, 3);
                                        listener.onWatermarkApplied(watermarkedBitmap);
                                        imageView.setImageBitmap(watermarkedBitmap);
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        listener.onError(new Exception("Failed to load watermark"));
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        listener.onError(new Exception("Failed to load original image"));
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    private static Bitmap applyWatermark(Bitmap baseBitmap, Bitmap watermarkBitmap, int position) {
        int baseWidth = baseBitmap.getWidth();
        int baseHeight = baseBitmap.getHeight();
        int watermarkWidth = watermarkBitmap.getWidth();
        int watermarkHeight = watermarkBitmap.getHeight();

        // Drawing into a fresh bitmap leaves baseBitmap untouched and gives a mutable result even
        // when the source is immutable.
        Bitmap newBitmap = Bitmap.createBitmap(baseWidth, baseHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);

        canvas.drawBitmap(baseBitmap, 0, 0, null);

        float x, y;
        switch (position) {
            case  3: // Bottom right
                // Worked example: a 1080x720 image with a 200x100 watermark gives x=880, y=620. A
                // watermark larger than the image gets negative offsets and is clipped by the
                // canvas.
                x = baseWidth - watermarkWidth;
                y = baseHeight - watermarkHeight;
                break;
            default: // Top left
                x = 0;
                y = 0;
                break;
        }

        Paint paint = new Paint();
        // Alpha 150 of 255 draws the watermark at about 59% opacity.
        paint.setAlpha(150);
        // SRC_OVER blends the watermark over the image using its own alpha combined with the
        // paint's.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        canvas.drawBitmap(watermarkBitmap, x, y, paint);

        return newBitmap;
    }
}
