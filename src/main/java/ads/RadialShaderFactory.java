package ads;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public class RadialShaderFactory extends ShapeDrawable.ShaderFactory {
   public RadialShaderFactory(DrawableFactory factory) {

   }

   @Override
   public Shader resize(int width, int height) {
      int[] colors = new int[]{-1593835521, 1358954495, 687865855, 150994943, 16777215};
      float[] positions = new float[]{0.0F, 0.3F, 0.56F, 0.82F, 1.0F};
      // Centered glow whose radius is half the width, clamped beyond the edge. The center uses
      // integer division, so odd sizes shift it half a pixel.
      return new RadialGradient(width / 2, height / 2, (float)width / 2.0F, colors, positions, Shader.TileMode.CLAMP);
   }
}
