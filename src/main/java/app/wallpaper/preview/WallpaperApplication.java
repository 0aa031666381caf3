package app.wallpaper.preview;

import android.app.Application;

import app.ads.ConfigProvider;
import app.ads.SearchConfig;
import app.common.Utils;
import app.core.PrefsManager;
import app.gallery.data.GalleryQuery;
import app.gallery.data.CategoryProvider;
import app.gallery.picker.CategoryCatalog;
import app.ui.resource.StringResources;
import app.wallpaper.fx.FxPlaceholder;
import app.wallpaper.storage.WallpaperStore;

import com.appspot.swisscodemonkeys.image.effects.ImageEffects;
import com.appspot.swisscodemonkeys.wallpaperfx.search.WallpaperFxSearchSuggestProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The wallpaper app: its saved-wallpaper store, the gallery categories and the search
 * suggestions' config.
 */
public class WallpaperApplication extends Application
    implements ConfigProvider, GalleryQuery.Provider, CategoryProvider {

  /** The gallery's categories; the gallery opens the first or, for new users, the second. */
  public static final List<CategoryCatalog.Category> CATEGORIES = Collections.unmodifiableList(Arrays.asList(
      new CategoryCatalog.Category(StringResources.category_latest, "latest"),
      new CategoryCatalog.Category(StringResources.category_recently_popular, "popular"),
      new CategoryCatalog.Category(StringResources.category_nature, "nature"),
      new CategoryCatalog.Category(StringResources.category_landscapes, "landscapes"),
      new CategoryCatalog.Category(StringResources.category_animals, "animals"),
      new CategoryCatalog.Category(StringResources.category_space, "space"),
      new CategoryCatalog.Category(StringResources.category_flowers, "flowers"),
      new CategoryCatalog.Category(StringResources.category_cities, "cities")));

  /** The saved wallpapers, opened in onCreate. */
  public WallpaperStore imageCache;
  /** The size picked images are decoded at. */
  public int thumbnailSize = 1024;
  /** The picked image being viewed and edited, at most thumbnailSize on each side. */
  public final BitmapHolder thumbnailCache = new BitmapHolder(thumbnailSize);
  public final FxPlaceholder settings = new FxPlaceholder();

  @Override
  public void onCreate() {
    super.onCreate();
    // Set first, so that the calls below can reach the context through Utils.
    Utils.context = this;
    // Preferences are loaded before the store is opened and before the effects are initialized.
    PrefsManager.INSTANCE.ensureLoaded();
    imageCache = new WallpaperStore(this);
    // Opened here, before any activity starts, so activities can use imageCache from their own
    // onCreate.
    imageCache.open();
    ImageEffects.init(this);
  }

  @Override
  public FxPlaceholder getSettings() {
    return settings;
  }

  @Override
  public SearchConfig getSearchConfig() {
    // The search suggestions' config comes from the suggest provider.
    return WallpaperFxSearchSuggestProvider.suggestAuthority;
  }

  @Override
  public List<CategoryCatalog.Category> getCategories() {
    // Always the same unmodifiable list; a caller that tries to change it gets an exception.
    return CATEGORIES;
  }
}
