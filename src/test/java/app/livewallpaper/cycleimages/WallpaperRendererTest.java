package app.livewallpaper.cycleimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;

import app.livewallpaper.cycleimages.ImageSource.ImageSourceMode;
import app.render.Texture;

import com.appspot.swisscodemonkeys.livewallpaper.cycleimages.CycleImagesWallpaperService;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live wallpaper's renderer: the images it picks per mode, its cached list, the no-permission hint, the engine's pan. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperRendererTest {
  Application app;
  FakeMediaStore media;
  final List<String> calls = new ArrayList<>();
  int textureIds;

  /** A GL10 that names each call and hands out texture ids; nothing draws under Robolectric. */
  final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
      (proxy, method, args) -> {
        // glGenTextures(n, textures, offset) gets one id written at the offset, numbered 1, 2, 3
        // and so on per call.
        if (method.getName().equals("glGenTextures")) {
          ((int[]) args[1])[(Integer) args[2]] = ++textureIds;
        }
        calls.add(method.getName() + Arrays.toString(args));
        // A null return for an int method would fail on unboxing, so int methods get 0 and the
        // rest get null.
        return method.getReturnType() == int.class ? 0 : null;
      });

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // The singleton is cleared so a mode set by an earlier test does not carry over.
    ImageSource.instance = null;
    media = FakeMediaStore.register();
  }

  static Set<String> set(String... paths) {
    return new HashSet<>(Arrays.asList(paths));
  }

  Set<String> shown(WallpaperRenderer renderer, ImageSourceMode mode, String paths) {
    ImageSource.getInstance(app).setMode(mode, paths);
    renderer.refreshImage();
    // This is a copy, so later refreshes cannot change a set already returned.
    return new HashSet<>(renderer.imagePaths);
  }

  void startSurface(WallpaperRenderer renderer) {
    // 480 by 800 is the size the hint-fitting numbers below are worked from.
    renderer.width = 480;
    renderer.height = 800;
    renderer.onSurfaceCreated(gl, null);
    renderer.onSurfaceChanged(gl, 480, 800);
  }

  /** Draws frames until a decoded bitmap has gone up as a texture. */
  Texture drawUntilShown(WallpaperRenderer renderer) throws InterruptedException {
    // Up to 500 frames 10 ms apart gives the decode about 5 seconds.
    for (int i = 0; i < 500 && renderer.imageRenderer.current == null; i++) {
      renderer.onDrawFrame(gl);
      Thread.sleep(10);
    }
    // This throws NullPointerException if nothing was shown in that time.
    return renderer.imageRenderer.current.texture;
  }

  @Test
  public void picksTheImagesOfTheSourceModeAndShowsOne() throws Exception {
    // Without this grant the renderer shows the settings hint instead of images.
    shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
    File folder = new File(app.getFilesDir(), "Wallpapers");
    folder.mkdirs();
    File photo = new File(folder, "w.png");
    ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
    String w = photo.getAbsolutePath();
    String c = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera/c.jpg";
    // This path lies outside both folders, so only the all-images mode picks it.
    String o = "/storage/other/o.jpg";
    media.add(w, 300, 200);
    media.add(c, 400, 400);
    media.add(o, 640, 480);
    // small.jpg is in the folder's rows but in none of the expected sets.
    media.add(folder + "/small.jpg", 100, 300);

    // The manifest's default mode is the "Wallpapers" folder; its one photo is decoded and shown.
    WallpaperRenderer renderer = new WallpaperRenderer(app);
    startSurface(renderer);
    Texture texture = drawUntilShown(renderer);
    assertEquals(set(w), new HashSet<>(renderer.imagePaths));
    assertEquals(300, texture.width, 0);
    assertEquals(200, texture.height, 0);

    assertEquals(set(c), shown(renderer, ImageSourceMode.MODE_CAMERA_FOLDER, ""));
    assertEquals(set(w, c), shown(renderer, ImageSourceMode.MODE_DEFAULT_AND_CAMERA_FOLDER, ""));
    assertEquals(set(w, c, o), shown(renderer, ImageSourceMode.MODE_ALL_IMAGES, ""));
    // Custom paths are split on ';' and kept even when the store has no row for them, like /y.jpg.
    assertEquals(set(o, "/y.jpg"), shown(renderer, ImageSourceMode.MODE_CUSTOM_IMAGES, o + ";/y.jpg"));
    // A custom pick of nothing falls back to every image, as an empty folder does.
    assertEquals(set(w, c, o), shown(renderer, ImageSourceMode.MODE_CUSTOM_IMAGES, ""));
    media.db.delete("images", "_data = ?", new String[] {c});
    // With the camera folder now empty, this mode also falls back to every image.
    assertEquals(set(w, o), shown(renderer, ImageSourceMode.MODE_CAMERA_FOLDER, ""));
  }

  @Test
  public void theListIsQueriedAgainOnlyWhenTheSourceChanges() {
    shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
    media.add("/a.jpg", 800, 600);
    WallpaperRenderer renderer = new WallpaperRenderer(app);
    assertEquals(set("/a.jpg"), shown(renderer, ImageSourceMode.MODE_ALL_IMAGES, ""));

    media.add("/b.jpg", 800, 600);
    renderer.refreshImage();
    // Without a new setMode the cached list is kept, so /b.jpg is not seen.
    assertEquals(set("/a.jpg"), new HashSet<>(renderer.imagePaths));
    // Setting the mode again, even to the same value, queries the store afresh.
    assertEquals(set("/a.jpg", "/b.jpg"), shown(renderer, ImageSourceMode.MODE_ALL_IMAGES, ""));
  }

  @Test
  public void withoutPermissionItShowsTheSettingsHintFittedToTheSurface() throws Exception {
    media.add("/a.jpg", 800, 600);
    WallpaperRenderer renderer = new WallpaperRenderer(app);
    startSurface(renderer);
    Texture texture = drawUntilShown(renderer);
    // A null list, not an empty one, marks the missing permission.
    assertNull(renderer.imagePaths);
    assertEquals(512, texture.width, 0);
    assertEquals(128, texture.height, 0);

    calls.clear();
    renderer.onDrawFrame(gl);
    // The background spans the surface; the 4:1 hint is fitted to the screen's width, centred.
    assertTrue(calls.toString(), calls.contains("glScalef[480.0, 800.0, 1.0]"));
    // The fitted hint is 128 * 0.9375 = 120 tall, so it starts at (800 - 120) / 2 = 340.
    assertTrue(calls.toString(), calls.contains("glTranslatef[0.0, 340.0, 0.0]"));
    // 480 / 512 = 0.9375 fits the 512-wide hint to the surface width.
    assertTrue(calls.toString(), calls.contains("glScalef[0.9375, 0.9375, 1.0]"));
  }

  /** The home screen's offsets, as the system hands them to the wallpaper's engine, pan the image. */
  @Test
  public void theEnginePansTheImageWithTheHomeScreenOffsets() throws Exception {
    CycleImagesWallpaperService.GlEngine engine = (CycleImagesWallpaperService.GlEngine)
        Robolectric.setupService(CycleImagesWallpaperService.class).onCreateEngine();
    engine.onCreate(engine.getSurfaceHolder());
    startSurface(engine.renderer);
    drawUntilShown(engine.renderer);

    // The arguments are xOffset 0.5, yOffset 0, xStep 0.25, yStep 0, xPixels -240 and yPixels 0;
    // the drawn shift must equal xPixels.
    engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -240, 0);
    calls.clear();
    engine.renderer.onDrawFrame(gl);
    // The engine is destroyed before the assertion so a failure does not leave it running.
    engine.onDestroy();
    assertTrue(calls.toString(), calls.contains("glTranslatef[-240.0, 0.0, 0.0]"));
  }
}
