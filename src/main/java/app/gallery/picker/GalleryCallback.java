/*
 * Receives gallery events: a selected entry, a forwarded activity result, and a click on an entry.
 */
package app.gallery.picker;

import android.content.Intent;

import app.gallery.model.GalleryEntryProto;

public interface GalleryCallback {
	
	void onItemSelected(GalleryEntryProto galleryItem);
	
	void onActivityResult(int requestCode, int resultCode, Intent data);
	
	void onItemClicked(GalleryEntryProto item);
	
}
