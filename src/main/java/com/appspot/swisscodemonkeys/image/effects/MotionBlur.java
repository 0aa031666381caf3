package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

import app.bitmap.BitmapPool;

import java.io.Serializable;

/**
 * Motion, spin and zoom blur, and a gaussian blur, computed on the pixels. Each pixel of a motion
 * blur is the average of the samples along its path: a line of length pixels at angle (radians),
 * an arc of spin degrees around the center (centerX, centerY as fractions of the size) and a
 * shrink by zoom toward it.
 */
@SuppressWarnings("serial")
public class MotionBlur implements Serializable {
	/** Most samples taken per pixel, so a wide spin stays fast. */
	public static final int MAX_STEPS = 64;

	public float length, angle, spin, zoom;
	public float centerX, centerY;

	public MotionBlur(float length, float angle, float spin, float zoom) {
		this.length = length;
		this.angle = angle;
		this.spin = spin;
		this.zoom = zoom;
	}

	/** Returns a blurred copy of src; src stays. */
	public Bitmap applyMotionBlur(Bitmap src) {
		return motionBlur(src, false);
	}

	/** Returns a blurred copy of src, taken from the pool; consume frees src. */
	public Bitmap motionBlur(Bitmap src, boolean consume) {
		int w = src.getWidth(), h = src.getHeight();
		int[] in = new int[w * h];
		src.getPixels(in, 0, w, 0, 0, w, h);
		int[] out = new int[w * h];

		// The fractions become pixels: 0.5, 0.5 on a 200x100 image is (100, 50).
		float cx = centerX * w, cy = centerY * h;
		// Half the diagonal, taken as the distance a spin or zoom moves a pixel.
		float radius = (float) Math.hypot(w, h) / 2f;
		float rotation = ImageEffects.toRadians(spin);
		// The path's reach in pixels. For example, length 10, spin 0 and zoom 0.1 on a 300x400
		// image (radius 250) give 10 + 25 = 35 steps.
		double reach = Math.abs(length) + Math.abs(rotation) * radius + Math.abs(zoom) * radius;
		// At least 1, so i / steps never divides by zero; at most MAX_STEPS.
		int steps = (int) Math.max(1, Math.min(MAX_STEPS, Math.ceil(reach)));

		// per step: rotation, scale and offset of the sample
		float[] cos = new float[steps + 1], sin = new float[steps + 1];
		float[] tx = new float[steps + 1], ty = new float[steps + 1];
		// There are steps + 1 samples: i = 0 is the pixel itself, and i = steps is the far end of
		// the path.
		for (int i = 0; i <= steps; i++) {
			float f = (float) i / steps;
			float scale = 1f - zoom * f;
			cos[i] = (float) Math.cos(rotation * f) * scale;
			sin[i] = (float) Math.sin(rotation * f) * scale;
			tx[i] = cx + f * length * (float) Math.cos(angle);
			ty[i] = cy + f * length * (float) Math.sin(angle);
		}

		for (int y = 0; y < h; y++) {
			float py = y - cy;
			for (int x = 0; x < w; x++) {
				float px = x - cx;
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				for (int i = 0; i <= steps; i++) {
					// The offset from the center is turned and scaled, then moved along the line.
					int sx = Math.round(tx[i] + cos[i] * px - sin[i] * py);
					int sy = Math.round(ty[i] + sin[i] * px + cos[i] * py);
					// Samples off the image are skipped, not clamped, so pixels near the edges
					// average fewer samples.
					if (sx < 0 || sx >= w || sy < 0 || sy >= h) {
						continue;
					}
					int c = in[sy * w + sx];
					// The unsigned shift keeps alpha at 0..255; a signed shift would make opaque
					// pixels negative.
					a += c >>> 24;
					r += (c >> 16) & 0xFF;
					g += (c >> 8) & 0xFF;
					b += c & 0xFF;
					n++;
				}
				// If no sample lands on the image, the source pixel is kept.
				out[y * w + x] = n == 0 ? in[y * w + x]
						: ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
			}
		}
		return toBitmap(src, out, consume);
	}

	/** Returns a copy of src blurred with a gaussian of the given radius (sigma = radius / 3). */
	public Bitmap gaussianBlur(Bitmap src, float radius) {
		int w = src.getWidth(), h = src.getHeight();
		int[] pixels = new int[w * h];
		src.getPixels(pixels, 0, w, 0, 0, w, h);
		gaussian(pixels, w, h, radius);
		return toBitmap(src, pixels, false);
	}

	/** Blurs the ARGB pixels in place, rows first, then columns; edges are clamped. */
	public static void gaussian(int[] pixels, int w, int h, float radius) {
		// The kernel's half-width is the radius rounded up: 2.5 gives 3 taps on each side, 7 in
		// all. A radius of 0 or less leaves the pixels unchanged.
		int rows = (int) Math.ceil(radius);
		if (rows <= 0) {
			return;
		}
		// With sigma = radius / 3, the kernel ends at about three sigma.
		float sigma = radius / 3f;
		float[] kernel = new float[2 * rows + 1];
		float total = 0;
		for (int i = -rows; i <= rows; i++) {
			kernel[i + rows] = (float) Math.exp(-(i * i) / (2f * sigma * sigma));
			total += kernel[i + rows];
		}
		// Normalized so the weights sum to 1 and brightness stays the same.
		for (int i = 0; i < kernel.length; i++) {
			kernel[i] /= total;
		}
		// Rows go from pixels into tmp, then columns from tmp back into pixels, so the result ends
		// up in place.
		int[] tmp = new int[pixels.length];
		convolve(pixels, tmp, w, h, kernel, 1, w);
		convolve(tmp, pixels, w, h, kernel, w, 1);
	}

	/** One pass of the kernel along step (1 = along rows, w = along columns); lines start line apart. */
	static void convolve(int[] in, int[] out, int w, int h, float[] kernel, int step, int line) {
		// The kernel length is 2 * rows + 1, always odd, so this recovers rows.
		int rows = kernel.length / 2;
		int lines = step == 1 ? h : w;
		int length = step == 1 ? w : h;
		for (int l = 0; l < lines; l++) {
			int base = l * line;
			for (int p = 0; p < length; p++) {
				float a = 0, r = 0, g = 0, b = 0;
				for (int k = -rows; k <= rows; k++) {
					// Indices past either end repeat the edge pixel.
					int q = Math.min(length - 1, Math.max(0, p + k));
					int c = in[base + q * step];
					float f = kernel[k + rows];
					a += f * (c >>> 24);
					r += f * ((c >> 16) & 0xFF);
					g += f * ((c >> 8) & 0xFF);
					b += f * (c & 0xFF);
				}
				out[base + p * step] = (clamp(a) << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
			}
		}
	}

	static int clamp(float v) {
		// Rounds to nearest and clamps: 254.6 gives 255, and -3 gives 0.
		return Math.min(255, Math.max(0, (int) (v + 0.5f)));
	}

	static Bitmap toBitmap(Bitmap src, int[] pixels, boolean consume) {
		BitmapPool pool = BitmapPool.getInstance();
		// The copy comes from the pool at src's size. src is freed only after its pixels were
		// read.
		Bitmap dst = pool.obtainCompatibleBitmap(src);
		dst.setPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		if (consume) {
			pool.freeBitmap(src);
		}
		return dst;
	}
}
