package com.telnolix.retouching;

import static com.telnolix.retouching.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.belratro.common.entity.CumpressEntity;
import com.belratro.common.entity.UrlEntity;
import com.belratro.common.utils.ImageUtils;
import com.belratro.common.utils.OnclickPaths;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.utils.UploadFaceUtils;
import com.belratro.common.utils.WatermarkHelper;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.google.zxing.BinaryBitmap;
import com.telnolix.retouching.ui.activity.FeedbackActivity;
import com.telnolix.retouching.utils.NetworkImageSaver;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** J26 the common helpers no screen uses: QR code, compression by percentage, watermark, uploads, saving a download. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpersTest {

    @Test
    public void qrCodeDecodesAndCompressionScalesByThePercentage() throws Exception {
        Bitmap code = ImageUtils.createQRCodeBitmap("http://example.com/share/42", 300, 300);
        // The code's pixels are copied out and binarized so ZXing's reader can decode them; the
        // text read back must equal the text encoded.
        int[] pixels = new int[300 * 300];
        code.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
        assertEquals("http://example.com/share/42", new QRCodeReader().decode(binary).getText());

        Context app = RuntimeEnvironment.getApplication();
        File picture = Backend.picture(app.getCacheDir(), "big.jpg", 900, 600, Color.rgb(30, 140, 90));
        // A 900 by 600 picture at 0.4 is saved as 0.4 × 900 = 360 by 0.4 × 600 = 240.
        Bitmap saved = BitmapFactory.decodeFile(ImageUtils.compressAndSaveImageByPercentage(app, picture.getAbsolutePath(), 0.4f));
        assertEquals(360, saved.getWidth());
        assertEquals(240, saved.getHeight());

        File text = new File(app.getCacheDir(), "note.txt");
        Files.write(text.toPath(), "no picture".getBytes());
        // A text file cannot be decoded as a picture, so the helper returns null instead of a
        // path.
        assertNull(ImageUtils.compressAndSaveImageByPercentage(app, text.getAbsolutePath(), 0.4f));
    }

    @Test
    public void uploadsSendEachFileOnceAndEveryReplyReachesTheCaller() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Backend.login(Backend.newPhone());
        SerializableSpTools.putCummpress(GsonUtils.fromJson("{compress_album:100,compress_retouching:100}", CumpressEntity.class));
        String one = Backend.picture(app.getCacheDir(), "one.jpg", Color.RED).getAbsolutePath();
        String two = Backend.picture(app.getCacheDir(), "two.jpg", Color.GREEN).getAbsolutePath();
        String upload = Backend.server().url() + "upload";

        // The progress callback counts reports where current equals total. With two files, 2 means
        // each file's progress reached its end, and a single reply carries two URLs.
        AtomicInteger filesWritten = new AtomicInteger();
        List<List<UrlEntity>> replies = new ArrayList<>();
        UploadFaceUtils.postMultiFile(upload, Arrays.asList(one, two), (isSuccess, urls) -> replies.add(urls), (current, total) -> {
            if (current == total) filesWritten.incrementAndGet();
        });
        waitFor(() -> replies.size() == 1);
        assertEquals(2, replies.get(0).size());
        assertEquals(2, filesWritten.get());

        // The array lets the lambda set the result; null means no reply yet, and this post must
        // report failure.
        Boolean[] posted = new Boolean[1];
        UploadFaceUtils.post_file(upload, Collections.<String, Object>singletonMap("file", new File(one)), (isSuccess, urls) -> posted[0] = isSuccess);
        waitFor(() -> posted[0] != null);
        assertFalse(posted[0]);

        List<String> ids = new ArrayList<>();
        // The paths list holds one picture path and the string "1"; the wait ends once status 0
        // has delivered exactly one path.
        UploadFaceUtils.postMultiFile(app, upload, Arrays.asList(one, "1"), new OnclickPaths() {
            @Override
            public void onPaths(Integer status, List<String> paths) {
                if (status == 0) ids.addAll(paths);
            }

            @Override
            public void onProgress(float progress) {
            }
        });
        waitFor(() -> ids.size() == 1);
    }

    @Test
    public void aDownloadIsSavedOnceAndContentThatIsNoPictureIsAFailure() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String token = Backend.login(Backend.newPhone());
        String banner = Backend.call("carousel", null, token).getAsJsonObject("data").getAsJsonArray("carousel_list").get(0).getAsString();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        // The saved banner must reach the media scanner as a real file with no content resolver
        // insert, so it is written as a file and then scanned.
        NetworkImageSaver.saveNetworkImageToGallery(activity, banner);
        waitFor(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertTrue(new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next()).isFile());
        assertTrue(shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());

        // user_info replies with JSON, not a picture, so saving it must end in the failure toast.
        NetworkImageSaver.saveNetworkImageToGallery(activity, Backend.server().url() + "user_info");
        waitFor(() -> "保存失败".equals(Backend.toast()));
    }

    @Test
    public void watermarkIsBlendedIntoTheBottomRightAndAMissingMarkIsAnError() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String token = Backend.login(Backend.newPhone());
        // The base picture is 200 by 150 blue; the mark is the default 64 by 48 red, added as the
        // album's second photo.
        Backend.upload("upload_album", "file", Backend.picture(app.getCacheDir(), "base.jpg", 200, 150, Color.BLUE), token);
        String albumId = Backend.call("album_list", null, token).getAsJsonObject("data").getAsJsonArray("album_list").get(0).getAsJsonObject().get("album_id").getAsString();
        Backend.upload("album_add_photo?album_id=" + albumId, "file", Backend.picture(app.getCacheDir(), "mark.jpg", Color.RED), token);
        JsonArray photos = Backend.call("album_photo_list?album_id=" + albumId, null, token).getAsJsonObject("data").getAsJsonArray("photo_info_list");
        String base = photos.get(0).getAsJsonObject().get("image_url").getAsString();

        ImageView view = new ImageView(app);
        Bitmap[] applied = new Bitmap[1];
        Exception[] error = new Exception[1];
        WatermarkHelper.OnWatermarkAppliedListener listener = new WatermarkHelper.OnWatermarkAppliedListener() {
            @Override
            public void onWatermarkApplied(Bitmap watermarkedBitmap) {
                applied[0] = watermarkedBitmap;
            }

            @Override
            public void onError(Exception e) {
                error[0] = e;
            }
        };
        WatermarkHelper.addWatermarkToImageAndLoad(app, base, photos.get(1).getAsJsonObject().get("image_url").getAsString(), view, listener);
        waitFor(() -> view.getDrawable() != null);
        // The bitmap passed to the listener must be the very one the ImageView shows.
        assertSame(applied[0], ((BitmapDrawable) view.getDrawable()).getBitmap());
        // (199, 149) is the base's bottom-right pixel, which the mark covers. There, red must rise
        // and blue fall, showing a blend. The top-left pixel (0, 0) must stay close to pure blue.
        int corner = applied[0].getPixel(199, 149), kept = applied[0].getPixel(0, 0);
        assertTrue(Color.red(corner) > 120 && Color.blue(corner) < 140);
        assertTrue(Color.red(kept) < 16 && Color.blue(kept) > 240);
        assertNull(error[0]);

        WatermarkHelper.addWatermarkToImageAndLoad(app, base, Backend.server().url() + "files/none.jpg", view, listener);
        waitFor(() -> error[0] != null);
        assertEquals("Failed to load watermark", error[0].getMessage());
    }
}
