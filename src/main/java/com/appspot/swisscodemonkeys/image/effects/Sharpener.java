package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Unsharp mask: each color channel moves away from its gaussian-blurred value by amount times the
 * difference, where the difference reaches threshold. Alpha stays.
 */
@SuppressWarnings("serial")
public class Sharpener implements Serializable {

	/** Returns a sharpened copy of src, taken from the pool; src stays. */
	public Bitmap sharpen(Bitmap src, float amount, float radius, float threshold) {
		int w = src.getWidth(), h = src.getHeight();
		int[] pixels = new int[w * h];
		src.getPixels(pixels, 0, w, 0, 0, w, h);
		// A separate copy is blurred, because gaussian works in place and the original is still
		// needed.
		int[] blurred = pixels.clone();
		MotionBlur.gaussian(blurred, w, h, radius);
		for (int i = 0; i < pixels.length; i++) {
			int c = pixels[i], d = blurred[i];
			// Alpha is copied over; only the channels at shifts 0, 8 and 16 change.
			int result = c & 0xFF000000;
			for (int shift = 0; shift <= 16; shift += 8) {
				int v = (c >> shift) & 0xFF;
				int diff = v - ((d >> shift) & 0xFF);
				// For example, v 120, blurred 100 and amount 0.5 give 130, if the threshold is at
				// most 20.
				if (Math.abs(diff) >= threshold) {
					v = MotionBlur.clamp(v + amount * diff);
				}
				result |= v << shift;
			}
			pixels[i] = result;
		}
		return MotionBlur.toBitmap(src, pixels, false);
	}
}
