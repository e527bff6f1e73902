package com.mivorio.dev375438.app352931;

import android.app.Activity;
import android.content.Intent;

/**
 * How the device sets a wallpaper: through the system "set as" chooser, with the wallpaper
 * picker as the fallback when no chooser can be opened.
 */
public final class WallpaperSupport {
    private WallpaperSupport() {
    }

    /** The "set as" chooser is preferred to writing the wallpaper directly. */
    public static boolean prefersSetAs() {
        return true;
    }

    /** Whether an activity handles the system's wallpaper picker intent. */
    public static boolean hasSetAsFallback() {
        return new Intent(Intent.ACTION_SET_WALLPAPER)
                .resolveActivity(MivorioApplication.getAppContext().getPackageManager()) != null;
    }

    public static void showSetAsFallback(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }
}
