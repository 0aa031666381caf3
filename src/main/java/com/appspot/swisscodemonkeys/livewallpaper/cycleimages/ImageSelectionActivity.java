package com.appspot.swisscodemonkeys.livewallpaper.cycleimages;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import app.core.BaseActivity;
import app.ids.LayoutIds;
import app.livewallpaper.cycleimages.ImageSource;
import app.livewallpaper.cycleimages.ImageSource.ImageSourceMode;
import app.livewallpaper.cycleimages.ThumbnailAdapter;
import app.res.drawable.ViewIds;

import java.util.ArrayList;

/**
 * The custom-image picker of the live wallpaper: a grid of the media store's images in which a tap
 * selects or deselects one. OK returns the selected paths, ";"-joined, in SELECTED_IMAGES.
 */
public class ImageSelectionActivity extends BaseActivity {
  public static final String SELECTED_IMAGES = "scm.ImageSelectionActivity.SELECTED_IMAGES";

  public ThumbnailAdapter adapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.image_selection_activity);

    ImageSource source = ImageSource.getInstance(this);
    // Starts with no cursor; the query below supplies it.
    adapter = new ThumbnailAdapter(this, null, 0);
    // The custom mode's selection is the size filter alone; column 1 of the projection is the path.
    ImageSource.SelectionBuilder selection = source.createSelection(ImageSourceMode.MODE_CUSTOM_IMAGES);
    adapter.changeCursor(getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        ImageSource.PROJECTION, selection.selection.toString(), selection.args.toArray(new String[0]),
        null));
    // Earlier picks start selected only when custom mode is the active one; otherwise no image
    // starts selected.
    if (source.getMode() == ImageSourceMode.MODE_CUSTOM_IMAGES) {
      adapter.selectedPaths.addAll(source.getSavedPaths());
    }

    GridView grid = findViewById(ViewIds.image_grid);
    grid.setAdapter(adapter);
    grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = ((Cursor) adapter.getItem(position)).getString(1);
        // remove returns false when the path was not selected, so a tap toggles it. Only the
        // tapped cell's overlay is updated.
        if (!adapter.selectedPaths.remove(path)) {
          adapter.selectedPaths.add(path);
        }
        ((ThumbnailAdapter.ViewHolder) view.getTag()).overlay.setVisibility(
            adapter.selectedPaths.contains(path) ? View.VISIBLE : View.GONE);
      }
    });

    findViewById(ViewIds.ok).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The selected paths are copied into a list and joined with ";".
        setResult(RESULT_OK, new Intent().putExtra(SELECTED_IMAGES,
            ImageSource.join(new ArrayList<String>(adapter.getSelectedPaths()))));
        finish();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // changeCursor closes the old cursor, so the query's cursor is closed with the screen.
    adapter.changeCursor(null);
  }
}
