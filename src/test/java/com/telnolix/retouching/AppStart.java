package com.telnolix.retouching;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start (README): opens the app from its launcher activity as a phone would, follows the
 * screens it opens, prints the one that stays and writes its screenshot to target/screenshots/.
 * The backend stand-in starts first and the app is pointed at it.
 * Not part of the test run; `mvn -q test -Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + Backend.server().url());
        System.out.println("Sign in with any mobile number (11 digits, 1[3-9]...): tap 获取验证码 and the stand-in logs the SMS code.");
        // The launcher activity is looked up as a phone's home screen would; the first match is
        // used.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.telnolix.retouching");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        Intent intent = launcher.setClassName("com.telnolix.retouching", found.get(0).activityInfo.name);
        Activity activity = null;
        // Follows each activity the current one starts until one starts nothing. Idling first lets
        // delayed starts happen.
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Screen opened: " + activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size. Native graphics mode gives it real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screenshots/ if it is not there yet.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
