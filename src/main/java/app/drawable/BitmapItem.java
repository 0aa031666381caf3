/*
 * Draws one bitmap as a movable item: onDraw rebuilds the matrix every frame from the drawn size,
 * position, scale and rotation, stores the transformed bounds, and draws with a filtering paint
 * whose alpha follows the item's alpha. On older platforms a transformed ALPHA_8 bitmap is first
 * copied into the RenderBuffer and drawn from there. The copy constructor shares the bitmap
 * reference but gives the copy its own bounds, paint, matrix and buffer.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;

import app.core.PlatformCompat;

public class BitmapItem extends DrawableItem {
	public Bitmap bitmap;
	/** drawn size of the bitmap */
	public float bitmapWidth;
	public float bitmapHeight;
	public boolean boundsFirst;

	public final RectF bounds;
	public final Paint paint;
	public final Matrix matrix;

	public final RenderBuffer buffer;

	public BitmapItem(Bitmap bitmap, String name) {
		super(name);
		bounds = new RectF();
		paint = new Paint();
		paint.setFilterBitmap(true);
		matrix = new Matrix();
		buffer = new RenderBuffer();
		// Paint and matrix are created before this call because subclasses override setBitmap and
		// may use the paint. The drawn size below is read from the argument, so a null bitmap
		// throws here.
		setBitmap(bitmap);
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
	}

	public RectF getBounds() {
		return bounds;
	}

	public float getHalfWidth() {
		return bitmapWidth / 2;
	}

	public float getHalfHeight() {
		return bitmapHeight / 2;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public BitmapItem(BitmapItem bitmapItem) {
		super(bitmapItem.name);

		positionX = bitmapItem.positionX;
		positionY = bitmapItem.positionY;
		flipped = bitmapItem.flipped;
		scale = bitmapItem.scale;
		rotation = bitmapItem.rotation;
		pinned = bitmapItem.pinned;
		alpha = bitmapItem.alpha;
		visible = bitmapItem.visible;

		bounds = new RectF();
		paint = new Paint();
		matrix = new Matrix();
		buffer = new RenderBuffer();

		paint.setFilterBitmap(true);

		bitmap = bitmapItem.bitmap;
		bitmapWidth = bitmapItem.bitmapWidth;
		bitmapHeight = bitmapItem.bitmapHeight;
		boundsFirst = bitmapItem.boundsFirst;
	}

	public BitmapItem copy() {
		return new BitmapItem(this);
	}

	// Common

	@Override public void onDraw(Canvas canvas, int surfaceWidth, int surfaceHeight,
			boolean selected) {
		matrix.reset();
		if (bitmap == null) {
			bounds.setEmpty();
			return;
		}
		// Maps pixel size to drawn size: a 100-pixel-wide bitmap with bitmapWidth 200 is stretched
		// by a factor of 2.
		matrix.postScale(bitmapWidth / bitmap.getWidth(), bitmapHeight / bitmap.getHeight());

		// The position is essentially the top left point of the unscaled,
		// unrotated bitmap. But for scaling and rotation, we need the
		// center instead.
		matrix.postTranslate(positionX, positionY);
		float centerX = positionX + bitmapWidth / 2;
		float centerY = positionY + bitmapHeight / 2;
		matrix.postScale(scale, scale, centerX, centerY);
		// With boundsFirst the stored bounds ignore rotation; otherwise they enclose the rotated
		// rectangle.
		if (boundsFirst) {
			updateBounds();
		}
		matrix.postRotate(rotation, centerX, centerY);

		if (!boundsFirst) {
			updateBounds();
		}

		// Clamped to 0..255, so alpha 1.2 gives 306 and is cut to 255.
		paint.setAlpha(Math.min(Math.max(0, (int) (alpha * 255)), 255));

		Bitmap bitmap;
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1
				&& this.bitmap.getConfig() == Bitmap.Config.ALPHA_8
				&& PlatformCompat.getInstance().needsAlpha8Buffer(canvas)) {
			// On old platforms, transformed ALPHA_8 bitmaps are drawn through an
			// intermediate buffer.
			if (!matrix.isIdentity()) {
				bitmap = buffer.getBitmap(this.bitmap.getWidth(), this.bitmap.getHeight());
				buffer.canvas.drawBitmap(this.bitmap, 0, 0, paint);
			} else {
				// An untransformed bitmap is drawn directly at the origin and the buffer is
				// released.
				buffer.free();
				canvas.drawBitmap(this.bitmap, 0, 0, paint);
				return;
			}
		} else {
			buffer.free();
			bitmap = this.bitmap;
		}
		canvas.drawBitmap(bitmap, matrix, paint);
	}

	/**
	 * Maps the bitmap's pixel rectangle through the current matrix; needs a non-null bitmap, which
	 * onDraw checks before calling this.
	 */
	public final void updateBounds() {
		bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
		matrix.mapRect(bounds);
	}
}
