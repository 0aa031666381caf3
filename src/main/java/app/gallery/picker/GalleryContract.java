/*
 * Joins the marker, category catalog and callback interfaces into the one type that
 * GalleryPresenter implements.
 */
package app.gallery.picker;

public interface GalleryContract extends GalleryMarker, CategoryCatalog, GalleryCallback {
}
