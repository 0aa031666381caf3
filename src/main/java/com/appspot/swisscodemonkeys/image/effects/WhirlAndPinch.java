package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Whirl and pinch inside the circle around the image center whose radius is half the shorter side
 * times whirlScale. A pixel at distance d (0 at the center, 1 at the edge of the circle) is taken
 * from its offset scaled by sin(d * pi / 2) ^ -pinchAmount and turned by whirlRadius (an angle in
 * radians) times (1 - d)^2. Pixels outside the circle stay.
 */
@SuppressWarnings("serial")
public class WhirlAndPinch implements Serializable {
	public float whirlRadius;
	public float pinchAmount;
	public float whirlScale = 1f;

	/**
	 * Returns the distorted copy of src, taken from the pool; consume frees src. The last flag's
	 * meaning is not known from its only caller (which passes false); it changes nothing.
	 */
	public Bitmap apply(Bitmap src, boolean consume, boolean flag) {
		int w = src.getWidth(), h = src.getHeight();
		int[] in = new int[w * h];
		src.getPixels(in, 0, w, 0, 0, w, h);
		int[] out = new int[w * h];

		float cx = w / 2f, cy = h / 2f;
		// For example, 400x300 with whirlScale 1 gives a radius of 150.
		float radius = Math.min(w, h) / 2f * whirlScale;
		float radius2 = radius * radius;

		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				float dx = x - cx, dy = y - cy;
				// The squared distance is compared with radius2, so no square root is taken
				// outside the circle.
				float distance = dx * dx + dy * dy;
				int sx = x, sy = y;
				// The center (distance 0) is left out, since sin(0) raised to a negative power
				// would be infinite.
				if (distance > 0 && distance < radius2) {
					float d = (float) Math.sqrt(distance / radius2);
					float t = (float) Math.pow(Math.sin(Math.PI * 0.5 * d), -pinchAmount);
					dx *= t;
					dy *= t;
					float e = 1 - d;
					float a = whirlRadius * e * e;
					float s = (float) Math.sin(a), c = (float) Math.cos(a);
					sx = Math.round(cx + c * dx - s * dy);
					sy = Math.round(cy + s * dx + c * dy);
					// Clamped, so a sample outside the image takes the edge pixel.
					sx = Math.min(w - 1, Math.max(0, sx));
					sy = Math.min(h - 1, Math.max(0, sy));
				}
				out[y * w + x] = in[sy * w + sx];
			}
		}
		return MotionBlur.toBitmap(src, out, consume);
	}
}
