package ads;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Drawable that strokes a callout arrow and a copy of it shifted down by the bounds' height.
 */
public class CalloutArrowDrawable extends Drawable {
    public final int strokeWidth;
    public final int height;
    public final int tipX;
    public final int tipY;
    public final int bottomOffset;
    public final int rightX;
    public final Path outline = new Path();
    public final Path fill = new Path();
    public final Paint paint = new Paint();
    public final Callout.CalloutStyle colors;

    /**
     * Creates a CalloutArrowDrawable with the given style and stroke width. The arrow runs from
     * (-strokeWidth, -height) through the tip at (tipX, tipY) to (rightX + strokeWidth, -height).
     */
    public CalloutArrowDrawable(Callout.CalloutStyle colors, int strokeWidth, int height,
        int tipX, int tipY, int rightX, int bottomOffset) {
      this.colors = colors;
      this.strokeWidth = strokeWidth;
      this.height = height;
      this.tipX = tipX;
      this.tipY = tipY;
      this.rightX = rightX;
      this.bottomOffset = bottomOffset;

      paint.setColor(colors.color);
      paint.setStrokeWidth(strokeWidth);
      // A miter join keeps the arrow's tip pointed.
      paint.setStrokeJoin(Paint.Join.MITER);
      paint.setStyle(Paint.Style.STROKE);
      paint.setAntiAlias(true);

      outline.moveTo(-strokeWidth, -height);
      outline.lineTo(tipX, tipY);
      outline.lineTo(rightX + strokeWidth, -height);
    }

    @Override
    public void draw(Canvas canvas) {
      canvas.drawPath(outline, paint);
      // fill is empty until the first bounds change. It is stroked, not filled, because paint uses
      // STROKE.
      canvas.drawPath(fill, paint);
    }

    @Override
    public int getOpacity() {
      // 0 is PixelFormat.UNKNOWN.
      return 0;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      // Writes the shifted copy into fill and leaves outline unchanged, so repeated bounds changes
      // don't add up. Example: height 40 with bottomOffset 2 shifts by 42.
      outline.offset(0, bounds.height() + bottomOffset, fill);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
  }
