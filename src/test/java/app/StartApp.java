package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import standin.GalleryService;
import standin.StandInServer;
import standin.UpdateFeed;

/**
 * The app's start (README): starts the stand-in servers on a folder of sample images, points the
 * app's server settings at them, launches the launcher activity, prints what the screen shows and
 * saves it as target/start-screen.png. Run with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    File images = GalleryService.makeSampleFolder(Files.createTempDirectory("gallery").toFile(), 15,
        "latest", "popular", "nature", "landscapes", "animals", "space", "flowers", "cities");
    try (StandInServer server = new StandInServer()) {
      new GalleryService(images, 12).on(server);
      server.handle("/", new UpdateFeed());
      // Written with commit so the value is stored before the activity starts. The gallery address
      // goes into the default preferences.
      PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
          .putString("server_gallery", server.url())
          .commit();
      // server_ping goes into PrefsManager's store, not the default preferences.
      app.core.PrefEditor settings = new app.core.PrefEditor(app.core.PrefsManager.INSTANCE.getStore());
      settings.putString("server_ping", server.url());
      settings.commit();

      // Takes the manifest's launcher activity, so the run follows whatever class the manifest
      // names.
      Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
          .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
      @SuppressWarnings("unchecked")
      Class<? extends Activity> launcher =
          (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
      // Passing the launch intent gives the activity the same intent as a real launch.
      Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
      View root = activity.getWindow().getDecorView();
      // Lets the first page and its thumbnails arrive from the stand-in.
      for (int i = 0; i < 100; i++) {
        // About 3 s of wall time in all. The clock is not moved, so delayed main-thread tasks stay
        // pending.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(30);
      }

      System.out.println("Screen of " + launcher.getName() + ":");
      print(root, "  ");
      // The root must be laid out by now, since a zero width or height makes createBitmap throw.
      // Real pixels need the class's NATIVE graphics mode.
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      // The path is relative to the working directory, and the target folder must already exist.
      File png = new File("target/start-screen.png");
      try (OutputStream out = new FileOutputStream(png)) {
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Saved " + png.getAbsolutePath());
    }
  }

  /** The visible texts, and the number of cells of each list or grid. */
  static void print(View view, String indent) {
    // A hidden or gone view is skipped with all its children.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(indent + ((TextView) view).getText());
    }
    if (view instanceof AbsListView) {
      // getCount is the adapter's item count, not only the cells on screen.
      System.out.println(indent + view.getClass().getSimpleName() + " with "
          + ((AbsListView) view).getCount() + " cells:");
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
