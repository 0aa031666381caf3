/*
 * Darkens the edges with a radial gradient of radius half the width. It holds translucent black
 * from the centre out to inset pixels inside the edge, then fades to transparent at the edge.
 */
package ads;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public class VignetteShaderFactory extends ShapeDrawable.ShaderFactory {

  public final int inset;

  public VignetteShaderFactory(DrawableFactory factory, int inset) {
    this.inset = inset;
  }

  @Override
  public Shader resize(int width, int height) {
    int[] colors = new int[]{0x90000000, 0x90000000, 0};
    // The middle stop sits at inset pixels inside the radius. For width 200 and inset 20, it is 1
    // - 20/100 = 0.8.
    float[] stops = new float[]{0f, 1f - inset / (width / 2f), 1f};
    return new RadialGradient(width / 2, height / 2, width / 2f, colors, stops, Shader.TileMode.CLAMP);
  }
}
