// Stand-in for the host (tests only): Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36
// class in its method signatures, and the SDK 35 android-all jar lacks it, so WallpaperManager could
// not be loaded at all. An empty class lets the shadow load; no SDK 35 code calls it.
package android.app.wallpaper;

/**
 * Name and package must match what the shadow names.
 */
public final class WallpaperDescription {
}
