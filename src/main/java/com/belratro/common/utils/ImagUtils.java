/*
 * Bitmap helpers: saveBmpToAlbum fetches a picture through an XPopup image loader and writes it as
 * a JPEG into the gallery on a worker thread, then reports by toast on the main thread;
 * createTextAsBitmap draws one line of text into a padded bitmap; drawableToBitmap converts a
 * Drawable.
 */
package com.belratro.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class ImagUtils {

    /**
     * Fetches the picture through the loader off the main thread and adds a copy to the gallery
     * (MediaStore, Pictures); a toast tells how it went.
     */
    public static void saveBmpToAlbum(Context context, XPopupImageLoader imageLoader, Object uri) {
        // getImageFile, the decode and the write all block, so they run on a new thread rather
        // than on the caller's.
        new Thread(() -> {
            File file = imageLoader.getImageFile(context, uri);
            // A missing or undecodable file leaves bitmap null, which skips the insert and ends in
            // the failure toast.
            Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
            boolean saved = false;
            if (bitmap != null) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "retouching_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri item = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // try-with-resources accepts a null resource and skips closing it, so a null
                // insert result just leaves saved false.
                try (OutputStream out = item == null ? null : context.getContentResolver().openOutputStream(item)) {
                    // compress returns false when it cannot write; 95 is the JPEG quality on its 0
                    // to 100 scale.
                    saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // saved is reassigned above and so is not effectively final; this copy is what the
            // lambda can capture.
            boolean result = saved;
            ThreadUtils.runOnUiThread(() -> ToastUtils.showShort(result ? "已保存到相册" : "保存失败"));
        }).start();
    }

    /**
     * The text drawn on its background with padding px on each side; textSize is in sp.
     */
    public static Bitmap createTextAsBitmap(String text, int textSize, int textColor, int bgColor, int padding, String fontFamily) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(SizeUtils.sp2px(textSize));
        paint.setColor(textColor);
        paint.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = (int) Math.ceil(paint.measureText(text)) + 2 * padding;
        // Example: text 100 px wide, with ascent -30, descent 8 and padding 10, gives a bitmap 120
        // by 58.
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * padding;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);
        // The baseline y is padding minus ascent; ascent is negative, so with the numbers above
        // the baseline sits at 40 and the tallest glyphs start right at the top padding.
        canvas.drawText(text, padding, padding - metrics.ascent, paint);
        return bitmap;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return com.blankj.utilcode.util.ImageUtils.drawable2Bitmap(drawable);
    }
}
