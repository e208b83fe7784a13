package android.app.wallpaper;

/**
 * Host gap, not app code: Robolectric 4.18.1's wallpaper shadow refers to this SDK 36 class, so
 * WallpaperManager fails on sdk 35 with NoClassDefFoundError unless a class of this name exists.
 */
public class WallpaperDescription {
}
