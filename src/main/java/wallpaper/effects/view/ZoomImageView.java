/*
 * Draws a drawable through a pan-and-zoom matrix, clipped to the padded area, and keeps that
 * matrix within limits. fitMatrix computes target matrix values from the drawable's intrinsic size
 * and the view size. It applies them at once or hands them to a MatrixAnimator that interpolates
 * every matrix value in 16 ms steps. The inverse matrix is recomputed lazily after
 * invalidateMatrix marks it dirty, so every change to imageMatrix must be followed by
 * invalidateMatrix. Size and drawable changes refit immediately, and a touch stops any animation.
 */
package wallpaper.effects.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import java.util.Arrays;

public class ZoomImageView extends View {

    /**
     * Animates imageMatrix from startValues to endValues over MATRIX_ANIMATION_DURATION ms,
     * stopping once it is no longer the view's current animator.
     */
    public class MatrixAnimator implements Runnable {
        public long startTime;
        public final float[] startValues;
        public final float[] endValues;
        public final float[] currentValues = new float[9];

        public MatrixAnimator(float[] startValues, float[] endValues) {
            this.startValues = startValues;
            this.endValues = endValues;
        }

        @Override
        public void run() {
            // remove any queued
            removeCallbacks(this);

            // Replacing or clearing animator cancels this one at its next frame.
            if (this != animator) {
                return;
            }

            // At or past the end time the exact end values are set, so the interpolator's
            // overshoot never leaves the matrix off target.
            if (android.os.SystemClock.elapsedRealtime() >= this.startTime
                    + MATRIX_ANIMATION_DURATION) {

                // finished
                imageMatrix.setValues(endValues);
                invalidateMatrix();
                animator = null;
                return;
            }

            // The time fraction runs from 0 to 1, but the overshoot interpolator rises above 1
            // before settling: at 200 of 400 ms it gives 1.125, so a scale going from 1 to 2 is
            // briefly 2.125.
            float progress = interpolator
                    .getInterpolation((android.os.SystemClock.elapsedRealtime() - this.startTime)
                            / (float) MATRIX_ANIMATION_DURATION);

            for (int i = 0; i < currentValues.length; i++) {
                currentValues[i] = startValues[i] + (endValues[i] - startValues[i]) * progress;
            }
            imageMatrix.setValues(this.currentValues);
            invalidateMatrix();

            // About 60 frames per second; a frame is posted only while this animator is current.
            postDelayed(this, 16);
        }
    }

