package com.telnolix.retouching;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belratro.common.utils.SerializableSpTools;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import standin.BackendStandIn;

/** The backend stand-in the tests share, and a wait for the app's asynchronous work. */
public class Backend {
    private static BackendStandIn server;
    /**
     * Only ever incremented, so numbers are unique within one JVM.
     */
    private static int phones;

    /** A mobile number no test has used yet. */
    public static synchronized String newPhone() {
        // For example, 1 gives "13700000001": 11 digits starting 13, which RegexUtils accepts.
        // Past 9999 the number grows to 12 digits.
        return String.format("1370000%04d", ++phones);
    }

    /** Started once; the app's base URL setting points at it before the app makes its client. */
    public static synchronized BackendStandIn server() throws Exception {
        if (server == null) {
            server = new BackendStandIn();
            server.readyDelay = 50;
            // Must be set before the app builds its HTTP client, so this runs before any activity
            // is created.
            System.setProperty("app.server.url", server.url());
        }
        return server;
    }

    /** Calls the stand-in as a client would; returns the reply's JSON. */
    public static JsonObject call(String path, String json, String token) throws Exception {
        // A missing token is sent as an empty header.
        Request.Builder request = new Request.Builder().url(server().url() + path).header("token", token == null ? "" : token);
        // With a body the request is a POST; without one it stays a GET.
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        return new JsonParser().parse(new OkHttpClient().newCall(request.build()).execute().body().string()).getAsJsonObject();
    }

    /** Signs the phone in through the SMS login, stores the token as the app does and returns it. */
    public static String login(String phone) throws Exception {
        call("request_sms", "{\"phone_number\":\"" + phone + "\",\"sms_type\":1}", null);
        String token = call("login", "{\"login_type\":1,\"phone_number\":\"" + phone + "\",\"auth_code\":\"" + server().smsCode(phone, 1) + "\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
        SerializableSpTools.putToken(token);
        return token;
    }

    /** Uploads a picture to the path as the app's multipart uploads do; returns the reply's JSON. */
    public static JsonObject upload(String path, String part, File picture, String token) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(part, picture.getName(), RequestBody.create(MediaType.parse("image/jpeg"), picture)).build();
        Request request = new Request.Builder().url(server().url() + path).header("token", token).post(body).build();
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /** A small JPEG in the given colour, as a camera would leave one (needs native graphics). */
    public static File picture(File dir, String name, int color) throws Exception {
        return picture(dir, name, 64, 48, color);
    }

    /** A JPEG of the given size in one colour. */
    public static File picture(File dir, String name, int width, int height, int color) throws Exception {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The text of the latest toast, also of one that utilcode's ToastUtils shows with its own view. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // A toast shown with a custom view has no text of its own, so its message view is read
        // instead.
        if (toast == null || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        android.view.View view = toast.getView();
        android.widget.TextView text = view == null ? null : view.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    /** Runs the main looper, its clock keeping pace, until the condition holds; fails after 15 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is wall-clock time, since the looper's clock is simulated.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Advances the simulated clock by 20 ms and runs what is due before the condition is
            // checked.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // The real sleep lets background threads, such as HTTP calls, make progress between
            // rounds.
            Thread.sleep(20);
        }
    }
}
