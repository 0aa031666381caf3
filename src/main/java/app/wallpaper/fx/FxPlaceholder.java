/*
 * Implements GalleryQuery.Settings without adding any members.
 */
package app.wallpaper.fx;

public class FxPlaceholder implements app.gallery.data.GalleryQuery.Settings {
}
