package app.gallery.picker;

import static app.MainLooper.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import app.gallery.model.GalleryEntryProto;
import app.ui.info.GalleryActivity;
import app.ui.info.PreviewActivity;
import app.ui.resource.ViewIds;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.GalleryService;
import standin.StandInServer;

/** A gallery screen whose handler is ResultHelper: download, preview, then return or stay. */
@RunWith(RobolectricTestRunner.class)
public class ResultHelperTest {

  /** A gallery screen that returns the picked item through ResultHelper. */
  public static class PickScreen extends GalleryActivity {
    @Override
    public GalleryContract createController() {
      // The third argument is the handler under test: after the preview it decides whether the
      // screen returns the picked item or stays open.
      return new GalleryPresenter(this, this, new ResultHelper(this));
    }
  }

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  StandInServer server;

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void previewConfirmReturnsTheDownloadedFileAndCancelStays() throws Exception {
    server = new StandInServer();
    new GalleryService(GalleryService.makeSampleFolder(folder.getRoot(), 3, "latest"), 24).on(server);
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("server_gallery", server.url()).commit();
    PickScreen screen = Robolectric.buildActivity(PickScreen.class).setup().get();
    // Clicking position 0 needs the adapter out of state 3 and holding at least one item.
    waitFor(() -> screen.adapter.state != 3 && screen.adapter.data.itemCount() > 0);

    // A null view and id 0 are enough, because only position 0 is used to pick the first entry.
    screen.grid.getOnItemClickListener().onItemClick(screen.grid, null, 0, 0);
    ShadowActivity shadow = shadowOf(screen);
    // The preview starts only once the item is on disk, so its start is polled for.
    waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
    Intent preview = shadow.getNextStartedActivityForResult().intent;
    assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
    byte[] image = Files.readAllBytes(new File(folder.getRoot(), "latest/latest_01.png").toPath());
    // The preview's data URI names a local file whose bytes must equal the served latest_01.png.
    assertArrayEquals(image, Files.readAllBytes(new File(preview.getData().getPath()).toPath()));

    PreviewActivity cancelled = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
    cancelled.findViewById(ViewIds.cancel).performClick();
    // Robolectric does not pass a result between activities, so each preview's result is handed to
    // the screen by hand.
    shadow.receiveResult(preview, shadowOf(cancelled).getResultCode(), shadowOf(cancelled).getResultIntent());
    assertFalse(screen.isFinishing());

    // This is a second preview from the same intent, because the cancelled one has already
    // finished.
    PreviewActivity confirmed = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
    confirmed.findViewById(ViewIds.ok).performClick();
    assertTrue(confirmed.isFinishing());
    shadow.receiveResult(preview, shadowOf(confirmed).getResultCode(), shadowOf(confirmed).getResultIntent());
    assertTrue(screen.isFinishing());
    assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    Intent result = shadow.getResultIntent();
    assertArrayEquals(image, Files.readAllBytes(new File(result.getData().getPath()).toPath()));
    // The item id is its folder path without the extension.
    assertEquals("latest/latest_01",
        GalleryEntryProto.parseFrom(result.getByteArrayExtra("extra_gallery_item")).id);
  }
}
