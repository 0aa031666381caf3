package com.appspot.swisscodemonkeys.wallpaperfx;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import app.core.BackgroundTask;
import app.core.BaseActivity;
import app.drawable.Ticker;
import app.res.drawable.StringIds;
import app.res.drawable.ViewIds;
import app.ui.info.Toasts;
import app.wallpaper.fx.FxWallpaperPresenter;
import app.wallpaper.fx.gallery.proto.WallpaperItem;
import app.wallpaper.fx.res.R;
import app.wallpaper.preview.WallpaperDetailsView;
import app.wallpaper.preview.WallpaperDownloadTask;
import app.wallpaper.preview.WallpaperUtils;
import com.appspot.swisscodemonkeys.effects.view.ImageEffectActivity;
import protobuf.lite.InvalidProtocolBufferException;
import wallpaper.effects.EffectsPreviewController;

import java.io.IOException;

/**
 * The details screen of a picked or saved wallpaper (extra "data": WallpaperItem bytes): the image
 * held in the app's BitmapHolder, the effects strip, and buttons to set it as wallpaper and to add
 * it to or remove it from the favorites.
 */
public class WallpaperFxDetailsActivity extends BaseActivity
    implements WallpaperDetailsView, EffectsPreviewController.PreviewHost, Ticker.TickListener {

  public ImageView imageView;
  /** The effects strip's preview is the screen's image itself. */
  public ImageView previewImageView;
  public Gallery effectsGallery;
  public Button setWallpaperButton;
  public Button favoriteButton;
  public FxWallpaperPresenter presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.wallpaper_details);
    imageView = findViewById(ViewIds.imageView);
    // The effects preview draws into this same view, so both fields must refer to one ImageView.
    previewImageView = imageView;
    effectsGallery = findViewById(ViewIds.effectsGallery);
    setWallpaperButton = findViewById(ViewIds.set_wallpaper);
    favoriteButton = findViewById(ViewIds.favorite);

    presenter = new FxWallpaperPresenter(this, this, this);
    try {
      // A "data" extra that doesn't parse fails onCreate with a RuntimeException, since everything
      // below needs the item.
      presenter.wallpaperItem = WallpaperItem.parseFrom(getIntent().getByteArrayExtra("data"));
    } catch (InvalidProtocolBufferException e) {
      throw new RuntimeException(e);
    }
    // May be null, and toggleFavorite treats a missing record as not a favorite.
    presenter.wallpaperData = presenter.store.findByWallpaperId(presenter.wallpaperItem.getDetails().id);
    presenter.autoFavorite = PreferenceManager.getDefaultSharedPreferences(this)
        .getBoolean(getString(StringIds.pref_key_auto_favorite), false);
    // Back from the preview with the new wallpaper kept: its saved file becomes a favorite.
    Uri savedUri = getIntent().getParcelableExtra("EXTRA_WALLPAPER_URI");
    // Both extras are needed, so a URI that comes without EXTRA_AUTO_FAVORITE is not recorded.
    if (savedUri != null && getIntent().getBooleanExtra("EXTRA_AUTO_FAVORITE", false)) {
      presenter.updateFromUri(savedUri);
    }

    setWallpaperButton.setOnClickListener(view -> setWallpaper());
    favoriteButton.setOnClickListener(view -> toggleFavorite());
    // An effect of the strip opens the editor on the held image's layer (BitmapHolder's "bitmap").
    effectsGallery.setOnItemClickListener((parent, view, position, id) -> ImageEffectActivity.launch(
        this, presenter.effectsPreview.effects.get(position), "bitmap"));
    // An effect applied elsewhere to the held image updates it through the Ticker.
    Ticker.instance.listeners.add(this);
    // Called once directly so that an image already held shows before the first tick.
    onTick();
    presenter.updateMenuState();
  }

  @Override
  public void onDestroy() {
    // Removing the listener here keeps the shared Ticker from calling into, and holding on to, a
    // destroyed activity.
    Ticker.instance.listeners.remove(this);
    super.onDestroy();
  }

  /** The editor updates the held image itself (see onTick); only its out-of-memory end is told. */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == ImageEffectActivity.activityRequestCode && resultCode == RESULT_FIRST_USER) {
      Toasts.showOutOfMemory(this);
    }
  }

  @Override
  public void onTick() {
    Bitmap bitmap = presenter.bitmapCache.getCurrentBitmap();
    // While no image is held, the current preview stays as it is.
    if (bitmap != null) {
      presenter.setPreviewBitmap(bitmap);
    }
  }

  /** Saves the image, then sets it and shows the preview (WallpaperDownloadTask). */
  public void setWallpaper() {
    helper.showDialog(presenter.progressDialog);
    new WallpaperDownloadTask(presenter, presenter.progressDialog)
        .executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR);
  }

  /**
   * A new favorite gets its image saved with it (off the UI thread), then recorded as the
   * auto_favorite path does (updateFromUri).
   */
  public void toggleFavorite() {
    boolean favorite = presenter.wallpaperData != null && presenter.wallpaperData.favorite;
    if (favorite) {
      // Removing a favorite needs no file work, so it happens on the UI thread and the method ends
      // here.
      presenter.saveWallpaperState(false, false);
      presenter.updateMenuState();
      return;
    }
    // The file save runs in doInBackground, and the presenter is touched only in onPostExecute.
    new BackgroundTask<Void, Void, Uri>() {
      @Override
      public Uri doInBackground(Void... params) {
        try {
          return WallpaperUtils.saveBitmap(WallpaperFxDetailsActivity.this,
              presenter.wallpaperItem.getDetails().fileName, presenter.bitmapCache.getCurrentBitmap());
        } catch (IOException e) {
          // A failed save gives null, which onPostExecute reports as a storage problem.
          return null;
        }
      }

      @Override
      public void onPostExecute(Uri saved) {
        if (saved != null) {
          presenter.updateFromUri(saved);
        } else {
          Toasts.showSdCardProblem(WallpaperFxDetailsActivity.this);
        }
        // Runs on both outcomes, so the button shows the stored state even after a failed save.
        presenter.updateMenuState();
      }
    }.executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR);
  }

  public void setDownloadState(boolean enabled, DownloadState state) {
    // Only enabled is used, and state has no effect on this screen.
    setWallpaperButton.setEnabled(enabled);
  }

  public void setFavoriteAction(boolean enabled, FavoriteAction action) {
    favoriteButton.setEnabled(enabled);
    favoriteButton.setText(action == FavoriteAction.ADD_TO_FAVORITES
        ? R.string.add_to_favorites : R.string.remove_from_favorites);
  }
}
