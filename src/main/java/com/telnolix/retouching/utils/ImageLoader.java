/*
 * Supplies images to an XPopup image viewer through Glide: loadImage puts a source into an
 * ImageView at full resolution, and getImageFile fetches it into Glide's cache and returns the
 * file. Private helpers stamp a scaled watermark in the lower right corner of a bitmap, write a
 * bitmap as JPEG, and map a file name to a platform-known extension.
 */
package com.telnolix.retouching.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ImageLoader implements XPopupImageLoader {
    @Override
    public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
        // SIZE_ORIGINAL keeps the source's pixel size instead of fitting the view, so memory use
        // grows with the source image.
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions().override(Target.SIZE_ORIGINAL))
                .into(imageView);
    }


    @Nullable
    @Override
    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
        try {
            // get() blocks the calling thread until the download ends; any failure is printed and
            // null is returned.
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }
    /**
     * The watermark is scaled to 15% of the original width with its aspect ratio kept; e.g. a
     * 1000×800 image with a 200×100 mark gives 150×75, drawn at (850, 725).
     */
    private Bitmap addWatermark(Bitmap originalBitmap, Bitmap watermarkBitmap) {
        // 获取水印图片的原始宽度和高度
        int watermarkWidth = watermarkBitmap.getWidth();
        int watermarkHeight = watermarkBitmap.getHeight();

        // 计算原始宽高比
        float aspectRatio = (float) watermarkWidth / watermarkHeight;

        // 获取原始图片的宽度和高度
        int localOriginalWidth = originalBitmap.getWidth();
        int localOriginalHeight = originalBitmap.getHeight();

        // 计算新的水印图片的宽度（原图宽度的15%）
        int newWatermarkWidth = (int) (localOriginalWidth * 0.15f);
        // 根据原始宽高比计算新的水印图片的高度
        int newWatermarkHeight = (int) (newWatermarkWidth / aspectRatio);

        // 如果计算得到的高度超过了原图高度，则以原图高度的15%为基准重新计算宽度和高度
        if (newWatermarkHeight > localOriginalHeight) {
            // This handles tall marks: a 1000×100 image with a 100×400 mark first gives 150×600,
            // which is too tall, so the mark becomes 15 high and 3 wide.
            newWatermarkHeight = (int) (localOriginalHeight * 0.15f);
            newWatermarkWidth = (int) (newWatermarkHeight * aspectRatio);
        }

        // 创建一个Matrix对象，用于缩放新的水印图片
        Matrix matrix = new Matrix();
        matrix.setScale((float) newWatermarkWidth / watermarkWidth, (float) newWatermarkHeight / watermarkHeight);

        // 使用Matrix对象缩放水印图片
        Bitmap newWatermarkBitmap = Bitmap.createBitmap(watermarkBitmap, 0, 0, watermarkBitmap.getWidth(), watermarkBitmap.getHeight(), matrix, true);

        // 创建一个新的Bitmap，大小和原图一样
        Bitmap resultBitmap = Bitmap.createBitmap(localOriginalWidth, localOriginalHeight, Bitmap.Config.ARGB_8888);

        // 创建一个新的Canvas，并将原图绘制到上面
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(originalBitmap, 0, 0, null);

        // 在这个Canvas上添加新的水印
        canvas.drawBitmap(newWatermarkBitmap, localOriginalWidth - newWatermarkWidth, localOriginalHeight - newWatermarkHeight, null);

        return resultBitmap;
    }

    private void saveToFile(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            // Writes JPEG at quality 80; try-with-resources closes the stream, and errors are only
            // printed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getFileExtension(String fileName) {
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The text after the last dot, or the whole name when there is no dot, is mapped to a MIME
        // type and back, so the result is the platform's registered extension.
        String type = mimeTypeMap.getMimeTypeFromExtension(fileName.substring(fileName.lastIndexOf(".") + 1));
        return mimeTypeMap.getExtensionFromMimeType(type);
    }
}
