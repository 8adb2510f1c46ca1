/*
 * Saves images as files in the shared Pictures directory and then makes the gallery index them.
 * The URL entry points and saveImageToGallery first check WRITE_EXTERNAL_STORAGE; when it is
 * missing they only request it, so nothing is saved and the call must be made again after it is
 * granted. With permission, the URL paths download and decode on a new thread, write a timestamped
 * JPEG through saveBitmapToFile, report on the UI thread, and then index the file by a
 * MediaScannerConnection scan or a scan broadcast chosen by API level. saveBitmapToAlbum skips the
 * permission check and writes a PNG on its own executor, reporting through a main-looper Handler.
 */
package com.telnolix.retouching.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.belratro.common.base.BaseActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkImageSaver {
    /**
     * All three permission checks pass this to requestPermissions, so the activity's permission
     * callback sees the same code whichever save asked.
     */
    private static final int REQUEST_WRITE_PERMISSION = 1000;

    /**
     * Takes a BaseActivity because the download path calls its hide() and showToast().
     */
    public static void saveNetworkImageToGallery(BaseActivity activity, String imageUrl) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_PERMISSION);
        } else {

            downloadAndSaveImage(activity, imageUrl);
        }
    }


    /**
     * Same flow for a plain Activity: results show as toasts, and on API 29 and above it always
     * scans, with no HarmonyOS branch.
     */
    public static void saveNetworkImageToBts(Activity activity, String imageUrl) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_PERMISSION);
        } else {

            downloadAndSaveImageBts(activity, imageUrl);
        }
    }

    /**
     * Unlike the URL paths, this writes the file on the calling thread; only the dialog is moved
     * to the UI thread.
     */
    public static void saveImageToGallery(Activity activity, Bitmap bitmap) {
        // 检查存储权限
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 请求存储权限
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
        } else {
            // 权限已经授予，保存图片
            try {
                // 保存图片到文件
                File pictureFile = saveBitmapToFile(activity, bitmap);
                // saveBitmapToFile either returns a file or throws, so pictureFile is set from
                // here on and the scan step below runs after each successful write.
                LogUtils.e(pictureFile.toString());

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // 弹出提示
                        new AlertDialog.Builder(activity)
                                .setTitle("图片已保存")
                                .setMessage("图片已保存到：" + pictureFile.getAbsolutePath())
                                .setPositiveButton("确定", null)
                                .show();
                    }
                });


                // 图片保存成功，可以通知媒体库扫描
                if (pictureFile != null) {
                    // From API 29 the file written above is scanned into the media store, so the
                    // gallery holds it once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        refreshGalleryAfterSaveImage(activity, pictureFile.getAbsolutePath());
                        LogUtils.e("6666666");
                    } else {
                        LogUtils.e("55555555");
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        // The authority must match a FileProvider in the manifest whose paths
                        // cover the Pictures folder; otherwise getUriForFile throws
                        // IllegalArgumentException, which the IOException catch does not handle.
                        Uri contentUri = FileProvider.getUriForFile(activity, "com.telnolix.retouching.fileprovider", pictureFile);
                        mediaScanIntent.setData(contentUri);
                        // Below API 29 the scan request goes out as a broadcast carrying a content
                        // URI for the file.
                        activity.sendBroadcast(mediaScanIntent);
                    }
                }
            } catch (IOException e) {
                // Covers both a folder that cannot be created and a failed write; no message is
                // shown to the user.
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads on a new thread. Content that does not decode is an IOException, and a failure
     * hides the loading state and says so.
     */
    private static void downloadAndSaveImage(BaseActivity activity, String imageUrl) {
        LogUtils.e(imageUrl);
        // 开启子线程下载图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A malformed URL throws MalformedURLException, which is an IOException, so it
                    // also ends in the failure toast.
                    URL url = new URL(imageUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    // HttpURLConnection throws an IOException here for HTTP error responses, which
                    // takes the same failure path.
                    InputStream input = connection.getInputStream();

                    // 读取图片并转换为Bitmap
                    Bitmap bitmap = BitmapFactory.decodeStream(new BufferedInputStream(input));
                    // The stream is closed and the connection dropped before the null check, so
                    // both are released whether or not decoding worked.
                    input.close();
                    connection.disconnect();
                    if (bitmap == null) {
                        throw new IOException("Not a picture: " + imageUrl);
                    }

                    // 保存图片到文件
                    File pictureFile = saveBitmapToFile(activity, bitmap);
                    LogUtils.e(pictureFile.toString());

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // hide() runs on the UI thread before the dialog, as it does in the
                            // failure path.
                            activity.hide();
                            // 弹出提示
                            new AlertDialog.Builder(activity)
                                    .setTitle("图片已保存")
                                    .setMessage("图片已保存到：" + pictureFile.getAbsolutePath())
                                    .setPositiveButton("确定", null)
                                    .show();
                        }
                    });

                    // 图片保存成功，可以通知媒体库扫描
                    if (pictureFile != null) {
                        // Indexing starts right after the UI work is posted, without waiting for
                        // the dialog.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // On HarmonyOS the scan broadcast is used even on API 29 and above
                            // instead of a media scan.
                            if (isHarmonyOS()) {
                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri contentUri = FileProvider.getUriForFile(activity, "com.telnolix.retouching.fileprovider", pictureFile);
                                mediaScanIntent.setData(contentUri);
                                activity.sendBroadcast(mediaScanIntent);
                            } else {
                                refreshGalleryAfterSaveImage(activity, pictureFile.getAbsolutePath());
                            }
                            LogUtils.e("22222");
                        } else {
                            LogUtils.e("11111");
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri contentUri = FileProvider.getUriForFile(activity, "com.telnolix.retouching.fileprovider", pictureFile);
                            mediaScanIntent.setData(contentUri);
                            activity.sendBroadcast(mediaScanIntent);

                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // Any IOException from the URL, the connection, the decode or the file write
                    // lands here and is reported once.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.hide();
                            activity.showToast("保存失败");
                        }
                    });
                }
            }
        }).start();
    }


    private static void downloadAndSaveImageBts(Activity activity, String imageUrl) {
        LogUtils.e(imageUrl);
        // 开启子线程下载图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(imageUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    InputStream input = connection.getInputStream();

                    // 读取图片并转换为Bitmap
                    Bitmap bitmap = BitmapFactory.decodeStream(new BufferedInputStream(input));
                    input.close();
                    connection.disconnect();
                    if (bitmap == null) {
                        throw new IOException("Not a picture: " + imageUrl);
                    }

                    // 保存图片到文件
                    File pictureFile = saveBitmapToFile(activity, bitmap);
                    LogUtils.e(pictureFile.toString());

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The success toast is posted before indexing starts, so it can show
                            // before the gallery has the file.
                            Toast.makeText(activity, "保存成功", Toast.LENGTH_LONG).show();

                        }
                    });


                    // 图片保存成功，可以通知媒体库扫描
                    if (pictureFile != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                            refreshGalleryAfterSaveImage(activity, pictureFile.getAbsolutePath());

                            LogUtils.e("444444");
                        } else {
                            LogUtils.e("3333333");
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri contentUri = FileProvider.getUriForFile(activity, "com.telnolix.retouching.fileprovider", pictureFile);
                            mediaScanIntent.setData(contentUri);
                            activity.sendBroadcast(mediaScanIntent);

                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // Toasts are posted to the UI thread because this code runs on the download
                    // thread, which has no Looper for Toast.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "保存失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    // 保存图片到文件的辅助方法
    private static File saveBitmapToFile(Activity activity, Bitmap bitmap) throws IOException {
        // Files go to the public Pictures directory, not to app-private storage, so the gallery
        // can index them by path.
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File appDir = new File(picturesDir, "修图APP");
        // exists() is checked first, so an existing folder passes and only a failed creation
        // throws.
        if (!appDir.exists() && !appDir.mkdirs()) {
            throw new IOException("Could not create directory");
        }

        // The millisecond time names each file; two saves in the same millisecond share a name,
        // and the later write replaces the earlier file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File pictureFile = new File(appDir, fileName);

        try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
            // Writes JPEG at quality 90; try-with-resources closes the stream even if compress
            // throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        }

        return pictureFile;
    }


    /**
     * Inserts a JPEG entry under Pictures/YourAppFolder in the primary external MediaStore volume,
     * then writes the saved file into that entry at quality 90. RELATIVE_PATH and
     * VOLUME_EXTERNAL_PRIMARY need API 29 or newer.
     */
    private static void saveImageToMediaStore(Activity activity, File pictureFile) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, pictureFile.getName());
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "Image from network");
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "YourAppFolder");

        Uri collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        Uri imageUri = activity.getContentResolver().insert(collection, contentValues);

        // When insert returns null, the method ends without writing anything.
        if (imageUri != null) {
            try (ParcelFileDescriptor fileDescriptor = activity.getContentResolver().openFileDescriptor(imageUri, "w")) {
                FileOutputStream fileOutputStream = new FileOutputStream(fileDescriptor.getFileDescriptor());
                BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
                // The JPEG already on disk is decoded back to a bitmap and then compressed again
                // into the new entry.
                Bitmap bitmap = BitmapFactory.decodeFile(pictureFile.getAbsolutePath());
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
                // sync forces the written bytes to storage before try-with-resources closes the
                // descriptor.
                fileOutputStream.getFD().sync();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * scanFile returns at once; the listener runs later and only logs, with a null uri when the
     * file was not added.
     */
    private static void refreshGalleryAfterSaveImage(Context context, String imagePath) {
        MediaScannerConnection.scanFile(context, new String[]{imagePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                LogUtils.e("ExternalStorage", "Scanned " + path + ":");
                LogUtils.e("ExternalStorage", "-> uri=" + uri);
            }
        });
    }

    /**
     * Returns true only when the OS version property contains "HarmonyOS"; a missing property or
     * any exception gives false.
     */
    public static boolean isHarmonyOS() {
        try {
            String systemProperty = getSystemProperty("ro.build.version.os");
            if (systemProperty != null && systemProperty.contains("HarmonyOS")) {
                return true;
            }
        } catch (Exception exception) {
        }
        return false;
    }

    /**
     * Reads a system property through reflection on android.os.SystemProperties.get, a static
     * method, hence invoke with a null target; any failure is swallowed and the initial value is
     * returned.
     */
    private static String getSystemProperty(String propName) {
        String property = "";
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class);
            property = (String) method.invoke(null, propName);
            return property;
        } catch (Exception e) {
        }
        return property;
    }


    /**
     * Each call creates a new single-thread executor, which shuts down once its save is done.
     */
    public static void saveBitmapToAlbum(Context context, Bitmap bitmap) {
        // Toasts go through this main-looper Handler so they run on the main thread, whether
        // posted from the executor task or from the scan callback.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A null bitmap is reported, and nothing is written.
                if (bitmap == null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "图片数据不存在！", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }

                // The PNG goes straight into the public Pictures directory, not into the subfolder
                // used by saveBitmapToFile.
                String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                File dir = new File(filePath);
                if (!dir.exists()) {
                    // If the folder cannot be made, createNewFile below throws an IOException and
                    // the permission toast is shown.
                    dir.mkdirs();
                }


                try {
                    String fileName = System.currentTimeMillis() + ".png";
                    File file = new File(filePath, fileName);

                    // A same-named file, possible only for two saves in one millisecond, is
                    // deleted before a new empty one is created.
                    if (file.exists()) {
                        file.delete();
                    }

                    file.createNewFile();

                    FileOutputStream fos = new FileOutputStream(file);
                    // PNG is lossless, so the quality value of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();

                    // The success toast is posted from the scan callback, so it appears once the
                    // scan finishes, whatever the scan result.
                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "已保存到相册！", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // Every IOException in creating or writing the file ends in this toast,
                    // whatever its cause.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "没有保存权限，保存功能无法使用！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        // shutdown neither waits nor cancels: the submitted task still runs, and this method
        // returns at once.
        executor.shutdown();
    }


}
