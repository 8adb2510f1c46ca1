package com.telnolix.retouching;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import standin.BackendStandIn;

/** The backend stand-in the tests share, and a wait for the app's asynchronous work. */
public class Backend {
    private static BackendStandIn server;

    /** Started once; the app's base URL setting points at it before the app makes its client. */
    public static synchronized BackendStandIn server() throws Exception {
        if (server == null) {
            server = new BackendStandIn();
            server.readyDelay = 50;
            System.setProperty("app.server.url", server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }
}
