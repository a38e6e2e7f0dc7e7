package com.jalmedor.konkanikantaram;

import android.app.Application;

/**
 * The application: a process-wide instance for code without a context (Config, DataStoreManager).
 */
public class AppController extends Application {

    private static AppController instance;
    private boolean isUserUpdated;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null until the application is created.
        instance = this;
    }

    public static AppController getInstance() {
        return instance;
    }

    public void setUserUpdated(boolean userUpdated) {
        isUserUpdated = userUpdated;
    }
}
