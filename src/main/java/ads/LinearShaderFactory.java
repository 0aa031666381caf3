/*
 * Makes a vertical linear gradient from the top to the bottom of the drawable's height through the
 * given colors, which are evenly spaced because positions is null.
 */
package ads;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public class LinearShaderFactory extends ShapeDrawable.ShaderFactory {

  public final int[] mColors;

  public LinearShaderFactory(DrawableFactory factory, int[] colors) {
    this.mColors = colors;
  }

  @Override
  public Shader resize(int width, int height) {
    // Width is ignored; CLAMP repeats the end colors beyond the gradient's span.
    return new LinearGradient(0.0F, 0.0F, 0.0F, height, this.mColors, null, Shader.TileMode.CLAMP);
  }
}
