/*
 * Two independent image helpers: one shrinks a picture file by a factor and saves it as JPEG in
 * the app's files directory, and the other draws text as a QR code bitmap. The shrink path reads
 * only the bounds first, asks calculateInSampleSize for a power-of-two sample size, decodes at
 * that reduced size, scales exactly to the target and then writes the file.
 */
package com.belratro.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.LogUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * percentage multiplies each side, so 0.5 on a 4000x3000 file targets 2000x1500. Each call
     * writes a new file, and nothing in this class deletes older ones.
     */
    public static String  compressAndSaveImageByPercentage(Context context,String filePath, float percentage) {
        // 读取原始图片
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // 获取原始宽高
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;

        // 计算按比例压缩后的宽高
        int newWidth = (int) (originalWidth * percentage);
        int newHeight = (int) (originalHeight * percentage);

        // 设置压缩选项
        options.inJustDecodeBounds = false;
        // Trace for 4000x3000 at 0.5: the halves are 2000x1500, and sample 1 passes (1500>=1500,
        // 2000>=2000) so it doubles to 2; at 2 the check 750>=1500 fails, so the decode gives
        // 2000x1500.
        options.inSampleSize = calculateInSampleSize(options, newWidth, newHeight);

        // 读取压缩后的图片
        Bitmap compressedBitmap = BitmapFactory.decodeFile(filePath, options);
        if (compressedBitmap == null) {
            return null;
        }

        // 缩放到指定比例
        compressedBitmap = Bitmap.createScaledBitmap(compressedBitmap, newWidth, newHeight, true);

        // 按时间戳保存
        String compressedFilePath = context.getFilesDir() + File.separator + "compressed_" + System.currentTimeMillis() + ".jpg";
        LogUtils.e(filePath, percentage,compressedFilePath);
        try {
            // 保存到本地

            File compressedFile = new File(compressedFilePath);
            FileOutputStream outputStream = new FileOutputStream(compressedFile);
            // The output is always JPEG at quality 80 whatever the input format, so any
            // transparency is lost.
            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();
            outputStream.close();

            // 释放 Bitmap 资源
            if (compressedBitmap != null && !compressedBitmap.isRecycled()) {
                compressedBitmap.recycle();
            }

            return compressedFilePath;
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null when the write fails, as when the file is no picture, so callers must
            // handle a missing path.
            return null;
        }
    }

    /**
     * Returns the largest power of two at which half of each original side, divided by it, still
     * reaches the requested size; it returns 1 when the image is already within both limits.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // 计算最大值的 inSampleSize，这将保证最终图像的宽高都大于或等于所需要的尺寸
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * A black on white QR code of the content, width x height pixels; null if zxing cannot encode it.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
            // Pixels are laid out row by row, so (x, y) sits at index y * width + x, the order
            // Bitmap.createBitmap expects for this stride.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
