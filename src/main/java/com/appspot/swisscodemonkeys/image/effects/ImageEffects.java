/*
 * Applies named image effects to Android bitmaps: each EffectFactory constant creates a fresh
 * Effect, and Effect.apply turns a source bitmap into a new result bitmap, freeing the source into
 * the shared BitmapPool when consume is set. Every effect shown extends BaseEffect, which holds
 * the name, the adjustable FloatParameters, a scale amount and a serializable transform matrix,
 * and delegates the pixel work to process(). The static helpers below do that work in three ways:
 * color matrices drawn through bitmap shaders, lookup tables applied per channel, or direct
 * per-pixel loops. Result bitmaps, canvases and shaders come from BitmapPool, and most helpers
 * draw with one shared Paint, so these helpers share static state. init() should run once with a
 * Context before effects are created; otherwise BaseEffect logs a warning.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader.TileMode;

import app.bitmap.BitmapPool;
import app.imaging.adjust.ColorAdjustment;
import app.imaging.adjust.CurveData;
import app.imaging.adjust.CurveData.Point;
import app.imaging.adjust.Parameter;
import app.imaging.adjust.Parameter.FloatParameter;
import app.common.Utils;
import app.text.StringUtils;
import app.tracking.AppTracker;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Computational image effects.
 */
@SuppressWarnings("deprecation")
public class ImageEffects {
	/**
	 * Transfer modes built once and reused; screen and multiply are the two blends orton() layers
	 * onto its copy.
	 */
	public static final PorterDuffXfermode multiplyXfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
	public static final PorterDuffXfermode screenXfermode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
	public static final PorterDuffXfermode srcAtopXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
	/**
	 * Desaturating filter built once from grayscaleMatrix(); XrayEffect draws through it before
	 * remapping channels.
	 */
	public static final ColorMatrixColorFilter greyscaleFilter = new ColorMatrixColorFilter(grayscaleMatrix());
	/**
	 * Single Paint handed out by getSharedPaint(), which resets it on each call, so a caller must
	 * finish drawing before another helper takes it, and it must not be used from two threads at
	 * once.
	 */
	public static final Paint sharedPaint = new Paint();

	/**
	 * Named producer of effects; the name becomes the effect's name, which getLocalizedName()
	 * turns into a display label.
	 */
	public static abstract class EffectFactory {
		public final String name;

		public EffectFactory(String name) {
			this.name = name;
		}

		/**
		 * Every factory shown returns a new instance on each call, so per-effect state such as
		 * cached blur objects and lookup tables is never shared between two created effects.
		 */
		public abstract Effect create();
	}
	
	public static final EffectFactory hueSaturationEffect = new EffectFactory("hue & saturation") {
		@Override
		public Effect create() {
			return new HueSaturationEffect(name);
		}
	};

	public static final EffectFactory blurEffect = new EffectFactory("blur") {
		@Override
		public Effect create() {
			return new BlurEffect(name);
		}
	};
	
	public static final EffectFactory gaussianBlurEffect = new EffectFactory("gaussian blur") {
		@Override
		public Effect create() {
			return new GaussianBlurEffect(name);
		}
	};
	
	public static final EffectFactory blurCircleEffect = new EffectFactory("blur circle") {
		@Override
		public Effect create() {
			return new BlurCircleEffect(name);
		}
	};
	
	public static final EffectFactory ortonEffect = new EffectFactory("orton") {
		@Override
		public Effect create() {
			return new OrtonEffect(name);
		}
	};

	public static final EffectFactory sharpenEffect = new EffectFactory("sharpen") {
		@Override
		public Effect create() {
			return new SharpenEffect(name);
		}
	};

	public static final EffectFactory oldEffect = new EffectFactory("old") {
		@Override
		public Effect create() {
			return new OldEffect(name);
		}
	};
	
	public static final EffectFactory oldMagazineEffect = new EffectFactory("old magazine") {
		@Override
		public Effect create() {
			return new OldMagazineEffect(name);
		}
	};
	
	public static final EffectFactory negativeEffect = new EffectFactory("negative") {
		@Override
		public Effect create() {
			return new NegativeEffect(name);
		}
	};
	
	public static final EffectFactory solarizeEffect = new EffectFactory("solarize") {
		@Override
		public Effect create() {
			return new SolarizeEffect(name);
		}
	};
	public static final EffectFactory thermalEffect = new EffectFactory("thermal") {
		@Override
		public Effect create() {
			return new ThermalEffect(name);
		}
	};
	
	public static final EffectFactory xrayEffect = new EffectFactory("xray") {
		@Override
		public Effect create() {
			return new XrayEffect(name);
		}
	};
	
	public static final EffectFactory sepiaEffect = new EffectFactory("sepia") {
		@Override
		public Effect create() {
			return new SepiaEffect(name);
		}
	};
	
	public static final EffectFactory lomoEffect = new EffectFactory("lomo") {
		@Override
		public Effect create() {
			return new LomoEffect(name);
		}
	};
	
	/**
	 * The flag picks the axis: false mirrors left to right, true mirrors top to bottom.
	 */
	public static final EffectFactory flipHorizontalEffect = new EffectFactory("flip horizontally") {
		@Override
		public Effect create() {
			return new FlipEffect(name, false);
		}
	};
	
	public static final EffectFactory flipVerticalEffect = new EffectFactory("flip vertically") {
		@Override
		public Effect create() {
			return new FlipEffect(name, true);
		}
	};
	
	public static final EffectFactory boostDarkEffect = new EffectFactory("boost dark") {
		@Override
		public Effect create() {
			return new BoostDarkEffect(name);
		}
	};
	
