/*
 * Shows an ItemDrawable, lets the user select one of its items by touch, and draws selection UI
 * over the image: a solid black outline with a white dashed outline on top, a close icon and a
 * transform handle. Each touch event goes to the base view, a scale detector and a rotation
 * handler, and stamps lastTouchTime. The icons show only while that stamp is under
 * TRANSFORM_TIMEOUT_MS old, and a redraw is posted after ACTION_UP so they vanish on time. Every
 * selection change goes through setSelectedLayer, which notifies the listener and redraws. The
 * image must be set with setImage.
 */
package com.zalnonex.image.layer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;

import wallpaper.effects.view.TransformImageView;
import wallpaper.effects.view.TransformImageView.TouchHandler;
import app.bitmap.RotationGestureHandler;
import app.resources.DrawableIds;
import app.drawable.ItemDrawable;
import app.drawable.ItemDrawable.Item;
import app.drawable.TouchState;
import app.core.Callback;
import app.core.DisplayUtils;

import java.util.List;

public class LayerImageView extends TransformImageView implements TouchHandler {
	/**
	 * Lets callers keep the outline drawn around a layer after the touch timeout has passed.
	 */
	public interface HighlightChecker {
		boolean check(Item layer);
	}

	// waiting time until transform UI disappears
	static final int TRANSFORM_TIMEOUT_MS = 3000;

	// image which is being edited
	@Nullable
	public ItemDrawable image;

	// callback to notify when user selects an item
	public Callback<Item> selectionListener;

	// currently selected item
	@Nullable
	public Item selectedLayer;

	public enum Mode {
		MOVE,
		TRANSFORM
	}

	// current mode
	public Mode mode;

	/**
	 * Kept so onDraw can restore the dashes after the solid black pass clears the path effect.
	 */
	public final PathEffect dashEffect;
	public final Paint paint = new Paint();
	public final Bitmap closeBitmap;
	public final Bitmap transformBitmap;
	/**
	 * Its center, distance and angle are used directly as canvas coordinates for the circle and
	 * handle drawn in TRANSFORM mode.
	 */
	public final TouchState transformHandle;
	public final ScaleGestureDetector layerScaleDetector;
	public final RotationGestureHandler rotationDetector;
	public final RectF selectedBounds = new RectF();
	public final PointF touchOffset = new PointF();
	@Nullable
	public HighlightChecker highlightChecker;

