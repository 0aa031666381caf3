package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemDrawable extends Drawable {

	/** Items in the drawable, drawn in list order. */
	public final List<Item> items = new ArrayList<>();

	/** Unmodifiable view of the items. */
	public final List<Item> itemsView = Collections.unmodifiableList(items);
	public final int width;
	public final int height;

	public ItemDrawable(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override public int getIntrinsicWidth() {
		return width;
	}

	@Override public int getIntrinsicHeight() {
		return height;
	}

	// Drawable

	@Override public void draw(Canvas canvas) {
		// Items may extend past the drawable, so drawing is clipped to its size.
		canvas.save();
		canvas.clipRect(0, 0, width, height);
		for (Item item : items) {
			item.draw(canvas, width, height, false);
		}
		canvas.restore();
	}

	@Override public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override public void setAlpha(int alpha) {
		// Alpha is set per item instead.
		throw new IllegalStateException("Image does not support setAlpha()");
	}

	@Override public void setColorFilter(ColorFilter cf) {
		throw new IllegalStateException("Image does not support setColorFilter()");
	}

	/**
	 * The cast is unchecked; a wrong type parameter throws ClassCastException at the caller.
	 */
	public <T extends Item> T findItem(String name) {
		// Start at the back, so the topmost matching item is found.
		for (int i = items.size() - 1; i >= 0; i--) {
			Item item = items.get(i);
			if (item.getName().equals(name)) {
				//noinspection unchecked
				return (T) item;
			}
		}
		return null;
	}

	/** An item to draw. */
	public interface Item {

		String getName();
		float getX();
		float getY();
		boolean isFlipped();
		float getRotation();
		float getScale();
		boolean isPinned();
		boolean isVisible();

		/** Return the bounds of this item. */
		RectF getBounds();

		/** Return the half width of this item. */
		float getHalfWidth();

		/** Return the half height of this item. */
		float getHalfHeight();

		void setScale(float scale);
		void setRotation(float deg);
		void setPosition(float x, float y);

		void draw(Canvas canvas, int surfaceWidth, int surfaceHeight, boolean selected);
	}
}
