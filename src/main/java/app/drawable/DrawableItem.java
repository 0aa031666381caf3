/*
 * Base for drawable items, holding position, scale, rotation, flip, alpha, visibility and pinning.
 * draw keeps the item on the surface, then hands off to the subclass's onDraw only when the item
 * is visible; the half sizes used for this come from the subclass.
 */
package app.drawable;

import android.annotation.SuppressLint;
import android.graphics.Canvas;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class DrawableItem implements ItemDrawable.Item {
	public static final AtomicInteger idCounter = new AtomicInteger(1);

	public final String name;

	public float positionX;
	public float positionY;
	public float scale = 1f;
	public float rotation = 0;
	public boolean flipped;
	public float alpha = 1f;
	public boolean visible = true;

	public boolean pinned;

	public DrawableItem(String name) {
		// A null name becomes "unnamed", so getName never returns null.
		this.name = name == null ? "unnamed" : name;

		// Reserve the 0 value for no id set.
		while(idCounter.getAndIncrement() == 0) {}
	}

	public String getName() {
		return name;
	}

	public float getX() {
		return positionX;
	}

	public float getY() {
		return positionY;
	}

	public boolean isFlipped() {
		return flipped;
	}

	public float getRotation() {
		return rotation;
	}

	public float getScale() {
		return scale;
	}

	public boolean isPinned() {
		return pinned;
	}

	public boolean isVisible() {
		return visible;
	}

	@Override public void setRotation(float deg) {
		// Java's remainder keeps the sign: 450 gives 90 and -450 gives -90.
		rotation = deg % 360f;
	}

	@Override public void setScale(float scale) {
		this.scale = scale;
	}

	// Item

	@Override @SuppressLint("WrongCall")
	public void draw(Canvas canvas, int surfaceWidth, int surfaceHeight, boolean selected) {
		// Don't allow anything to be completely outside of the visible area.
		float halfWidth = getHalfWidth();
		float halfHeight = getHalfHeight();
		// Position is the top-left corner, clamped so at most half the item lies off the surface;
		// with halfWidth 50 and surfaceWidth 400, positionX stays within -50..350. Clamping
		// happens even when the item is hidden.
		if (positionX < -halfWidth) {
			positionX = -halfWidth;
		} else if (positionX > surfaceWidth - halfWidth) {
			positionX = surfaceWidth - halfWidth;
		}
		if (positionY < -halfHeight) {
			positionY = -halfHeight;
		} else if (positionY > surfaceHeight - halfHeight) {
			positionY = surfaceHeight - halfHeight;
		}
		if (visible) {
			onDraw(canvas, surfaceWidth, surfaceHeight, selected);
		}
	}

	@Override public void setPosition(float x, float y) {
		positionX = x;
		positionY = y;
	}

	public abstract void onDraw(Canvas canvas, int width, int height, boolean selected);
}
