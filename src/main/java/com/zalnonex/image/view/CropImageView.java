package com.zalnonex.image.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a bitmap with a crop frame over it. The frame is the largest centered rectangle of the
 * aspect ratio (0 = free: the whole image); dragging moves it within the image, and
 * getCroppedBitmap cuts it out.
 */
public class CropImageView extends ImageView {

  public Bitmap bitmap;
  /**
   * Width over height, and 0 or less gives a free frame over the whole image.
   */
  public float aspectRatio;
  public boolean showInnerLines;
  /** The frame, in bitmap pixels. */
  public final RectF cropRect = new RectF();
  public final Paint paint = new Paint();
  public float lastX;
  public float lastY;

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.FIT_CENTER);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.WHITE);
    // 2 dp, so the line has the same apparent width at any density.
    paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
  }

  public void setAspectRatio(float aspectRatio) {
    this.aspectRatio = aspectRatio;
    // A new ratio discards any position the frame was dragged to.
    resetCropRect();
  }

  public void setShowInnerLines(boolean showInnerLines) {
    this.showInnerLines = showInnerLines;
    invalidate();
  }

  @Override
  public void setImageBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    super.setImageBitmap(bitmap);
    // Comes after the bitmap is stored, because resetCropRect reads its size.
    resetCropRect();
  }

  public void resetCropRect() {
    if (bitmap == null) {
      return;
    }
    float width = bitmap.getWidth();
    float height = bitmap.getHeight();
    if (aspectRatio > 0) {
      // For a 1000x500 bitmap at ratio 1, 2 > 1, so the width becomes 500 and the frame is 500x500
      // at left 250, top 0.
      if (width / height > aspectRatio) {
        width = height * aspectRatio;
      } else {
        height = width / aspectRatio;
      }
    }
    float left = (bitmap.getWidth() - width) / 2;
    float top = (bitmap.getHeight() - height) / 2;
    cropRect.set(left, top, left + width, top + height);
    invalidate();
  }

  /** The part of the bitmap inside the frame, as a new ARGB_8888 bitmap. */
  public Bitmap getCroppedBitmap() {
    Rect source = new Rect();
    cropRect.round(source);
    // Rounding can push an edge one pixel past the bitmap, and this keeps the source inside it.
    // Call this only once a bitmap is set, because bitmap is read unchecked.
    source.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    Bitmap result = Bitmap.createBitmap(source.width(), source.height(), Bitmap.Config.ARGB_8888);
    new Canvas(result).drawBitmap(bitmap, source, new Rect(0, 0, source.width(), source.height()), null);
    return result;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (bitmap == null) {
      return;
    }
    RectF frame = new RectF();
    // cropRect is in bitmap pixels. The image matrix maps it to content space, and the padding
    // offset then moves it to view space.
    getImageMatrix().mapRect(frame, cropRect);
    frame.offset(getPaddingLeft(), getPaddingTop());
    canvas.drawRect(frame, paint);
    if (showInnerLines) {
      // i = 1 and 2 draw the lines at one and two thirds in each direction.
      for (int i = 1; i < 3; i++) {
        float x = frame.left + frame.width() * i / 3;
        float y = frame.top + frame.height() * i / 3;
        canvas.drawLine(x, frame.top, x, frame.bottom, paint);
        canvas.drawLine(frame.left, y, frame.right, y, paint);
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (bitmap == null) {
      return false;
    }
    if (event.getAction() == MotionEvent.ACTION_MOVE) {
      // Screen distance to bitmap pixels.
      float scale = getImageMatrix().mapRadius(1f);
      float dx = (event.getX() - lastX) / scale;
      float dy = (event.getY() - lastY) / scale;
      // The frame stops at the bitmap edges and keeps its size.
      dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, dx));
      dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, dy));
      cropRect.offset(dx, dy);
      invalidate();
    }
    // Recorded on every event, ACTION_DOWN included, so each move is measured from the previous
    // point.
    lastX = event.getX();
    lastY = event.getY();
    // Consuming every event keeps the ACTION_MOVE events coming after ACTION_DOWN.
    return true;
  }
}
