package app.wallpaper.preview;

import app.core.PrefEditor;
import app.core.PrefsManager;

/**
 * The application of every Robolectric test (Robolectric takes "Test" + the manifest's application
 * class when there is one): the update check that each screen starts (server_ping) goes to this
 * machine, not to the host the code names. Tests that serve the update feed point it at their
 * stand-in server.
 */
public class TestWallpaperApplication extends WallpaperApplication {
  @Override
  public void onCreate() {
    // The parent's start-up runs first, so the value written below replaces any ping address set
    // during it.
    super.onCreate();
    // Written to the shared preference store so every screen's update check reads this loopback
    // address.
    new PrefEditor(PrefsManager.INSTANCE.getStore()).putString("server_ping", "http://127.0.0.1:9").commit();
  }
}