	public static final EffectFactory colorBalanceEffect = new EffectFactory("color balance") {
		@Override
		public Effect create() {
			return new ColorBalanceEffect(name);
		}
	};
	
	public static final EffectFactory contrastBrightnessEffect = new EffectFactory("contrast & brightness") {
		@Override
		public Effect create() {
			return new ContrastBrightnessEffect(name);
		}
	};
	
	public static final EffectFactory pinchEffect = new EffectFactory("pinch") {
		@Override
		public Effect create() {
			return new PinchEffect(name);
		}
	};
	
	/**
	 * This name uses an underscore where the others use spaces; getLocalizedName() maps both to
	 * the same form, so the fallback label reads "Color Accent".
	 */
	public static final EffectFactory colorAccentEffect = new EffectFactory("color_accent") {
		@Override
		public Effect create() {
			return new ColorAccentEffect(name);
		}
	};
	
	@SuppressWarnings("serial")
	public static interface Effect extends Serializable {
		public String getName();
		public List<Parameter<?>> getParameters();
		/**
		 * A scale on top of the parameter values; of the effects shown, only blur, gaussian blur
		 * and sharpen read it, and the rest ignore it.
		 */
		public void setAmount(float amount);
		public Bitmap apply(Bitmap src, boolean consume);
	}