	/**
	 * Elapsed-realtime milliseconds of the last touch event. Resetting it to 0 hides the icons
	 * until the next touch.
	 */
	public long lastTouchTime;
	public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		public boolean scaling;
		public final float[] focusPoint = new float[2];
		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			scaling = false;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			focusPoint[0] = detector.getFocusX();
			focusPoint[1] = detector.getFocusY();
			getScreenToImageMatrix().mapPoints(focusPoint);
			scaling = hitTest(LayerImageView.this, focusPoint[0], focusPoint[1], null);
			return scaling;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			Item layer = selectedLayer;
			if (!scaling || (layer == null)) {
				scaling = false;
				return false;
			}
			TouchState.applyScale(layer, detector.getScaleFactor());
			invalidate();
			return true;
		}
	}

	public class RotationListener extends RotationGestureHandler.NullRotationListener {
		public boolean rotating;
		public float angle;
		public final float [] focusPoint = new float[2];
	}



	public LayerImageView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		// Both icons are decoded once here. The paint becomes a 1 dp white anti-aliased stroke,
		// dashed with 5 × density pixels on and the same off.
		closeBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.layer_close);
		transformBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.layer_transform);
		transformHandle = new TouchState();
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(DisplayUtils.dpToPx(1));
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		float dashLength = 5 * DisplayUtils.density;
		dashEffect = paint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashLength}, 0));
		layerScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
		// Quick scale (double-tap then drag) is turned off so a double tap cannot scale a layer.
		// The setter exists only from KitKat on.
		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)) {
			layerScaleDetector.setQuickScaleEnabled(false);
		}
		rotationDetector = new RotationGestureHandler(getContext(), new RotationListener());
		setSingleTouchHandler(this);
		setAllowMoving(false);
	}

	public void setSelectionListener(Callback<Item> selectionListener) {
		this.selectionListener = selectionListener;
	}

	public void setSelectedLayer(@Nullable Item selected) {
		// Acts only on a real change, so reselecting the same item neither notifies the listener
		// nor resets lastTouchTime.
		if (selectedLayer != selected) {
			lastTouchTime = 0;
			selectedLayer = selected;
			if (selectionListener != null) selectionListener.onResult(selected);
			// call onDraw
			invalidate();
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (selectedLayer == null) return;
		// A selected item that is no longer among the image's items is deselected, which notifies
		// the listener, and nothing more is drawn.
		if (!image.itemsView.contains(selectedLayer)) {
			setSelectedLayer(null);
			return;
		}
		// Item bounds are in image coordinates. Mapping them to the screen makes the outline and
		// icons follow zoom and pan.
		selectedBounds.set(selectedLayer.getBounds());
		getImageToScreenMatrix().mapRect(selectedBounds);

		// check if highlight should be kept
		boolean showUI = isTouchRecent();
		boolean highlightLayer = (highlightChecker != null) && highlightChecker.check(selectedLayer);

		// draw double dashed rect around selected item
		if (showUI || highlightLayer) {
			paint.setColor(Color.BLACK);
			paint.setPathEffect(null);
			drawSelection(canvas);
			paint.setColor(Color.WHITE);
			paint.setPathEffect(dashEffect);
			drawSelection(canvas);
		}

		// draw close button
		if (selectedLayer.isPinned() && showUI && (mode != Mode.TRANSFORM)) {
			canvas.drawBitmap(closeBitmap, selectedBounds.left - closeBitmap.getWidth() / 2f, selectedBounds.top - closeBitmap.getHeight() / 2f, paint);
		}

		// draw transformation handle
		if (showUI) {
			// In TRANSFORM mode the handle sits on the circle at angle radians. For example,
			// center (100,100), distance 50 and angle 0 put the icon center at (150,100).
			// Otherwise the handle is centered on the bounds' bottom-right corner.
			if (mode == Mode.TRANSFORM) {
				canvas.drawBitmap(transformBitmap, transformHandle.center[0] + transformHandle.distance * (float)Math.cos(transformHandle.angle) - transformBitmap.getWidth() / 2f,
					transformHandle.center[1] + transformHandle.distance * (float)Math.sin(transformHandle.angle) - transformBitmap.getHeight() / 2f, paint);
			} else {
				canvas.drawBitmap(transformBitmap, selectedBounds.right - transformBitmap.getWidth() / 2f, selectedBounds.bottom - transformBitmap.getHeight() / 2f, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true keeps this view receiving the whole gesture. Every event reaches the base
		// view and both detectors.
		super.onTouchEvent(event);
		layerScaleDetector.onTouchEvent(event);
		// An IllegalArgumentException from the rotation handler is dropped so it cannot abort
		// handling of the event.
		try {
			rotationDetector.onTouchEvent(event);
		} catch (IllegalArgumentException e) {
			// ignored
		}
		lastTouchTime = SystemClock.elapsedRealtime();
		// One redraw at the timeout hides the icons after the finger lifts, without waiting for
		// another touch.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			postDelayed(this::invalidate, TRANSFORM_TIMEOUT_MS);
		}
		return true;
	}

	public Item getSelectedLayer() {
		return selectedLayer;
	}

	@Override
	public void setDrawable(Drawable drawable) {
		// The image field must hold the ItemDrawable, so only setImage may set the drawable.
		throw new IllegalStateException("don't call this method, use setImage");
	}

	public void setImage(ItemDrawable image) {
		// The selection is cleared only when the image object changes, but the base view is handed
		// the drawable on every call.
		if (this.image != image) {
			this.image = image;
			setSelectedLayer(null);
		}
		super.setDrawable(image);
	}

	public ItemDrawable getImage() {
		return image;
	}

	public void setHighlightChecker(@Nullable HighlightChecker highlightChecker) {
		this.highlightChecker = highlightChecker;
	}

	/**
	 * Delegates to findLayerAt, which also selects whatever it hits.
	 */
	public static boolean hitTest(LayerImageView layerImageView, float touchX, float touchY, PointF point) {
		return layerImageView.findLayerAt(touchX, touchY, null);
	}

	// selects the topmost visible layer containing the point
	public final boolean findLayerAt(float touchX, float touchY, final PointF point) {
		Item layer = null;
		if (image != null) {
			List<Item> list = image.itemsView;
			// Walks from the end of itemsView, so the last visible item whose bounds contain the
			// point wins.
			for (int i = list.size() - 1; i >= 0; i--) {
				Item item = list.get(i);
				if (item.isVisible() && item.getBounds().contains(touchX, touchY)) {
					layer = item;
					break;
				}
			}
		}
		// point gets the offset from the touch to the item's position. For example, an item at
		// (40,60) touched at (50,70) gives (-10,-10).
		if (layer != null && point != null) {
			point.x = layer.getX() - touchX;
			point.y = layer.getY() - touchY;
		}
		// A miss selects null, which clears any current selection.
		setSelectedLayer(layer);
		return layer != null;
	}

	public final void drawSelection(Canvas canvas) {
		if (mode == Mode.TRANSFORM) {
			canvas.drawCircle(transformHandle.center[0], transformHandle.center[1], transformHandle.distance, paint);
		} else {
			canvas.drawRect(selectedBounds, paint);
		}
	}

	/** The close icon is drawn, and can be touched, only while the transform UI shows. */
	public final boolean canDeleteItems() {
		return isTouchRecent();
	}

	public final boolean isTouchRecent() {
		return SystemClock.elapsedRealtime() - lastTouchTime < TRANSFORM_TIMEOUT_MS;
	}

	/** Check if touch point is in area of oval handle concentric with point and
	 * radius = size/2 + margin.
	 * @param handle bitmap
	 * @param x x coordinate of center of ellipse
	 * @param y y coordinate of center of ellipse
	 * @param margin size of margin
	 * @return true if touch point is in ellipse area
	 */
	public final boolean isIconTouched(final Bitmap handle, final float x, final float y, final float margin) {
		float dx = getScreenTouchX() - x;
		float dy = getScreenTouchY() - y;
		float h = handle.getWidth() / 2.0f + margin;
		float v = handle.getHeight() / 2.0f + margin;
		// Standard ellipse test with semi-axes h and v. For example, a 40×20 icon with margin 10
		// gives h=30 and v=20. A touch offset of (15,10) yields 0.25+0.25=0.5, which is inside.
		return (dx * dx / (h * h) + dy * dy / (v * v)) <= 1;
	}
}
