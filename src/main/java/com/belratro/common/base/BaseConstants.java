package com.belratro.common.base;

public class BaseConstants {
    /**
     * The backend's base URL. The system property "app.server.url" points the app at another
     * server, such as the stand-in on this machine.
     */
    public static String getAppServerUrl() {
        // The property is read on every call, so setting it later takes effect from the next call.
        return System.getProperty("app.server.url", "https://api.photo-service.example/");
    }
}
