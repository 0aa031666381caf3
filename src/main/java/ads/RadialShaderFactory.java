/*
 * Paints a white radial glow centred in the bounds. It fades from alpha 0xA0 at the centre to
 * fully transparent at a radius of half the width.
 */
package ads;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public class RadialShaderFactory extends ShapeDrawable.ShaderFactory {
   public RadialShaderFactory(DrawableFactory factory) {

   }

   @Override
   public Shader resize(int width, int height) {
      int[] colors = new int[]{0xA0FFFFFF, 0x50FFFFFF, 0x28FFFFFF, 0x08FFFFFF, 0x00FFFFFF};
      float[] positions = new float[]{0.0F, 0.3F, 0.56F, 0.82F, 1.0F};
      // The centre uses integer division but the radius does not, so a width of 101 puts the
      // centre at 50 with a radius of 50.5.
      return new RadialGradient(width / 2, height / 2, (float)width / 2.0F, colors, positions, Shader.TileMode.CLAMP);
   }
}