	@SuppressWarnings("serial")
	public static class SerializableMatrix extends Matrix implements Serializable {
		private void writeObject(ObjectOutputStream out) throws IOException {
			float[] values = new float[9];
			getValues(values);
			out.writeObject(values);
		}
		
		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
			setValues((float[]) in.readObject());
		}
	}
	
	@SuppressWarnings("serial")
	public static abstract class BaseEffect implements Effect {
		public float amount = 1;
		public final String name;
		public final List<Parameter<?>> parameters = new ArrayList<Parameter<?>>();
		/**
		 * Transform set by the caller; of the effects shown, only PinchEffect reads it, taking its
		 * scale and x offset.
		 */
		public final Matrix matrix = new SerializableMatrix();
		
		public BaseEffect(String name) {
			// A missing init() only logs a warning; construction still succeeds with appContext
			// left null.
			if (appContext == null) {
				Utils.logWarning("Call ImageEffects.init() in Application.onCreate()");
			}
			this.name = name;
		}
		
		@Override
		public void setAmount(float amount) {
			this.amount = amount;
		}

		public abstract Bitmap process(Bitmap src);
		
		@Override
		public Bitmap apply(Bitmap src, boolean consume) {
			// process() runs before src is freed, and a freed src returns to the pool, so process
			// must return a bitmap other than src whenever consume is true.
			Bitmap result = process(src);
			if (consume) {
				BitmapPool.getInstance().freeBitmap(src);
			}
			return result;
		}

		@Override
		public String getName() {
			return name;
		}
		
		@Override
		public List<Parameter<?>> getParameters() {
			return parameters;
		}
	}
	
	
	
	public static class HueSaturationEffect extends BaseEffect {
		public final FloatParameter hueParam = new FloatParameter("hue", 0f, -180f, 180f);
		public final FloatParameter saturationParam = new FloatParameter("saturation", 1f, 0f, 2f);
		public final FloatParameter valueParam = new FloatParameter("value", 1f, 0f, 2f);

		public HueSaturationEffect(String name) {
			super(name);
			parameters.add(hueParam);
			parameters.add(saturationParam);
			parameters.add(valueParam);
		}

		@Override
		public Bitmap process(Bitmap src) {
			ColorMatrix matrix = hueSaturationMatrix(valueParam.getValue(), saturationParam.getValue(), hueParam.getValue());
			BitmapPool pool = BitmapPool.getInstance();
			Bitmap result = pool.obtainCompatibleBitmap(src);
			Canvas canvas = pool.getCanvas(result);
			drawWithColorMatrix(src, canvas, matrix);
			return result;
		}
	}

	public static class BlurEffect extends BaseEffect {
		public final FloatParameter amountParam = new FloatParameter("amount", 10f, 0f, 30f);
		public final FloatParameter angleParam = new FloatParameter("angle", 0f, 0f, 180f);
		public MotionBlur blur;

		public BlurEffect(String name) {
			super(name);
			parameters.add(amountParam);
			parameters.add(angleParam);
		}

		@Override
		public Bitmap process(Bitmap src) {
			if (blur == null) {
				// Created on first use and kept, so later calls reuse the same MotionBlur, centred
				// in the middle of the image.
				blur = new MotionBlur(10, 0, 0, 0);
				blur.centerX = 0.5f;
				blur.centerY = 0.5f;
			}
			// Length scales with amount: a parameter of 10 at amount 0.5 gives a length of 5. The
			// angle parameter is in degrees and is converted to radians.
			blur.length = amountParam.getValue() * amount;
			blur.angle = toRadians(angleParam.getValue());
			return blur.motionBlur(src, false);
		}
	}
	
	public static class GaussianBlurEffect extends BaseEffect {
		public final FloatParameter amountParam = new FloatParameter("amount", 5f, 0f, 10f);
		public MotionBlur blur;

		public GaussianBlurEffect(String name) {
			super(name);
			parameters.add(amountParam);
		}

		@Override
		public Bitmap process(Bitmap src) {
			if (blur == null) {
				blur = new MotionBlur(0, 0, 0, 0);
			}
			
			// With a zero amount the result is an unchanged copy, a bitmap of its own like every
			// other result.
			if (amountParam.getValue() == 0) {
				return BitmapPool.getInstance().copyBitmap(src);
			}
			
			// The blur radius grows with width beyond 500 px, so the look stays about the same at
			// larger sizes. For example, a 1500 px wide image triples the radius. Narrower images
			// use a factor of 1. A preview measures the full image (its width over the scale).
			float factor = Math.max(1f, (src.getWidth() / amount / 500f));
			return blur.gaussianBlur(src, amountParam.getValue() * amount * factor);
		}
	}
	
	public static class BlurCircleEffect extends BaseEffect {
		public final FloatParameter rotationParam = new FloatParameter("rotation", 10f, 0f, 30f);
		public MotionBlur blur;

		public BlurCircleEffect(String name) {
			super(name);
			parameters.add(rotationParam);
		}

		@Override
		public Bitmap process(Bitmap src) {
			if (blur == null) {
				blur = new MotionBlur(0, 0, 10, 0);
				blur.centerX = 0.5f;
				blur.centerY = 0.5f;
			}
			// Unlike the plain blur, the rotation is not multiplied by amount.
			blur.spin = rotationParam.getValue();
			return blur.motionBlur(src, false);
		}
	}
	
	public static class OrtonEffect extends BaseEffect {
		public OrtonEffect(String name) {
			super(name);
		}

		/**
		 * Overridden so that orton() frees src right after copying it, before the blur passes
		 * allocate their bitmaps, rather than after processing as BaseEffect.apply does.
		 */
		@Override
		public Bitmap apply(Bitmap src, boolean consume) {
			return ImageEffects.orton(src, consume);
		}
		
		@Override
		public Bitmap process(Bitmap src) {
			return ImageEffects.orton(src, false);
		}
	}
	
	public static class SharpenEffect extends BaseEffect {
		public Sharpener sharpener;
		public final FloatParameter amountParam = new FloatParameter("amount", 5f, 0f, 10f);

		public SharpenEffect(String name) {
			super(name);
			parameters.add(amountParam);
		}

		@Override
		public Bitmap process(Bitmap src) {
			if (sharpener == null) {
				sharpener = new Sharpener();
			}
			
			// As in GaussianBlurEffect, a zero amount returns an unchanged copy.
			if (amountParam.getValue() == 0) {
				return BitmapPool.getInstance().copyBitmap(src);
			}
			
			return sharpener.sharpen(src, amountParam.getValue() * amount, 2.5f, 0f);
		}
	}

	public static class OldEffect extends BaseEffect {
		public OldEffect(String name) {
			super(name);
		}

		@Override
		public Bitmap process(Bitmap src) {
			return ImageEffects.old(src);
		}
	}
	
	public static class OldMagazineEffect extends BaseEffect {
		public OldMagazineEffect(String name) {
			super(name);
		}

		@Override
		public Bitmap process(Bitmap src) {
			return ImageEffects.oldMagazine(src);
		}
	}
	
	public static class NegativeEffect extends BaseEffect {
		public NegativeEffect(String name) {
			super(name);
		}

		@Override
		public Bitmap process(Bitmap src) {
			return ImageEffects.negative(src);
		}
	}
	
	public static class SolarizeEffect extends BaseEffect {
		public SolarizeEffect(String name) {
			super(name);
		}

		@Override
		public Bitmap process(Bitmap src) {
			return ImageEffects.solarize(src);
		}
	}

	public static class ThermalEffect extends BaseEffect {
		public ThermalEffect(String name) {
			super(name);
		}

		@Override
		public Bitmap process(final Bitmap src) {
			return ImageEffects.thermal(src);
		}
	}
	
	public static class XrayEffect extends BaseEffect {
		/**
		 * Built on the first process() call and kept on the instance; tableB serves as the check
		 * that both tables exist.
		 */
		public int[] tableA, tableB;
		public XrayEffect(String name) {
			super(name);
		}

		@Override
		public Bitmap process(Bitmap src) {
			Bitmap dst = BitmapPool.getInstance().obtainCompatibleBitmap(src);
			Canvas canvas = canvasFor(dst);
			// Drawing through the greyscale filter first makes red, green and blue equal in each
			// pixel, so the tables below act on brightness alone.
			drawWithFilter(src, canvas, greyscaleFilter);
			if (tableB == null) {
				// Curve A falls from 1 at black to 0 at mid grey; curve B falls linearly from 1 to
				// 0 across the whole range, an inversion.
				CurveData dataA = new CurveData();
				dataA.controlPoints = new Point[] {
					new Point(0f, 1f),
					new Point(0.25f, 0.5f),
					new Point(0.5f, 0f),
				};
				CurveData dataB = new CurveData();
				dataB.controlPoints = new Point[] {
					new Point(0f, 1f),
					new Point(0.5f, 0.5f),
					new Point(1f, 0f),
				};
				tableB = dataB.buildLookupTable();
				tableA = dataA.buildLookupTable();
			}
			// Red goes through curve A and green and blue through curve B, in place on dst: black
			// turns white, and mid grey (0.5) gets no red but half green and half blue, a cyan
			// tint.
			processIndexTablesNative(dst, tableA, tableB, tableB, null);
			return dst;
		}
	}
	
	public static class SepiaEffect extends BaseEffect {
		public SepiaEffect(String name) {
			super(name);
		}

		@Override
		public Bitmap process(Bitmap src) {
			return ImageEffects.sepia(src);
		}
	}
	
	public static class BoostDarkEffect extends BaseEffect {
		public final FloatParameter amountParam = new FloatParameter("amount", 0.7f, 0f, 1f);
		public BoostDarkEffect(String name) {
			super(name);
			parameters.add(amountParam);
		}

		@Override
		public Bitmap process(Bitmap src) {
			return ImageEffects.boostDark(src, amountParam.getValue());
		}
	}
	
	public static class LomoEffect extends BaseEffect {
		public final FloatParameter intensityParam = new FloatParameter("intensity", 1f, 0.2f, 1.6f);
		
		public LomoEffect(String name) {
			super(name);
			parameters.add(intensityParam);
		}

		@Override
		public Bitmap process(Bitmap src) {
			return ImageEffects.lomo(src, intensityParam.getValue());
		}
	}
	
	public static class FlipEffect extends BaseEffect {
		public final boolean vertical;
		public FlipEffect(String name, boolean vertical) {
			super(name);
			this.vertical = vertical;
		}
		
		@Override
		public Bitmap process(Bitmap src) {
			return ImageEffects.mirror(src, vertical);
		}
	}

	public static class ColorBalanceEffect extends BaseEffect {
		public final FloatParameter redParam = new FloatParameter("red", 1f, 0f, 2f);
		public final FloatParameter greenParam = new FloatParameter("green", 1f, 0f, 2f);
		public final FloatParameter blueParam = new FloatParameter("blue", 1f, 0f, 2f);
		
		public ColorBalanceEffect(String name) {
			super(name);
			parameters.add(redParam);
			parameters.add(greenParam);
			parameters.add(blueParam);
		}

		@Override
		public Bitmap process(Bitmap src) {
			BitmapPool pool = BitmapPool.getInstance();
			Bitmap dst = pool.obtainCompatibleBitmap(src);
			Canvas canvas = pool.getCanvas(dst);
			ColorMatrix matrix = new ColorMatrix();
			matrix.setScale(redParam.getValue(), greenParam.getValue(), blueParam.getValue(), 1f);
			drawWithColorMatrix(src, canvas, matrix);
			return dst;
		}
	}
	
	public static class ContrastBrightnessEffect extends BaseEffect {
		public final FloatParameter contrastParam = new FloatParameter("contrast", 1f, 0f, 3f);
		public final FloatParameter brightnessParam = new FloatParameter("brightness", 0f, -1f, 1f);
		
		public ContrastBrightnessEffect(String name) {
			super(name);
			parameters.add(contrastParam);
			parameters.add(brightnessParam);
		}

		@Override
		public Bitmap process(Bitmap src) {
			Bitmap dst = BitmapPool.getInstance().obtainCompatibleBitmap(src);
			Canvas canvas = canvasFor(dst);
			ColorAdjustment adjustment = new ColorAdjustment();
			adjustment.brightness = brightnessParam.getValue();
			adjustment.contrast = contrastParam.getValue();
			ColorMatrix matrix = new ColorMatrix();
			adjustment.applyTo(matrix);
			drawWithColorMatrix(src, canvas, matrix);
			return dst;
		}
	}
	
	public static class PinchEffect extends BaseEffect {
		public WhirlAndPinch whirl = new WhirlAndPinch();
		public FloatParameter angleParam = new FloatParameter("angle", 20f, -180f, 180f);
		public FloatParameter pinchParam = new FloatParameter("pinch", 0f, -1f, 1f);
		
		public PinchEffect(String name) {
			super(name);
			parameters.add(angleParam);
			parameters.add(pinchParam);
		}

		@Override
		public Bitmap process(Bitmap src) {
			return null;
		}

		@Override
		public Bitmap apply(Bitmap src, boolean consume) {
			whirl.whirlRadius = toRadians(angleParam.getValue());
			whirl.pinchAmount = -pinchParam.getValue();
			// Mapping a unit radius through the matrix gives its overall scale, which is passed on
			// as the whirl scale.
			whirl.whirlScale = matrix.mapRadius(1);
			
			// Mapping the origin yields the matrix's x translation, which shifts the pinch by 5
			// per image width; with a width of 500 and an x offset of 100, pinchAmount rises by 1
			// over the negated parameter.
			float[] pos = new float[] { 0f, 0f };
			matrix.mapPoints(pos);
			whirl.pinchAmount = -pinchParam.getValue() + (pos[0] * 5f / src.getWidth());
			
			return whirl.apply(src, consume, false);
		}
	}
	
	public static class ColorAccentEffect extends BaseEffect {
		public float spread = 0.1f;
		public FloatParameter hueParam = new FloatParameter("hue", 0, -180, 180);

		public ColorAccentEffect(String name) {
			super(name);
			parameters.add(hueParam);
		}
		
		@Override
		public Bitmap process(Bitmap src) {
			// The parameter's -180..180 becomes 0..360 here, and hueShift() keeps the hues near
			// that angle. The default of 0 therefore keeps colors near 180 degrees, the cyans, and
			// greys out the rest.
			return ImageEffects.hueShift(src, 180 + Math.round(hueParam.getValue()), spread);
		}
	}

	///////////// IMAGE PROCESSING /////////////////////

	/** Boosts the darker tones */
	public static Bitmap boostDark(Bitmap src, float amount) {
		// At amount 0 every control point lies on the diagonal, an identity curve. At the default
		// 0.7 the points become (0.13, 0.389) and (0.5, 0.71), which lifts shadows and midtones
		// while black and white stay fixed.
		Bitmap dst = BitmapPool.getInstance().copyBitmap(src);
		CurveData dataC = new CurveData();

		dataC.controlPoints = new Point[] {
			new Point(0f, 0f),
			new Point(0.13f, 0.13f + (0.37f * amount)),
			new Point(0.5f, 0.5f + (0.3f * amount)),
			new Point(1f, 1f),
		};
		int[] table = dataC.buildLookupTable();
		processIndexTablesNative(dst, table, table, table, null);
		return dst;
	}
	
	/** Keeps the colors whose hue lies near hueDeg and draws the other pixels in greyscale. */
	public static Bitmap hueShift(Bitmap src, int hueDeg, float range) {

		int w = src.getWidth();
		int h = src.getHeight();
		// One row buffer is reused for every row, so the extra memory is one row of ints rather
		// than the whole image.
		int[] pixels = new int[w];

		Bitmap dst = BitmapPool.getInstance().obtainCompatibleBitmap(src);
		Canvas canvas = canvasFor(dst);

		int i0, i1;
		// the pixel hues below are measured in 1/256 turn, so the reference hue is too
		hueDeg = hueDeg * 256 / 360;

		// create alpha map for hue
		CurveData dataC = new CurveData();
		// Alpha over hue distance: fully opaque up to 0.9 of range, dropping to 0.15 at 1.2 of
		// range and to 0 at 1. With the default range of 0.1, those knees sit at 0.09 and 0.12.
		dataC.controlPoints = new Point[] {
			new Point(0, 1),
			new Point(range * 0.9f, 1),
			new Point(range * 1.2f, 0.15f),
			new Point(1, 0),
		};
		// The table is indexed directly by the hue distance computed below, a value from 0 to 128,
		// clamped to the table's last entry.
		int[] alpha = dataC.buildLookupTable();

		for (int y = 0; y < h; y++) {
			src.getPixels(pixels, 0, w, 0, y, w, 1);
			for (int x = 0; x < w; x++) {
				int color = pixels[x];
				int r = (color >> 16) & 0xFF;
				int g = (color >> 8) & 0xFF;
				int b = color & 0xFF;

				// hue in integer arithmetic, in the range [0, 0x10000)
				int hue;
				// Integer hue, where one full turn is 0x10000, found from which channel is largest
				// and how far the other two fall below it.
				int cmax = Math.max(b, Math.max(r, g));
				int cmin = Math.min(b, Math.min(r, g));

				// Greys, with all channels equal, get hue 0, the same as red; this branch also
				// avoids dividing by a zero difference.
				if (cmax == cmin) {
					hue = 0;
				} else {
					int diff = cmax - cmin;
					int rr  = (cmax - r) * 0x10000 / diff;
					int gg = (cmax - g) * 0x10000 / diff;
					int bb = (cmax - b) * 0x10000 / diff;

					// The red branch wins ties, so pure yellow (255, 255, 0) gives bb - gg =
					// 0x10000, which becomes 10922 after dividing by 6, about 60 degrees. Pure
					// green gives 0x20000 / 6 = 21845, a third of a turn.
					if (r == cmax)
						hue = bb - gg;
					else if (g == cmax)
						hue = 0x20000 + rr - bb;
					else
						hue = 0x40000 + gg - rr;

					hue /= 6;
					// Reds leaning towards blue come out negative, because bb is below gg, and are
					// wrapped back into range.
					if (hue < 0)
						hue += 0x10000;
				}

				// end of hue conversion

				hue /= 256;

				// After the division by 256, hue lies in 0..255, the same scale as hueDeg; pure
				// green, for example, is 85.
				int dist;

				// calculate angular distance from hueDeg, in both directions
				if (hue < hueDeg) {
					// i0 and i1 measure the two ways round the circle and always sum to 256; the
					// smaller one is the distance.
					i0 = hueDeg - hue;
					i1 = 256 + hue - hueDeg;
					dist = Math.min(i0, i1);
				} else {
					// Example: hue 250 and hueDeg 5 give i0 = 245 and i1 = 11, so the distance is
					// 11.
					i0 = (hue - hueDeg);
					i1 = 256 + hueDeg - hue;
					dist = Math.min(i0, i1);
				}

				// The distance picks the pixel's new opacity, while its RGB is kept from src.
				dist = Math.max(0, dist);

				// replace alpha
				pixels[x] = (color & 0x00FFFFFF) | (alpha[Math.min(alpha.length - 1, dist)] << 24);
			}

			dst.setPixels(pixels, 0, w, 0, y, w, 1);
		}

		// draw a greyscale copy of the source behind the kept colors
		BitmapShader greyShader = new BitmapShader(src, TileMode.REPEAT, TileMode.REPEAT);
		Paint paint = getSharedPaint();
		
		// DST_ATOP keeps dst where it is opaque and lets the grey copy of src show where dst's
		// alpha is low. When src is opaque, the result is opaque, with the kept hues in color and
		// everything else in grey.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
		paint.setShader(greyShader);
		paint.setColorFilter(new ColorMatrixColorFilter(grayscaleMatrix()));
		paint.setStyle(Style.FILL);
		canvas.drawPaint(paint);

		return dst;
	}

	/**
	 * Returns a copy of src with a negative filter applied
	 */
	public static Bitmap negative(Bitmap src) {
		// Each channel becomes 255 minus itself and alpha is kept, so (200, 50, 0) turns into (55,
		// 205, 255).
		Bitmap dst = BitmapPool.getInstance().copyBitmap(src);
		Canvas canvas = canvasFor(dst);
		ColorMatrix filterAdjust = new ColorMatrix(new float[] {
				-1, 0, 0, 0, 255,
				0, -1, 0, 0, 255,
				0, 0, -1, 0, 255,
				0, 0, 0, 1, 0,
		});
		drawWithColorMatrix(src, canvas, filterAdjust);
		return dst;
	}

	/** Lomo effect. Intensity in range [0.2, 1.6] */
	public static Bitmap lomo(Bitmap src, float intensity) {
		Bitmap dst = BitmapPool.getInstance().copyBitmap(src);

		CurveData dataC = new CurveData();
		dataC.applyCurvature(intensity);
		int[] curve = dataC.buildLookupTable();


		processIndexTablesNative(dst, curve, curve, curve, null);

		return dst;
	}

	/**
	 * Returns a copy of src with an old movie like filter applied
	 */
	public static Bitmap old(Bitmap src) {
		Bitmap dst = BitmapPool.getInstance().copyBitmap(src);
		Canvas canvas = canvasFor(dst);
		// Only red changes: 10% of green is added to it, which gives a slight warm cast.
		ColorMatrix adjust = new ColorMatrix(new float[] {
				1f, 0.1f, 0, 0, 0,
				0, 1f, 0, 0, 0,
				0, 0, 1f, 0, 0,
				0, 0,  0, 1, 0,
		});
		drawWithColorMatrix(src, canvas, adjust);
		return dst;
	}
	
	/**
	 * Returns a copy of src with an old magazine print like filter applied
	 */
	public static Bitmap oldMagazine(Bitmap src) {
		Bitmap dst = BitmapPool.getInstance().copyBitmap(src);
		Canvas canvas = canvasFor(dst);

		// Each output channel mixes in all three inputs and then drops by 24 to 33, pulling colors
		// towards each other and muting them.
		ColorMatrix adjust = new ColorMatrix(new float[] {
			0.7f, 	0.55f, 	0.24f,	0, -24,
			0.16f, 	0.87f, 	0.29f, 	0, -28,
			0.12f, 	0.21f, 	0.84f, 	0, -33,
			0, 		0,  	0, 		1, 0,
		});

		drawWithColorMatrix(src, canvas, adjust);
		return dst;
	}

	/**
	 * Returns a copy of src with a orton effect applied.
	 */
	public static Bitmap orton(Bitmap src, boolean consume) {

		BitmapPool pool = BitmapPool.getInstance();
		// dst is a full copy made before src may be freed, so consume affects memory use but not
		// the result.
		Bitmap dst = pool.copyBitmap(src);
		Canvas canvas = canvasFor(dst);

		if (consume) {
			pool.freeBitmap(src);
		}

		Paint paint;
		BitmapShader shader;

		// draw a copy of src on top of dst with screen blend mode.

		// shader 1
		shader = pool.getShader(dst);

		paint = getSharedPaint();
		paint.setShader(shader);
		paint.setStyle(Style.FILL);
		// Drawing dst onto itself with screen brightens it: a channel at 0.5 becomes 1 - 0.5 * 0.5
		// = 0.75.
		paint.setXfermode(screenXfermode);
		canvas.drawPaint(paint);

		// shader 2: blur the result horizontally and vertically and multiply it onto dst
		motionBlur.centerX = 0.5f;
		// The static motionBlur is shared between calls, so its centre and angle are set again
		// here on every call.
		motionBlur.centerY = 0.5f;
		motionBlur.angle = 0;
		// A horizontal pass followed by a vertical one blurs the brightened image in both
		// directions.
		Bitmap mipMap1 = motionBlur.applyMotionBlur(dst);
		motionBlur.angle = (float)(Math.PI / 2f);
		Bitmap mipMap2 = motionBlur.motionBlur(mipMap1, true);

		shader = pool.getShader(mipMap2);

		paint.setShader(shader);
		paint.setStyle(Style.FILL);
		// Multiplying by the blurred copy darkens the image again (0.75 times 0.75 is about 0.56)
		// and spreads bright areas into their neighbours.
		paint.setXfermode(multiplyXfermode);
		canvas.drawPaint(paint);

		// mipMap2 is needed only for this draw and goes back to the pool.
		pool.freeBitmap(mipMap2);

		return dst;
	}
	/**
	 * A single MotionBlur reused by every orton() call rather than one created per call.
	 */
	public static final MotionBlur motionBlur = new MotionBlur(6, 0, 0, 0);

	public static Bitmap sepia(Bitmap src) {
		Bitmap dst = BitmapPool.getInstance().copyBitmap(src);
		Canvas canvas = canvasFor(dst);

		// Each output is a weighted sum of red, green and blue, with green weighted most, and
		// alpha passes through unchanged; a grey of 100 becomes about (135, 120, 94).
		ColorMatrix adjust = new ColorMatrix(new float[] {
				0.393f, 0.769f, 0.189f, 0, 0,
				0.349f, 0.686f, 0.168f, 0, 0,
				0.272f, 0.534f, 0.131f, 0, 0,
				0, 		0, 		0, 		1f, 0,
		});

		drawWithColorMatrix(src, canvas, adjust);
		return dst;
	}

	/**
	 * Returns a copy of src with a solarization (negate bright pixels) effect applied.
	 */
	public static Bitmap solarize(Bitmap src) {
		Bitmap dst = BitmapPool.getInstance().copyBitmap(src);
		CurveData dataC = new CurveData();
		// The curve rises to 0.5 at mid grey and falls back to 0 at white, so dark tones stay as
		// they are while bright tones are inverted.
		dataC.controlPoints = new Point[] {
				new Point(0f, 0f),
				new Point(0.5f, 0.5f),
				new Point(1f, 0f),
		};
		int[] table = dataC.buildLookupTable();
		processIndexTablesNative(dst, table, table, table, null);
		return dst;
	}

	/** 256 entry tables to map from the 256 gray values to thermal colors. */
	public static int[] thermalTableR, thermalTableG, thermalTableB;

	/**
	 * Returns a copy of src with a pseudo thermal (heat map) effect applied.
	 */
	public static Bitmap thermal(final Bitmap src) {
		Bitmap dst = BitmapPool.getInstance().copyBitmap(src);

		// Built on the first call and kept in the static tables for all later calls.
		if (thermalTableR == null) {
			thermalTableR = new int[256];
			thermalTableG = new int[256];
			thermalTableB = new int[256];

			int i = 0;
			int n = 5;
			int[] steps = new int[n];
			for (i = 0; i < n; i++) {
				// With n = 5 the steps are 0, 64, 128, 192 and 256, splitting the 256 levels into
				// four bands.
				steps[i] = i * 256 / (n - 1);
			}

			// The flat fills run first and the ramps then overwrite parts of them; swapping the
			// order would lose blue's falling ramp over 64..128.
			Arrays.fill(thermalTableR, steps[3], steps[4], 255);
			Arrays.fill(thermalTableG, steps[1], steps[3], 255);
			Arrays.fill(thermalTableB, steps[0], steps[2], 255);

			// The resulting color stops are 0 blue, 64 cyan, 128 green and 192 yellow, reaching
			// red at the top. Green's last ramp leaves 4 at entry 255 because the end of each ramp
			// is exclusive.
			fillRamp(thermalTableR, steps[2], steps[3], 0, 255);
			fillRamp(thermalTableG, steps[3], steps[4], 255, 0);
			fillRamp(thermalTableG, steps[0], steps[1], 0, 255);
			fillRamp(thermalTableB, steps[1], steps[2], 255, 0);
		}

		// Each channel is remapped by its own table, so the heat colors follow the input exactly
		// only where red, green and blue are equal, as in a grey image.
		processIndexTablesNative(dst, thermalTableR, thermalTableG, thermalTableB, null);
		return dst;
	}

	/**
	 * Scale bitmap to fit into a square of size pixels.
	 * @throws	IllegalArgumentException  If the bitmap is recycled
	 */
	public static Bitmap resizeBitmap(Bitmap src, int size) {

		if (src.isRecycled()) {
			throw new IllegalArgumentException("Bitmap must not be recycled");
		}

		int w = src.getWidth(), h = src.getHeight();

		// f is the largest scale at which both sides fit, capped at 1 so the image is never
		// enlarged; for example, 2000 x 1000 with size 500 gives f = 0.25 and a 500 x 250 result.
		float f = Math.min((float)size / w, (float)size / h);
		f = Math.min(f, 1f);

		Bitmap scaled;
		if (!(f < 1f) && w % 1 == 0 && h % 1 == 0) {
			// An image that already fits is copied at its own size.
			scaled = BitmapPool.getInstance().copyBitmap(src);
		} else {
			int sw = (int)(w * f) / 1 * 1;
			int sh = (int)(h * f) / 1 * 1;

			scaled = Bitmap.createScaledBitmap(src, sw, sh, true);

			// When scaling changes the pixel config, the scaled bitmap is copied through the pool
			// and the intermediate is recycled.
			if (scaled.getConfig() != src.getConfig()) {
				Bitmap result = BitmapPool.getInstance().copyBitmap(scaled);
				scaled.recycle();
				scaled = result;
			}
		}

		// make sure bitmap is mutable
		if (!scaled.isMutable()) {
			return scaled.copy(scaled.getConfig(), true);
		}

		return scaled;
	}

	@Deprecated
	public static void drawWithColorMatrix(Bitmap src, Canvas canvas, ColorMatrix matrix) {
		// drawPaint fills the whole canvas from the shader; with REPEAT tiling, a canvas larger
		// than src would show src repeated.
		BitmapShader shader = new BitmapShader(src, TileMode.REPEAT, TileMode.REPEAT);

		// A fresh Paint rather than sharedPaint, so this call leaves the shared paint's settings
		// alone.
		Paint paint = new Paint();
		paint.setDither(false);
		paint.setAntiAlias(true);
		paint.setShader(shader);
		paint.setStyle(Style.FILL);
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));

		canvas.drawPaint(paint);
	}
	
	public static void drawWithFilter(Bitmap src, Canvas canvas, ColorMatrixColorFilter filter) {
		// The same fill as drawWithColorMatrix, but with a pooled shader, a prebuilt filter and
		// the shared paint, which this call resets.
		BitmapShader shader = BitmapPool.getInstance().getShader(src);
		Paint paint = getSharedPaint();
		paint.setShader(shader);
		paint.setStyle(Style.FILL);
		paint.setColorFilter(filter);
		canvas.drawPaint(paint);
	}

	public static String getEffectName(Context ctx, Effect effect) {
		return getLocalizedName(ctx, effect.getName());
	}
	
	/**
	 * Returns a localized, human-readable version of the name.
	 * This loads localized strings if available from the image_effect_
	 * string resources and capitalizes last resort names.
	 */
	public static String getLocalizedName(Context context, String name) {
		// Prefixes are stripped first, so "effect_list_sepia" and "sepia" look up the same
		// resource.
		if (name.startsWith("effect_list_")) {
			name = name.substring("effect_list_".length());
		} else if (name.startsWith("overlay_")) {
			name = name.substring("overlay_".length());
		}

		// try localized string first
		{
			int resId;
	
			String resName = StringUtils.concat("image_effect_", name.replace(' ', '_'));
			// getIdentifier returns 0 when no string resource has that name, and the code then
			// falls through to the generated label.
			resId = context.getResources().getIdentifier(resName, "string", context.getPackageName());
			if (resId != 0) {
				return context.getString(resId);
			}
		}
		
		{
			// last resort: capitalize the first letter of each word
			StringBuilder b = new StringBuilder();
			boolean doUpper = true;
			char prev = '\0';
			
			// Words split on spaces and underscores; each word starts uppercase and the rest is
			// lowercased, so "gaussian blur" becomes "Gaussian Blur" and an empty name gives an
			// empty string.
			for (char c : name.replace('_', ' ').toCharArray()) {
				if (doUpper || prev == ' ') {
					b.append(Character.toUpperCase(c));
					doUpper = false;
				} else {
					b.append(Character.toLowerCase(c));
				}
				prev = c;
			}
			return b.toString();
		}
	}

	/**
	 * Remaps each channel of the mutable bitmap src in place through its 256-entry table. A null
	 * tableA leaves alpha unchanged.
	 */
	public static void processIndexTablesNative(Bitmap src, int[] tableR, int[] tableG, int[] tableB, int[] tableA) {
		int w = src.getWidth(), h = src.getHeight();
		// The whole image is read into one int array of w * h entries, so memory use grows with
		// image size.
		int[] pixels = new int[w * h];
		src.getPixels(pixels, 0, w, 0, 0, w, h);
		for (int i = 0; i < pixels.length; i++) {
			int c = pixels[i];
			// The unsigned shift keeps alpha in 0..255, while the color channels are shifted and
			// masked.
			int a = c >>> 24;
			if (tableA != null) {
				a = tableA[a];
			}
			// Table entries are ORed into place, so each must lie in 0..255 or it spills into the
			// neighbouring channel, and every table needs at least 256 entries.
			pixels[i] = (a << 24) | (tableR[(c >> 16) & 0xFF] << 16) | (tableG[(c >> 8) & 0xFF] << 8) | tableB[c & 0xFF];
		}
		src.setPixels(pixels, 0, w, 0, 0, w, h);
	}
	
	public static float density;
	public static Context appContext;

	public static void init(Context context) {
		// Only the first call has any effect: it keeps the application context rather than the one
		// passed in, and later calls change nothing, even with another context.
		if (appContext == null) {
			appContext = context.getApplicationContext();
			density = context.getResources().getDisplayMetrics().density;
			
			AppTracker tracker = new AppTracker();
			tracker.start(context, "zalnonex_effects", null, null);
		}
	}
	
	/////////////// Utility ////////////////
	
	public static Canvas canvasFor(Bitmap dst) {
		// Canvases come from the pool for the given bitmap rather than being created on each call.
		return BitmapPool.getInstance().getCanvas(dst);
	}

	public static final Paint getSharedPaint() {
		// Reset on every call, so state left by the previous user, such as a transfer mode, shader
		// or filter, never carries over.
		resetPaint(sharedPaint);
		return sharedPaint;
	}

	public static void resetPaint(Paint p) {
		p.reset();
		// After reset() the paint gets dithering off and antialiasing and bitmap filtering on, the
		// baseline every shared-paint helper starts from.
		p.setDither(false);
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
	}

	/** Creates a color matrix that when applied to a bitmap converts it to black and white */
	public static ColorMatrix grayscaleMatrix() {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0f);
		return matrix;
	}

	public static void fillRamp(int[] table, int start, int end, int r0, int r1) {
		// A linear ramp over [start, end) from r0 towards r1, using integer division that
		// truncates toward zero; r1 itself is never written. For 64..128 going from 255 to 0,
		// entry 96 gets 32 * -255 / 64 + 255 = 128. An empty range writes nothing and divides by
		// nothing.
		int n = end - start;
		int d = r1 - r0;
		for (int i = start; i < end; i++) {
			table[i] = (i - start) * d / n + r0;
		}
	}

	public static ColorMatrix hueSaturationMatrix(float v, float s, float hueDeg) {
		// Hue rotates the chroma by the angle and saturation scales it, both on top of value v.
		// With s = 0, every output row is .299, .587 and .114 times v, a luminance grey; with hue
		// 0, s 1 and v 1, the matrix is the identity, so HueSaturationEffect's defaults leave the
		// image unchanged.
		double vs = v * s;
		double rad = toRadians(hueDeg);
		float vsu = (float) (Math.cos(rad) * vs);
		float vsw = (float) (Math.sin(rad) * vs);
		return new ColorMatrix(new float[] {
				.299f * v + .701f * vsu + .168f * vsw, .587f * v - .587f * vsu + .330f * vsw, .114f * v - .114f * vsu - .497f * vsw, 0, 0,
				.299f * v - .299f * vsu - .328f * vsw, .587f * v + .413f * vsu + .035f * vsw, .114f * v - .114f * vsu + .292f * vsw, 0, 0,
				.299f * v - .300f * vsu + 1.25f * vsw, .587f * v - .588f * vsu - 1.05f * vsw, .114f * v + .886f * vsu - .203f * vsw, 0, 0,
				0, 0, 0, 1, 0
		});
	}

	public static float toRadians(float x) {
		return x * (float) Math.PI / 180f;
	}

	public static Bitmap mirror(Bitmap src, boolean vertical) {

		// dst is copied from src only to get a bitmap of the same size and config, since the SRC
		// draw below replaces every pixel.
		Bitmap dst = BitmapPool.getInstance().copyBitmap(src);
		Canvas canvas = canvasFor(dst);

		BitmapShader shader = new BitmapShader(src, TileMode.REPEAT, TileMode.REPEAT);
		Paint paint = getSharedPaint();
		paint.setShader(shader);
		paint.setStyle(Style.FILL);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

		// Scaling the shader by -1 on one axis draws shader point u at -u, and REPEAT tiling wraps
		// that back into the image: with a width of 100, the pixel at x = 10 samples source column
		// 90, giving a mirror image.
		Matrix matrix = new Matrix();
		if (vertical) {
			matrix.setScale(1, -1);
		} else {
			matrix.setScale(-1, 1);
		}

		shader.setLocalMatrix(matrix);
		canvas.drawRect(0, 0, dst.getWidth(), dst.getHeight(), paint);

		return dst;
	}
}
