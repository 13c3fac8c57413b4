package com.calrivo.tinybox.countdown.app;

import android.app.Application;

/**
 * Application class, persistent across components
 */
public class AppMe extends Application {
    @Override
    public void onCreate() {
        // Adds nothing beyond the default Application startup.
        super.onCreate();
    }
}
