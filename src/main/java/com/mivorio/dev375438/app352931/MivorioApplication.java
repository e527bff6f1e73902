package com.mivorio.dev375438.app352931;

import android.app.Application;
import android.content.Context;

/**
 * The application; it keeps itself for code that has no context of its own.
 */
public class MivorioApplication extends Application {
    private static MivorioApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getAppContext() {
        return instance;
    }
}