    public static final OvershootInterpolator interpolator = new OvershootInterpolator();
    private static final int MATRIX_ANIMATION_DURATION = 400;
    /**
     * Maps drawable coordinates to view coordinates; onDraw concatenates it onto the canvas.
     */
    public final Matrix imageMatrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    public Drawable drawable;
    /**
     * Set by invalidateMatrix; tells getScreenToImageMatrix to recompute the inverse.
     */
    public boolean inverseDirty;
    public boolean needsFit;
    public MatrixAnimator animator;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * immediate fits to the fitting scale whatever the current zoom. Otherwise the current zoom is
     * kept but clamped between the fitting scale and eight times the larger per-axis fit. An axis
     * that fits inside the content area is centered, and a larger axis is clamped so no gap shows
     * at its edges. With animate, the change runs through MatrixAnimator after a tenth of the
     * duration.
     */
    public final void fitMatrix(boolean immediate, boolean animate) {
        this.needsFit = false;
        // A running fit animation would overwrite this fit with its stale values.
        this.animator = null;
        // Without a drawable of nonzero size or a laid-out view there is nothing to fit, so the
        // matrix resets to identity.
        if (this.drawable == null || this.drawable.getIntrinsicWidth() == 0
                || this.drawable.getIntrinsicHeight() == 0 || getWidth() == 0 || getHeight() == 0) {
            this.imageMatrix.reset();
            invalidateMatrix();
            return;
        }
        float[] currentValues = new float[9];
        this.imageMatrix.getValues(currentValues);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingBottom() - getPaddingTop();
        // Example: a 1000x500 drawable in a 500x500 content area gives minScaleX 0.5 and minScaleY
        // 1, so minScale 0.5 shows the whole image and maxScale is 8.
        float minScaleX = w / (float) this.drawable.getIntrinsicWidth();
        float minScaleY = h / (float) this.drawable.getIntrinsicHeight();
        float minScale = Math.min(minScaleX, minScaleY);
        float[] targetValues = new float[9];

        this.imageMatrix.getValues(targetValues);
        if (!immediate) {
            // The current scale is averaged over both axes.
            float currentScale = (currentValues[Matrix.MSCALE_X] + currentValues[Matrix.MSCALE_Y]) / 2;
            float maxScale = Math.max(minScaleX, minScaleY) * 8;
            if (currentScale < minScale) {
                // below the fitting scale: use the fitting scale.
            } else if (currentScale > maxScale) {
                // Zooming out to maxScale keeps the point at the view's center fixed: each
                // translation moves toward the center by the fraction 1 - ratio. For example,
                // scale 16 with maxScale 8 gives ratio 0.5, halving each translation's distance
                // from the center.
                float centerX = getPaddingLeft() + w / 2f;
                float centerY = getPaddingTop() + h / 2f;
                float ratio = maxScale / currentScale;
                targetValues[Matrix.MTRANS_X] += (centerX - targetValues[Matrix.MTRANS_X])
                        * (1 - ratio);
                targetValues[Matrix.MTRANS_Y] += (centerY - targetValues[Matrix.MTRANS_Y])
                        * (1 - ratio);
                minScale = maxScale;
            } else {
                minScale = currentScale;
            }
        }
        targetValues[Matrix.MSCALE_X] = minScale;
        targetValues[Matrix.MSCALE_Y] = minScale;

        float targetWidth = minScale * this.drawable.getIntrinsicWidth();
        float targetHeight = minScale * this.drawable.getIntrinsicHeight();
        // An axis whose scaled size fits inside the content area is centered; e.g. width 500 with
        // targetWidth 400 and a left padding of 10 gives a translation of 60.
        if (minScale <= minScaleX) {
            targetValues[Matrix.MTRANS_X] = (w - targetWidth) / 2 + getPaddingLeft();
        } else {
            // Otherwise the translation is clamped between the left padding and minX, so neither
            // edge of the image comes inside the padded area.
            float minX = getWidth() - getPaddingRight() - targetWidth;
            if (targetValues[Matrix.MTRANS_X] > getPaddingLeft()) {
                targetValues[Matrix.MTRANS_X] = getPaddingLeft();
            } else if (targetValues[Matrix.MTRANS_X] < minX) {
                targetValues[Matrix.MTRANS_X] = minX;
            }
        }
        if (minScale <= minScaleY) {
            targetValues[Matrix.MTRANS_Y] = (h - targetHeight) / 2 + getPaddingTop();
        } else {
            float minY = getHeight() - getPaddingBottom() - targetHeight;
            if (targetValues[Matrix.MTRANS_Y] > getPaddingTop()) {
                targetValues[Matrix.MTRANS_Y] = getPaddingTop();
            } else if (targetValues[Matrix.MTRANS_Y] < minY) {
                targetValues[Matrix.MTRANS_Y] = minY;
            }
        }

        // When nothing changes, only a redraw is requested and no animation starts.
        if (Arrays.equals(currentValues, targetValues)) {
            invalidate();
            return;
        }

        if (animate) {
            this.animator = new MatrixAnimator(currentValues, targetValues);
            // The start time matches the posting delay, so the first frame runs near progress
            // zero.
            this.animator.startTime = android.os.SystemClock.elapsedRealtime()
                    + MATRIX_ANIMATION_DURATION / 10;
            postDelayed(this.animator, MATRIX_ANIMATION_DURATION / 10);
        } else {
            imageMatrix.setValues(targetValues);
            invalidateMatrix();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.drawable != null) {
            canvas.save();
            // Clipping to the padded content area keeps a zoomed drawable off the padding.
            canvas.clipRect(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            canvas.concat(this.imageMatrix);
            // Bounds equal to the intrinsic size make drawable coordinates the same ones the
            // matrix and fitMatrix use.
            this.drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            this.drawable.draw(canvas);
            canvas.restore();
        }
    }

    /** Call when matrix values have been modified. */
    public final void invalidateMatrix() {
        this.inverseDirty = true;
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.needsFit = true;
        // A new view size changes the fitting scale, so the image is refit at once to that scale
        // without animation.
        fitMatrix(true, false);
        if (this.needsFit) {
            fitMatrix(false, false);
        }
    }

    public Drawable getDrawable() {
        return this.drawable;
    }

    public void setDrawable(Drawable drawable) {
        // A refit happens only when a drawable is set or cleared or its intrinsic size changes; a
        // same-sized replacement keeps the current zoom and pan and is just redrawn.
        boolean newBounds = drawable == null || this.drawable == null ||
                drawable.getIntrinsicWidth() != this.drawable.getIntrinsicWidth() ||
                drawable.getIntrinsicHeight() != this.drawable.getIntrinsicHeight();
        this.drawable = drawable;
        if (newBounds) {
            this.needsFit = true;
            fitMatrix(true, false);
            if (this.needsFit) {
                fitMatrix(false, false);
            }
        } else {
            invalidate();
        }
    }

    /** Returns the matrix to map points in the original bitmap/drawable coordinates to screen. */
    public Matrix getImageToScreenMatrix() {
        return this.imageMatrix;
    }

    /** Returns the matrix to map points in screen coordinates to the original bitmap/drawable. */
    public Matrix getScreenToImageMatrix() {
        // The inverse is recomputed only after invalidateMatrix has marked it dirty.
        if (this.inverseDirty) {
            this.imageMatrix.invert(this.inverseMatrix);
            this.inverseDirty = false;
        }
        return this.inverseMatrix;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // stop any running fit animation
        this.animator = null;
        // Consuming every touch keeps the gesture's later events coming to this view.
        return true;
    }
}
