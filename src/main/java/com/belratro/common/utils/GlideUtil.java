package com.belratro.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {
    /**
     * Glide ties the load to the context's lifecycle, and it throws if the context is an activity
     * that is already destroyed.
     */
    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Center-cropped, with corners of radius dp. */
    public static void loadImageViewRoundCrop(Context context, String url, int radius, ImageView imageView) {
        // CenterCrop runs first so the corners are cut from the cropped frame. Example: a radius
        // of 8 dp becomes 24 px on a 3x screen.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius))).into(imageView);
    }

    /** Cut to a circle; placeholder shows while loading and when it fails. */
    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    /** The picture with the watermark drawn at its bottom right (WatermarkImageViewTarget). */
    public static void loadImageViewSy(Context context, String url, ImageView imageView, Bitmap watermark) {
        // asBitmap makes Glide hand the target a Bitmap rather than a Drawable.
        Glide.with(context).asBitmap().load(url).into(new WatermarkImageViewTarget(imageView, watermark));
    }
}
