/*
 * Shrinks the text size of a single-line TextView, ellipsized at the end, while it is measured,
 * until the text fits the measured width and height. The size set through setTextSize becomes
 * baseTextSize, which is the upper bound. onMeasure binary-searches down toward 8dp with
 * exceedsBounds, which lays the text out with a StaticLayout at each candidate size. The result is
 * cached per width and text. setMaxLines and both setTextSize overloads set lastWidth to -1, so
 * the next measure recomputes.
 */
package app.core;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoSizeTextView extends TextView {
    /**
     * Size in pixels last requested by a caller; the fitted size never goes above it.
     */
    public float baseTextSize;
    /**
     * -1 means there is no cached result, so onMeasure recomputes.
     */
    public int lastWidth;
    public float lastTextSize;
    public String lastText;
    /**
     * Line limit used for fitting, kept in step with the TextView's own limit by setMaxLines.
     */
    public int maxLines;

    public AutoSizeTextView(Context context) {
        super(context);
        this.lastWidth = -1;
        this.lastTextSize = -1;
        this.lastText = "";
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        this.baseTextSize = getTextSize();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Starts at the base size, so a measure with zero width restores the unshrunk size.
        float oldTextSize = this.baseTextSize;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width > 0) {
            String text = getText().toString();
            // Resizing is cached per width and text; a new size or line limit from the caller clears
            // the cache. Otherwise the last computed size is reused.
            if (width != this.lastWidth || !text.equals(this.lastText)) {
                this.lastWidth = width;
                this.lastText = text;
                int heightMode = MeasureSpec.getMode(heightMeasureSpec);
                // With an UNSPECIFIED height mode the height is unbounded, and MAX_VALUE minus
                // padding can't overflow.
                int heightMax = Integer.MAX_VALUE;
                if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.EXACTLY) {
                    heightMax = MeasureSpec.getSize(heightMeasureSpec);
                }
                // One pixel less than the content width. If that leaves nothing, the base size is
                // kept and cached.
                int availableWidth = (width - 1) - (getCompoundPaddingLeft() + getCompoundPaddingRight());
                int height = (heightMax - 1) - (getCompoundPaddingTop() + getCompoundPaddingBottom());
                if (availableWidth > 0) {
                    String fitText = getText().toString();
                    int lines = this.maxLines;
                    float high = this.baseTextSize;
                    TextPaint textPaint = getPaint();
                    Typeface typeface = getTypeface();
                    float low = DisplayUtils.dpToPx(8.0f);
                    // The search measures on a copy of the view's paint, because exceedsBounds
                    // changes the text size of the paint it gets.
                    Paint basePaint = new Paint();
                    basePaint.set(textPaint);
                    TextPaint measurePaint = new TextPaint(basePaint);
                    measurePaint.setTypeface(typeface);
                    // Binary search for the largest size that still fits
                    if (exceedsBounds(high, measurePaint, fitText, availableWidth, height, lines)) {
                        // Runs only when the base size doesn't fit, and low itself is never
                        // tested, so if nothing fits the result approaches 8dp. Example with base
                        // 40px and low 16px: mid 28 fits, so low becomes 28; mid 34 fails, so high
                        // becomes 34; halving goes on until the gap is 0.5px or less, and low is
                        // used.
                        while (high - low > 0.5f) {
                            float mid = (high + low) / 2.0f;
                            if (exceedsBounds(mid, measurePaint, fitText, availableWidth, height, lines)) {
                                high = mid;
                                continue;
                            }
                            low = mid;
                        }
                        high = low;
                    }
                    // Sizes of 10px and up are rounded down to whole pixels, so 23.7 becomes 23;
                    // smaller sizes are kept as found.
                    oldTextSize = high >= 10.0f ? (float) Math.floor(high) : high;
                }
                this.lastTextSize = oldTextSize;
            } else {
                oldTextSize = this.lastTextSize;
            }
        }
        // super.setTextSize is used so that baseTextSize and the cache stay as they are, and the
        // view is then measured again at the new size. Differences of 0.1px or less are ignored.
        if (Math.abs(getTextSize() - oldTextSize) > 0.1f) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, oldTextSize);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Sets textSize on the given paint and lays the text out at width with normal spacing and no
     * extra padding. Returns true when the layout needs more than maxLines lines or is taller than
     * height.
     */
    public static boolean exceedsBounds(float textSize, TextPaint paint, String text, int width, int height, int maxLines) {
        paint.setTextSize(textSize);
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        return layout.getLineCount() > maxLines || layout.getHeight() > height;
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        this.lastWidth = -1;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // getTextSize gives pixels whatever unit was passed, so baseTextSize is always in pixels.
        this.baseTextSize = getTextSize();
        this.lastWidth = -1;
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        this.baseTextSize = getTextSize();
        this.lastWidth = -1;
    }
}
