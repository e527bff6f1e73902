/*
 * Stand-in for the Android 16 platform class of this name, on the test class path only.
 * Robolectric 4.18.1's WallpaperManager shadow names it in its members, and the SDK 35 android-all
 * jar lacks it, so without it WallpaperManager cannot load under Robolectric. Nothing here uses it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
