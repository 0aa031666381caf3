/*
 * Adapts gallery entries into a paged list. It starts with an empty ItemList and keeps the
 * thumbnail size and the marker it was given. It shows the loading layout while a page is pending,
 * and reports any load failure with a long toast.
 */
package app.ui.info;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.resource.LayoutResources;
import app.ui.resource.StringResources;
import app.gallery.picker.GalleryMarker;
import app.gallery.model.GalleryEntryProto;

import app.ui.ItemList;
import app.ui.PagedAdapter;

public class WallpaperLoader extends PagedAdapter<GalleryEntryProto> {

  public static class ViewHolder {
    public ImageView imageView;
  }

  public int thumbWidth;
  public int thumbHeight;
  public GalleryMarker presenter;
  /** Grid columns and the spacing between cells, for the cell padding. */
  public int columns = 1;
  public int spacing;

  public WallpaperLoader(final Activity activity, final GalleryMarker source, int thumbWidth, int thumbHeight) {
    super(activity, new ItemList<GalleryEntryProto>());
    this.presenter = source;
    this.thumbWidth = thumbWidth;
    this.thumbHeight = thumbHeight;
    loadingLayoutId = LayoutResources.loading;

    errorListener = context ->
        Toast.makeText(context, StringResources.loading_error, Toast.LENGTH_LONG).show();
  }

  /**
   * Retrying asks for the next page again and ignores the clicked view.
   */
  public void onRetryClick(View view) {
    loadNextPage();
  }

}
