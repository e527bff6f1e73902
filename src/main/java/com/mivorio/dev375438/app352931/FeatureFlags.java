package com.mivorio.dev375438.app352931;

/**
 * The app's build-time switches.
 */
public final class FeatureFlags {
    private static final boolean WALLPAPER_DISABLED = false;

    private FeatureFlags() {
    }

    /** Whether the screens hide their "set as wallpaper" actions. */
    public static boolean isWallpaperDisabled() {
        return WALLPAPER_DISABLED;
    }
}
