/*
 * Empty interface; in this code its only use is as a parent of GalleryContract.
 */
package app.gallery.picker;

public interface GalleryMarker {
}
