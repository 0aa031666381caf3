package com.appspot.swisscodemonkeys.image.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The effects library on small bitmaps: the lookup-table effects and the pixel engines. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEffectsTest {

  /**
   * One row, one pixel per value, each grey with equal channels.
   */
  static Bitmap grays(int... values) {
    Bitmap bitmap = Bitmap.createBitmap(values.length, 1, Bitmap.Config.ARGB_8888);
    for (int x = 0; x < values.length; x++) {
      bitmap.setPixel(x, 0, Color.rgb(values[x], values[x], values[x]));
    }
    return bitmap;
  }

  /**
   * Alpha must be exactly opaque; each colour channel may be off by 3 to allow for rounding.
   */
  static void assertColor(int r, int g, int b, int actual) {
    String message = Integer.toHexString(actual);
    assertEquals(message, 0xFF, Color.alpha(actual));
    assertTrue(message, Math.abs(Color.red(actual) - r) <= 3);
    assertTrue(message, Math.abs(Color.green(actual) - g) <= 3);
    assertTrue(message, Math.abs(Color.blue(actual) - b) <= 3);
  }

  @Test
  public void solarizeAndThermalRemapThePixelsThroughTheirTables() {
    // The table's two ends and its middle.
    Bitmap src = grays(0, 128, 255);
    Bitmap solarized = ImageEffects.solarizeEffect.create().apply(src, false);
    assertColor(0, 0, 0, solarized.getPixel(0, 0));
    assertColor(128, 128, 128, solarized.getPixel(1, 0));
    // Solarize folds white down to near black.
    assertTrue(Color.red(solarized.getPixel(2, 0)) < 8);

    Bitmap thermal = ImageEffects.thermalEffect.create().apply(src, false);
    assertColor(0, 0, 255, thermal.getPixel(0, 0));
    assertColor(0, 255, 0, thermal.getPixel(1, 0));
    assertColor(255, 4, 0, thermal.getPixel(2, 0));
    // the source is left as it was
    assertColor(128, 128, 128, src.getPixel(1, 0));
  }

  /** Color accent keeps the hue its parameter names (in degrees) and greys the others. */
  @Test
  public void colorAccentKeepsTheChosenHue() {
    Bitmap src = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
    src.setPixel(0, 0, Color.BLUE);
    src.setPixel(1, 0, Color.RED);
    ImageEffects.ColorAccentEffect accent =
        (ImageEffects.ColorAccentEffect) ImageEffects.colorAccentEffect.create();
    accent.hueParam.value = 60; // 180 + 60 = 240 degrees, blue
    Bitmap out = accent.apply(src, false);
    assertColor(0, 0, 255, out.getPixel(0, 0));
    // Red and blue about equal means the red pixel lost its hue.
    assertTrue(Math.abs(Color.red(out.getPixel(1, 0)) - Color.blue(out.getPixel(1, 0))) <= 3);
  }

  /** Each channel goes through its own table; a null alpha table keeps alpha. */
  @Test
  public void lookupTablesMapEachChannelOnItsOwn() {
    // One 256-entry table per channel, indexed by the channel value 0..255.
    int[] r = new int[256], g = new int[256], b = new int[256], a = new int[256];
    for (int i = 0; i < 256; i++) {
      r[i] = 255 - i;
      g[i] = i / 2;
      b[i] = 7;
      a[i] = 100;
    }
    Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    bitmap.setPixel(0, 0, Color.argb(255, 10, 200, 50));
    ImageEffects.processIndexTablesNative(bitmap, r, g, b, null);
    // Worked through the tables: red 10 gives 255-10 = 245, green 200 gives 200/2 = 100, blue
    // gives 7; alpha stays 255.
    assertColor(245, 100, 7, bitmap.getPixel(0, 0));
    ImageEffects.processIndexTablesNative(bitmap, r, r, r, a);
    assertEquals(100, Color.alpha(bitmap.getPixel(0, 0)));
  }

  /** A lone white dot spreads along the blur's angle only; the gaussian and sharpen keep flat areas. */
  @Test
  public void blurSharpenAndPinchMovePixelsTheRightWay() throws Exception {
    Bitmap dot = Bitmap.createBitmap(21, 21, Bitmap.Config.ARGB_8888);
    dot.eraseColor(Color.BLACK);
    dot.setPixel(10, 10, Color.WHITE);

    ImageEffects.BlurEffect blur = (ImageEffects.BlurEffect) ImageEffects.blurEffect.create();
    blur.amountParam.value = 6f;
    Bitmap blurred = blur.apply(dot, false);
    assertTrue(Color.red(blurred.getPixel(10, 10)) < 255);
    assertTrue(Color.red(blurred.getPixel(7, 10)) > 0 || Color.red(blurred.getPixel(13, 10)) > 0);
    // Nothing reaches 3 px above or below the dot, so this blur spreads only horizontally.
    assertEquals(0, Color.red(blurred.getPixel(10, 7)));
    assertEquals(0, Color.red(blurred.getPixel(10, 13)));

    Bitmap gauss = ImageEffects.gaussianBlurEffect.create().apply(dot, false);
    // The gaussian spreads symmetrically in both directions.
    assertEquals(gauss.getPixel(8, 10), gauss.getPixel(12, 10));
    assertEquals(gauss.getPixel(10, 8), gauss.getPixel(10, 12));
    // The spread stays within 10 px, so the corner remains black.
    assertEquals(Color.BLACK, gauss.getPixel(0, 0));
    // the half-scale preview of a 1000 px image is blurred as a 500 px image is
    Bitmap line = Bitmap.createBitmap(500, 1, Bitmap.Config.ARGB_8888);
    line.setPixel(250, 0, Color.WHITE);
    ImageEffects.Effect preview = ImageEffects.gaussianBlurEffect.create();
    preview.setAmount(0.5f);
    assertTrue(preview.apply(line, false).sameAs(ImageEffects.gaussianBlurEffect.create().apply(line, false)));

    // A step from 100 to 200 between x=2 and x=3: sharpen darkens below the edge and brightens
    // above it, while the flat end stays 100.
    Bitmap sharp = ImageEffects.sharpenEffect.create().apply(grays(100, 100, 100, 200, 200, 200), false);
    assertColor(100, 100, 100, sharp.getPixel(0, 0));
    assertTrue(Color.red(sharp.getPixel(2, 0)) < 100);
    assertTrue(Color.red(sharp.getPixel(3, 0)) > 200);

    // the pinch effect turns the middle and leaves the corners
    Bitmap bar = Bitmap.createBitmap(21, 21, Bitmap.Config.ARGB_8888);
    bar.eraseColor(Color.BLACK);
    for (int x = 0; x < 21; x++) {
      bar.setPixel(x, 10, Color.WHITE);
    }
    // A red corner shows whether pixels far from the centre move.
    bar.setPixel(0, 0, Color.RED);
    ImageEffects.PinchEffect pinch = (ImageEffects.PinchEffect) ImageEffects.pinchEffect.create();
    pinch.angleParam.value = 90f;
    Bitmap turned = pinch.apply(bar, false);
    assertEquals(Color.RED, turned.getPixel(0, 0));
    // After a 90 degree turn, this part of the white bar no longer stays white.
    assertNotEquals(Color.WHITE, turned.getPixel(7, 10));

    // orton blurs across and then down each time, not down twice after its first use
    Bitmap first = ImageEffects.ortonEffect.create().apply(bar, false);
    // Two fresh instances must give equal results; state carried over from the first use would
    // make the second differ.
    Bitmap second = ImageEffects.ortonEffect.create().apply(bar, false);
    assertTrue(first.sameAs(second));

    // rendered effects hold their engines and still go into an Intent
    new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(blur);
    new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(pinch);
  }
}
