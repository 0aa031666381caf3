package app.ui.info;

import static app.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.ads.SearchSuggestionsProvider;
import app.gallery.model.GalleryEntryProto;
import app.gallery.picker.GalleryPresenter;
import app.ui.resource.ViewIds;

import com.appspot.swisscodemonkeys.wallpaper.Preferences;
import com.appspot.swisscodemonkeys.wallpaper.ShowFavoritesActivity;
import com.appspot.swisscodemonkeys.wallpaper.WallpaperGalleryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


import standin.GalleryService;
import standin.StandInServer;

/** The launcher's gallery screen against the stand-in gallery service: browse, paging, retry, search, info. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  StandInServer server;
  GalleryService gallery;
  ActivityController<WallpaperGalleryActivity> controller;
  WallpaperGalleryActivity screen;

  @Before
  public void setUp() throws Exception {
    server = new StandInServer();
    gallery = new GalleryService(
        GalleryService.makeSampleFolder(folder.getRoot(), 30, "latest", "popular", "nature"), 24).on(server);
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("server_gallery", server.url()).commit();
    controller = Robolectric.buildActivity(WallpaperGalleryActivity.class).setup();
    screen = controller.get();
    // Every test starts after the adapter has left state 3.
    waitFor(() -> screen.adapter.state != 3);
  }

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void showsCategoriesAndPagesOfTheDefaultCategory() throws Exception {
    assertEquals(8, screen.categoryAdapter.getCount());
    assertEquals("Popular", screen.categoryAdapter.getItem(1));
    // Robolectric's install time is 0, so the first category (not the new users' one) opens.
    assertEquals(24, screen.adapter.data.itemCount());
    assertEquals("Latest 1", ((GalleryEntryProto) screen.grid.getAdapter().getItem(0)).title);

    // Selecting 23, the last row of the first page, loads the remaining 6 to make 30.
    screen.grid.setSelection(23);
    waitFor(() -> screen.adapter.data.itemCount() == 30 && screen.adapter.state == 1);
    assertEquals("latest/latest_30", ((GalleryEntryProto) screen.adapter.getItem(29)).id);
  }

  @Test
  public void menuOpensPreferencesAndSavedWallpapers() {
    shadowOf(screen).clickMenuItem(WallpaperGalleryActivity.PREFERENCES_MENU_ID);
    assertEquals(Preferences.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    shadowOf(screen).clickMenuItem(WallpaperGalleryActivity.SAVED_WALLPAPERS_MENU_ID);
    assertEquals(ShowFavoritesActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }

  /** Native graphics measure the text as a device does. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void failedPageShowsRetryAndRetryLoadsIt() throws Exception {
    // Only the next request fails, so the retry succeeds.
    gallery.failNext.set(1);
    ((GalleryPresenter) screen.controller).browseCategory(2);
    waitFor(() -> screen.adapter.state == 2);
    // A failed page leaves a single row, the one holding the retry button.
    assertEquals(1, screen.grid.getAdapter().getCount());
    View retry = screen.grid.getChildAt(0).findViewById(ViewIds.retry_button);
    // A width above 0 shows that the button was laid out, which needs native graphics.
    assertTrue(retry.getWidth() > 0);

    retry.performClick();
    waitFor(() -> screen.adapter.data.itemCount() == 24);
    assertEquals("Nature 1", ((GalleryEntryProto) screen.adapter.getItem(0)).title);
  }

  @Test
  public void searchShowsMatchesAndIsSuggestedLater() throws Exception {
    controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "sunset"));
    waitFor(() -> screen.adapter.state != 3);
    assertEquals(24, screen.adapter.data.itemCount());
    for (GalleryEntryProto entry : screen.adapter.data.items) {
      // Every match has a number n with n % 3 == 1, for example latest_01 or latest_04.
      assertTrue(entry.id, Integer.parseInt(entry.id.replaceAll(".*_", "")) % 3 == 1);
    }

    Uri suggestions = Uri.parse("content://zalnonex.backgrounds.SuggestionProvider/search_suggest_query");
    // The query is saved as a suggestion after the search, so it is polled for.
    waitFor(() -> {
      try (Cursor cursor = screen.getContentResolver().query(suggestions, null, null, new String[] {"sun"}, null)) {
        return cursor.moveToFirst() && "sunset".equals(
            cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_QUERY)));
      }
    });
  }

  /** A suggestions provider that passes its own authority, through the no-argument constructor. */
  public static class OwnSuggestions extends SearchSuggestionsProvider {
    public OwnSuggestions() {
      // The provider sets its authority in its own constructor, as the platform creates it with no
      // arguments.
      setupSuggestions("own.suggestions", DATABASE_MODE_QUERIES);
    }
  }

  @Test
  public void suggestionsProviderMaySetItselfUp() {
    Robolectric.setupContentProvider(OwnSuggestions.class, "own.suggestions");
    try (Cursor cursor = screen.getContentResolver().query(Uri.parse(
        "content://own.suggestions/search_suggest_query"), null, null, new String[] {"se"}, null)) {
      // Nothing was saved under this authority, so the query returns an empty cursor rather than
      // failing.
      assertEquals(0, cursor.getCount());
    }
  }

  @Test
  public void infoDialogShowsTitleCreatorLicenseAndReports() throws Exception {
    screen.grid.getOnItemLongClickListener().onItemLongClick(screen.grid, screen.grid.getChildAt(0), 0, 3);
    // The dialog is shown only once the main looper runs.
    shadowOf(Looper.getMainLooper()).idle();
    Dialog info = ShadowDialog.getLatestDialog();
    assertEquals("Latest 1", ((TextView) info.findViewById(ViewIds.title)).getText().toString());
    assertEquals("Photographer A", ((TextView) info.findViewById(ViewIds.creator)).getText().toString());
    assertEquals("Creative Commons Attribution", ((TextView) info.findViewById(ViewIds.license)).getText().toString());

    info.findViewById(ViewIds.flagButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog report = ShadowDialog.getLatestDialog();
    RadioGroup reasons = report.findViewById(ViewIds.reason);
    // The report sent is the item id and the index of the chosen reason, here 3.
    reasons.getChildAt(3).performClick();
    report.findViewById(ViewIds.ok).performClick();
    waitFor(() -> gallery.flags.contains("latest/latest_01 3"));
  }

}
