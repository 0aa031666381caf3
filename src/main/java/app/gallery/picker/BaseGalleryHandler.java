/*
 * Shared base for gallery item handlers. It keeps the host activity and builds a progress dialog
 * that shows the loading string and cannot be cancelled, for subclasses to show while they work.
 * Selections and activity results are ignored by default; onItemClicked is left to subclasses.
 */
package app.gallery.picker;

import android.app.ProgressDialog;
import android.content.Intent;

import app.core.BaseActivity;
import app.gallery.model.GalleryEntryProto;
import app.ui.resource.StringResources;

public abstract class BaseGalleryHandler implements GalleryCallback {
	
	public final BaseActivity activity;
	public final ProgressDialog progressDialog;
	
	public BaseGalleryHandler(BaseActivity activity) {
		this.activity = activity;
		progressDialog = new ProgressDialog(activity);
		// The user cannot dismiss it, so a subclass has to dismiss it when its work ends.
		progressDialog.setCancelable(false);
		progressDialog.setMessage(activity.getString(StringResources.loading));
	}
	
	@Override
	public void onItemSelected(GalleryEntryProto galleryItem) {
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
}
