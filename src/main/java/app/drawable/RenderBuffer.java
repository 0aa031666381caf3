/*
 * Holds one pooled scratch bitmap and its canvas; getBitmap swaps it for a new pooled ARGB bitmap
 * only when the size changes, and free returns it to the pool.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;

import app.bitmap.BitmapPool;

public class RenderBuffer {
	public Bitmap bitmap;
	public Canvas canvas;

	protected void free() {
		if (bitmap != null) {
			BitmapPool.getInstance().freeBitmap(bitmap);
			bitmap = null;
			canvas = null;
		}
	}

	protected Bitmap getBitmap(int width, int height) {
		if (bitmap == null ||
				bitmap.getWidth() != width ||
				bitmap.getHeight() != height) {
			BitmapPool pool = BitmapPool.getInstance();
			pool.freeBitmap(bitmap);
			bitmap = pool.obtainArgbBitmap(width, height);
			canvas = pool.getCanvas(bitmap);
		}
		// Cleared on every call so earlier drawing does not show through.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		return bitmap;
	}
}
