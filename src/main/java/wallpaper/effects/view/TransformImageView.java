/*
 * Extends the zoomable image view with pinch zoom, panning and, when a touch handler is set,
 * one-finger editing of layers. Each touch event first records the averaged pointer position in
 * screen and image coordinates, keeping the previous values. On a one-finger ACTION_DOWN, the
 * handler branch decides whether the finger grabbed the transform icon, the delete icon or a
 * layer; on each move it scales and rotates or moves the selected layer. The scale detector and
 * the pan step then adjust the view matrix, and lifting the finger refits it. The handler is cast
 * to LayerImageView.
 */
package wallpaper.effects.view;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.zalnonex.image.layer.LayerImageView;

import app.core.DisplayUtils;
import app.drawable.ItemDrawable;
import app.drawable.TouchState;

public class TransformImageView extends ZoomImageView {
	
	public interface TouchHandler {
	}
	
	/**
	 * Null when moving is disabled, which turns off both pinch zoom and panning in onTouchEvent.
	 */
	public ScaleGestureDetector scaleDetector;
	public TouchHandler touchHandler;
	
	/**
	 * True from a one-finger down while a handler is set, until a second pointer, a lift or a
	 * cancel.
	 */
	public boolean isGesturing;
	/**
	 * Averaged pointer position of the current event in view coordinates; imageTouch is the same
	 * point mapped into drawable coordinates, and the last arrays hold the previous event's
	 * values.
	 */
	public final float[] screenTouch = new float[2];
	public final float[] imageTouch = new float[2];
	public final float[] lastScreenTouch = new float[2];
	public final float[] lastImageTouch = new float[2];
	/**
	 * Pointer count of the previous event, used to skip panning on the event where a finger is
	 * added or removed.
	 */
	public int lastPointerCount;
	
    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAllowMoving(true);
    }
    
    /**
     * With a touch handler set, one-finger quick scale and stylus-button scale are turned off,
     * leaving single-pointer gestures to the handler; each setter is called only from the API
     * level it requires.
     */
    public final void updateScaleDetector() {
        if (scaleDetector == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            scaleDetector.setQuickScaleEnabled(touchHandler == null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scaleDetector.setStylusScaleEnabled(touchHandler == null);
        }
    }

    /**
     * Return the bitmap or drawable X corresponding to the X of the last
     * MotionEvent.
     */
    public float getImageTouchX() {
        return this.imageTouch[0];
    }

    /**
     * Return the bitmap or drawable Y corresponding to the Y of the last
     * MotionEvent.
     */
    public float getImageTouchY() {
        return this.imageTouch[1];
    }

    public float getLastImageTouchX() {
        return this.lastImageTouch[0];
    }

    public float getLastImageTouchY() {
        return this.lastImageTouch[1];
    }

    public float getLastScreenTouchX() {
        return this.lastScreenTouch[0];
    }

    public float getLastScreenTouchY() {
        return this.lastScreenTouch[1];
    }

    /** Return the average pointer X position for the last MotionEvent. */
    public float getScreenTouchX() {
        return this.screenTouch[0];
    }

    /** Return the average pointer Y position for the last MotionEvent. */
    public float getScreenTouchY() {
        return this.screenTouch[1];
    }

    /** Set whether the drawable can be moved and zoomed by touch. */
    public void setAllowMoving(boolean allowMoving) {
        if (allowMoving) {
            // A new detector is built each time moving is enabled; onScale scales the image matrix
            // about the gesture focus by each event's factor, so the factors compound over the
            // pinch.
            scaleDetector = new ScaleGestureDetector(getContext(),
                    new ScaleGestureDetector.OnScaleGestureListener() {

                        @Override
                        public boolean onScale(ScaleGestureDetector detector) {
                            TransformImageView.this.imageMatrix.postScale(
                                    detector.getScaleFactor(),
                                    detector.getScaleFactor(),
                                    detector.getFocusX(),
                                    detector.getFocusY());
                            invalidateMatrix();
                            return true;
                        }

                        @Override
                        public boolean onScaleBegin(ScaleGestureDetector detector) {
                            return true;
                        }

                        @Override
                        public void onScaleEnd(ScaleGestureDetector detector) {
                        }
                    });
            // Applies the current handler setting to the new detector.
            updateScaleDetector();
        } else {
            scaleDetector = null;
        }
    }

    /**
     * Either order of setting the handler and enabling moving ends with the detector configured,
     * since both paths call updateScaleDetector.
     */
    public void setSingleTouchHandler(TouchHandler handler) {
        this.touchHandler = handler;
        updateScaleDetector();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch cancels a running fit animation, which would otherwise keep overwriting the
        // matrix.
        this.animator = null;

        float centerX = 0;
        float centerY = 0;
        // Example: pointers at (100, 200) and (300, 400) average to (200, 300); a single pointer
        // gives its own position.
        for (int i = 0; i < event.getPointerCount(); i++) {
            centerX += event.getX(i);
            centerY += event.getY(i);
        }
        centerX /= event.getPointerCount();
        centerY /= event.getPointerCount();

        // Previous values are saved before being overwritten, so the pan step can move by the
        // difference between consecutive events.
        this.lastScreenTouch[0] = this.screenTouch[0];
        this.lastScreenTouch[1] = this.screenTouch[1];
        this.lastImageTouch[0] = this.imageTouch[0];
        this.lastImageTouch[1] = this.imageTouch[1];

        this.screenTouch[0] = centerX;
        this.screenTouch[1] = centerY;

        this.imageTouch[0] = centerX;
        this.imageTouch[1] = centerY;
        // Maps the averaged screen point into drawable coordinates through the inverse of the view
        // matrix.
        getScreenToImageMatrix().mapPoints(this.imageTouch);

        if (this.touchHandler != null) {
            if (!isGesturing) {
                // Only a one-finger ACTION_DOWN can start a layer gesture.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (event.getPointerCount() == 1) {
                        isGesturing = true;
                        // The layer view's selection, icons, offsets and mode are read and set
                        // directly.
                        LayerImageView layerView = (LayerImageView) this.touchHandler;
                        LayerImageView.Mode mode = LayerImageView.Mode.MOVE;
                        // The transform icon at the bottom-right corner of the selected bounds is
                        // hit-tested with a slack of 4 dp. Grabbing it records the finger's offset
                        // from that corner and the layer's current rotation as the baseline for
                        // later moves.
                        if (layerView.selectedLayer != null
                                && layerView.isIconTouched(layerView.transformBitmap,
                                        layerView.selectedBounds.right, layerView.selectedBounds.bottom,
                                        DisplayUtils.density * 4.0F)) {
                            // transform icon grabbed: remember distance and angle to the layer's pivot
                            float right = layerView.selectedBounds.right;
                            float bottom = layerView.selectedBounds.bottom;
                            layerView.touchOffset.x = right - layerView.getScreenTouchX();
                            layerView.touchOffset.y = bottom - layerView.getScreenTouchY();
                            TouchState state = layerView.transformHandle;
                            ItemDrawable.Item layer = layerView.selectedLayer;
                            Matrix imageToScreen = layerView.getImageToScreenMatrix();
                            // The center is the layer position plus half its size, in image
                            // coordinates, mapped to screen so it can be compared with screen
                            // touch points.
                            state.center[0] = layer.getX() + layer.getHalfWidth();
                            state.center[1] = layer.getY() + layer.getHalfHeight();
                            imageToScreen.mapPoints(state.center);
                            float dx = right - state.center[0];
                            float dy = bottom - state.center[1];
                            // Example: a corner at (300, 400) with the center at (200, 300) gives
                            // a distance of about 141.4 and an angle of pi/4.
                            state.distance = (float) Math.sqrt(dy * dy + dx * dx);
                            state.angle = (float) Math.atan2(dy, dx);
                            state.rotation = layer.getRotation();
                            // TRANSFORM makes later moves scale and rotate the layer instead of
                            // moving it.
                            mode = LayerImageView.Mode.TRANSFORM;
                        } else if (layerView.selectedLayer != null && layerView.selectedLayer.isPinned()
                                && layerView.canDeleteItems()
                                && layerView.isIconTouched(layerView.closeBitmap,
                                        layerView.selectedBounds.left, layerView.selectedBounds.top, 0.0F)) {
                            // delete icon touched: remove the selected layer
                            layerView.image.items.remove(layerView.selectedLayer);
                            // The delete icon needs a pinned layer, deletion allowed and an exact
                            // hit at the top-left corner; with the layer gone and no mode, the
                            // rest of this gesture's moves change nothing.
                            layerView.setSelectedLayer(null);
                            mode = null;
                        } else if (!layerView.findLayerAt(layerView.getImageTouchX(),
                                layerView.getImageTouchY(), layerView.touchOffset)) {
                            // Touching empty space leaves no mode, so the drag edits nothing;
                            // otherwise the mode stays MOVE.
                            mode = null;
                        }
                        layerView.mode = mode;
                        layerView.invalidate();
                    }
                }
            } else {
                // A second pointer, a lift or a cancel ends the layer gesture and clears the mode,
                // leaving multi-touch to the zoom and pan steps below.
                if (event.getPointerCount() > 1 || event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    isGesturing = false;
                    LayerImageView layerView = (LayerImageView) this.touchHandler;
                    layerView.mode = null;
                    layerView.invalidate();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    LayerImageView layerView = (LayerImageView) this.touchHandler;
                    ItemDrawable.Item layer = layerView.selectedLayer;
                    // If the layer has been removed or deselected mid-gesture, the mode is
                    // dropped.
                    if (layer == null) {
                        layerView.mode = null;
                    } else {
                        LayerImageView.Mode mode = layerView.mode;
                        if (mode == LayerImageView.Mode.TRANSFORM) {
                            TouchState state = layerView.transformHandle;
                            // The touch point plus the saved corner offset is where the grabbed
                            // corner should be, so the corner follows the finger without a jump.
                            float touchX = layerView.getScreenTouchX() + layerView.touchOffset.x;
                            float touchY = layerView.getScreenTouchY() + layerView.touchOffset.y;
                            float dx = touchX - state.center[0];
                            float dy = touchY - state.center[1];
                            float distance = (float) Math.sqrt(dy * dy + dx * dx);
                            float angle = (float) Math.atan2(dy, dx);
                            float oldScale = layer.getScale();
                            // Scales by the ratio of the new corner distance to the stored one.
                            // The stored distance is then derived from the scale the layer
                            // actually took, e.g. stored 100, new 150 and scale 1 going to 1.5
                            // gives 150 for the next move.
                            TouchState.applyScale(layer, distance / state.distance);
                            float newDistance = layer.getScale() * state.distance / oldScale;
                            // The angle change since the last event is added to state.rotation
                            // without wrapping, and only the applied value is taken modulo 360;
                            // e.g. a stored 10 degrees plus a change of pi/36 radians gives 15.
                            float rotation = (state.rotation += (float) Math.toDegrees(angle - state.angle))
                                    % 360.0F;
                            // snap to no rotation near 0 degrees
                            layer.setRotation(Math.abs(rotation) < 3.0F ? 0.0F : rotation);
                            // Storing the new distance and angle makes the next move measure only
                            // its own change.
                            state.distance = newDistance;
                            state.angle = angle;
                        } else if (mode == LayerImageView.Mode.MOVE) {
                            // MOVE puts the layer at the image-space touch point plus touchOffset.
                            layer.setPosition(layerView.getImageTouchX() + layerView.touchOffset.x,
                                    layerView.getImageTouchY() + layerView.touchOffset.y);
                        }
                    }
                    layerView.invalidate();
                }
            }
        }

        if (this.scaleDetector != null) {
            // The detector sees every event, including those the layer handler used.
            this.scaleDetector.onTouchEvent(event);

            // Panning needs either no handler and no pinch in progress, which allows a one-finger
            // pan, or two or more pointers, which pan by the movement of their average alongside
            // the pinch.
            if ((this.touchHandler == null && !this.scaleDetector.isInProgress())
                    || event.getPointerCount() > 1) {
                // don't scroll while in zoom.
                if (event.getPointerCount() == this.lastPointerCount) {
                    // don't scroll on add/remove pointer, as the change in
                    // touch position will cause a sudden jump in scroll
                    // position.
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        // The translation is the change in averaged screen position since the
                        // previous event; e.g. going from (200, 300) to (210, 295) moves the image
                        // by (10, -5).
                        this.imageMatrix.postTranslate(this.screenTouch[0] - this.lastScreenTouch[0],
                                this.screenTouch[1] - this.lastScreenTouch[1]);
                        invalidateMatrix();
                    }
                }
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Lifting the last finger animates the matrix back within the zoom limits and view
            // edges.
            fitMatrix(false, true);
        }

        this.lastPointerCount = event.getPointerCount();

        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

}
