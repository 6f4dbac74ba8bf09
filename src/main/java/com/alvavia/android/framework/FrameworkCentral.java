package com.alvavia.android.framework;

import android.app.Application;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * The application (named in the manifest): it keeps the process's Application for code that runs
 * without an Activity, and the framework's settings such as the push token.
 */
public class FrameworkCentral extends Application {
    private static Application application;
    private static final Settings settings = new Settings();

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static Application getApplication() {
        return application;
    }

    public static Settings getSettings() {
        return settings;
    }

    /**
     * Registers with the push service (blocking; call it off the UI thread) and keeps the token in
     * getSettings(). The sender id is the string resource "gcm_sender_id".
     */
    public static void registerGcm() throws IOException {
        int senderRes = application.getResources().getIdentifier("gcm_sender_id", "string", application.getPackageName());
        String token = GoogleCloudMessaging.getInstance(application).register(application.getString(senderRes));
        if (token == null || token.length() == 0) {
            throw new IOException("no push token");
        }
        settings.gcmToken = token;
    }

    /**
     * The framework's settings.
     */
    public static class Settings {
        private volatile String gcmToken;

        /**
         * The push token from the last registerGcm(), or null.
         */
        public String getGcmToken() {
            return gcmToken;
        }
    }
}
