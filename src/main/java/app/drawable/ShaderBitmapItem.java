/*
 * Paints the item through a clamped BitmapShader of the given bitmap, while the base bitmap field
 * holds a pooled ALPHA_8 bitmap of the same size that is what actually gets drawn, so its alpha
 * acts as the mask for the shader's colors. getBitmap returns the shader bitmap.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;

import app.bitmap.BitmapPool;

public class ShaderBitmapItem extends BitmapItem {
	public Bitmap shaderBitmap;

	@Override public Bitmap getBitmap() {
		return shaderBitmap;
	}

	@Override public void setBitmap(Bitmap bitmap) {
		setShaderBitmap(bitmap);
		if (bitmap == null) {
			this.bitmap = null;
			return;
		}

		// Re-use the existing bitmap if its dimensions match.
		Bitmap newBitmap = null;
		// With no old mask a fresh pooled bitmap is used; on a size change the old mask is
		// stretched into a new one; an equal size keeps the old mask untouched.
		Bitmap oldBitmap = this.bitmap;
		if (oldBitmap == null) {
			newBitmap = BitmapPool.getInstance().obtainBitmapWithConfig(
					bitmap.getWidth(),
					bitmap.getHeight(),
					Bitmap.Config.ALPHA_8);
		} else {
			// If original dimensions don't match, rescale it.
			if (oldBitmap.getWidth() != bitmap.getWidth() ||
					oldBitmap.getHeight() != bitmap.getHeight()) {

				Rect oldCoordinates = new Rect(0, 0, oldBitmap.getWidth(), oldBitmap.getHeight());
				Rect newCoordinates = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

				newBitmap = BitmapPool.getInstance().obtainBitmapWithConfig(
						newCoordinates.width(),
						newCoordinates.height(),
						Bitmap.Config.ALPHA_8);

				Paint rescalePaint = new Paint();
				rescalePaint.setFilterBitmap(true);
				// SRC replaces the destination pixels instead of blending with them.
				rescalePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
				Canvas canvas = BitmapPool.getInstance().getCanvas(newBitmap);
				canvas.drawBitmap(oldBitmap, oldCoordinates, newCoordinates, rescalePaint);
			} else {
				return;
			}
		}
		this.bitmap = newBitmap;
	}

	// BitmapItem

	@Override public BitmapItem copy() {
		return new ShaderBitmapItem(this);
	}

	public final void setShaderBitmap(Bitmap bitmap) {
		shaderBitmap = bitmap;
		if (bitmap == null) {
			paint.setShader(null);
		} else {
			paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		}
	}

	public ShaderBitmapItem(ShaderBitmapItem shaderBitmapItem) {
		super(shaderBitmapItem);
		// The base copy shares the mask bitmap; a new shader is built on the copy's own paint.
		setShaderBitmap(shaderBitmapItem.shaderBitmap);
	}
}
