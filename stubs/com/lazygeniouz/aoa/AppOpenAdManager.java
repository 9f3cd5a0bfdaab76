/*
 * Stand-in for the app-open ad library, which is not served here. Its ads come from the ad
 * stand-in, whose loads never fill, so nothing is ever shown.
 */
package com.lazygeniouz.aoa;

import android.app.Application;

import appopen.AppOpenConfig;

public class AppOpenAdManager {
    private final AppOpenConfig config;
    private boolean disabled;

    private AppOpenAdManager(AppOpenConfig config) {
        this.config = config;
    }

    /**
     * Builds the manager for the application.
     */
    public static AppOpenAdManager get(Application application, AppOpenConfig config) {
        return new AppOpenAdManager(config);
    }

    /**
     * Turns the manager off for good.
     */
    public void disable() {
        disabled = true;
    }
}
