package com.bridenix.shilongfire.utility;

import android.app.Application;
import android.content.Context;

/**
 * The application. It keeps the one instance so that code without a Context of its own, such as
 * ApiClient's header interceptor, can reach the app's context.
 */
public class App extends Application {

    private static App instance;

    /**
     * Set once the dashboard's mobile popup has been claimed in this process.
     */
    private boolean mobilePopupShown;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * Answers whether the popup was already shown since the app started, and counts this call as
     * showing it, so Home shows the popup once per start however often the dashboard reloads.
     */
    public boolean isMobilePopupShown() {
        boolean shown = mobilePopupShown;
        mobilePopupShown = true;
        return shown;
    }
}
