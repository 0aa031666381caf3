/*
 * Shows a single text item by wrapping it in a new ItemDrawable sized to the view. The drawable
 * takes the view's current width and height, so each size change posts refreshRunnable. That
 * runnable rebuilds the drawable for the stored layer, or clears the view if there is none.
 */
package com.zalnonex.image.layer.fragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.drawable.EmptyItem;
import app.drawable.ItemDrawable;

public class TextLayerImageView extends AppCompatImageView {
	public EmptyItem textLayer;
	public ItemDrawable image;

	public TextLayerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmptyItem getTextLayer() {
		return textLayer;
	}

	public void setTextLayer(EmptyItem textLayer) {
		this.textLayer = textLayer;
		if (textLayer != null) {
			// Drops any pending refresh, because this call already rebuilds at the current size.
			// Before layout the size can be 0×0 until onSizeChanged posts a rebuild.
			removeCallbacks(refreshRunnable);
			image = new ItemDrawable(getWidth(), getHeight());
			image.items.add(textLayer);
			setImageDrawable(image);
		} else clearTextLayer();
	}

	public void clearTextLayer() {
		removeCallbacks(refreshRunnable);
		// Empties the old drawable's item list before it is released.
		if (image != null) image.items.clear();
		image = null;
		setImageDrawable(null);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		post(refreshRunnable);
	}

	public final Runnable refreshRunnable = new Runnable() {
		@Override
		public void run() {
			// a new size shows the text layer at that size, or clears the view without one
			setTextLayer(textLayer);
		}
	};

}
