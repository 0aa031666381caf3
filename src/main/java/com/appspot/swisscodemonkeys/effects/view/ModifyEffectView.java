/*
 * Compound view that previews an effect on a copy of one layer inside a copy of the document's
 * item list, with one control per effect parameter. display swaps the copied layer into a new
 * ItemDrawable, then rebuildControls adds a slider per float parameter and a color button per int
 * parameter before calling renderEffect. renderEffect applies the effect to sourceBitmap and
 * stores the result in the copied layer, freeing the previous output unless it is the original
 * layer's bitmap. Picked colors arrive through a static ColorPickerDialog listener list,
 * registered only while the view is attached.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cmn.CompatImageView;

import com.appspot.swisscodemonkeys.image.effects.ImageEffects;

import app.core.DisplayUtils;

import dialogs.ColorPickerDialog;

import app.effects.slider.EffectChangeListener;
import app.effects.slider.EffectSlider;
import app.imaging.adjust.Parameter;
import app.imaging.adjust.Parameter.FloatParameter;
import app.imaging.adjust.Parameter.IntParameter;
import app.resources.IdResources;
import app.ids.LayoutIds;
import app.resources.StringResources;

import app.bitmap.BitmapPool;

import app.drawable.BitmapItem;
import app.drawable.ItemDrawable;

public class ModifyEffectView extends LinearLayout {
    public CompatImageView imageView;
    /**
     * Possibly scaled input that every render reads; the caller passes it in through display.
     */
    public Bitmap sourceBitmap;
    /**
     * The original layer's bitmap, kept only for identity checks so that it is never freed to the
     * pool.
     */
    public Bitmap previewBitmap;
    public View loadingView;
    public LinearLayout controlsContainer;
    public ItemDrawable workingDocument;
    public BitmapItem layer;
    public ImageEffects.Effect effect;

    public ModifyEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.modify_effect_view, this);

        imageView = findViewById(IdResources.image);
        loadingView = findViewById(IdResources.loading);
        controlsContainer = findViewById(IdResources.controls);
    }

    public void display(ItemDrawable workingDocument, BitmapItem sourceLayer, Bitmap sourceBitmap, ImageEffects.Effect effect) {
        // Release the bitmap of the previous layer copy unless it is the original one.
        Bitmap oldBitmap = layer == null ? null : layer.getBitmap();
        // Compares against the previous previewBitmap, so this has to run before that field is
        // replaced below.
        if (oldBitmap != previewBitmap) {
            BitmapPool.getInstance().freeBitmap(oldBitmap);
        }

        this.previewBitmap = sourceLayer.getBitmap();
        this.sourceBitmap = sourceBitmap;

        this.layer = sourceLayer.copy();

        ItemDrawable duplicate = new ItemDrawable(workingDocument.width, workingDocument.height);
        // Items are shared with the real document; only the target slot is swapped for the copy.
        duplicate.items.addAll(workingDocument.items);

        // Searches from the top down and replaces the first identity match only. If the layer is
        // absent, nothing is swapped and the preview shows the unchanged layer.
        for (int i = duplicate.items.size() - 1; i >= 0; i--) {
            if (duplicate.items.get(i) == sourceLayer) {
                duplicate.items.set(i, layer);
                break;
            }
        }

        this.workingDocument = duplicate;
        this.effect = effect;

        rebuildControls();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        ColorPickerDialog.listeners.add(colorChangeListener);
    }

    @Override
    public void onDetachedFromWindow() {
        // Removed on detach so the static list doesn't keep a detached view alive.
        ColorPickerDialog.listeners.remove(colorChangeListener);

        super.onDetachedFromWindow();
    }

    public final ColorPickerDialog.OnColorPickedListener colorChangeListener = new ColorPickerDialog.OnColorPickedListener() {
        @Override
        public void onColorPicked(int newColor, String tag) {
            // The tag is the parameter name that onColorButtonClick passes to the dialog.
            IntParameter parameter = findColorParameter(tag);
            if (parameter != null) {
                parameter.setValue(newColor);
                rebuildControls();
            }
        }
    };

    public final IntParameter findColorParameter(String tag) {
        if (effect == null) {
            return null;
        }

        for (Parameter<?> parameter : effect.getParameters()) {
            // Matches by name, so with duplicate names the first int parameter wins.
            if (parameter instanceof IntParameter && TextUtils.equals(parameter.name, tag)) {
                return (IntParameter) parameter;
            }
        }

        return null;
    }

    public final void rebuildControls() {
        // Nothing to build until display has supplied an effect and a bitmap.
        if (effect == null || sourceBitmap == null) {
            return;
        }

        int numParameters = effect.getParameters().size();

        controlsContainer.removeAllViews();
        controlsContainer.setVisibility(numParameters == 0 ? View.GONE : View.VISIBLE);

        for (Parameter<?> parameter : effect.getParameters()) {
            View child = null;

            LinearLayout.LayoutParams childLayout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            if (parameter instanceof FloatParameter) {
                FloatParameter param = (FloatParameter) parameter;

                EffectSlider slider = new EffectSlider(getContext());

                child = slider;

                slider.setDelay(100);
                slider.setParameter(param);
                slider.listeners.add(new EffectChangeListener(this));

            } else if (parameter instanceof IntParameter) {
                final IntParameter param = (IntParameter) parameter;

                // The color dialog needs a support fragment manager, which only a FragmentActivity
                // context offers.
                if (!(getContext() instanceof FragmentActivity)) {
                    throw new RuntimeException("Effects with ColorParameters can only be used from a FragmentActivity.");
                }

                ColorParameterButton button = ColorParameterButton.create(getContext());

                child = button;

                button.setText(param.name);
                button.setColor(param.value);
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onColorButtonClick(param, v);
                    }
                });

                childLayout.topMargin = DisplayUtils.dpToPx(8f);
            } else {
                continue;
            }

            // Compared by identity with the list's last entry: that control gets 8dp of bottom
            // margin for a slider and 1dp for a color button. A trailing parameter of another type
            // is skipped, so no control gets the extra margin.
            if (parameter == effect.getParameters().get(numParameters - 1)) {
                childLayout.bottomMargin = parameter instanceof IntParameter
                        ? DisplayUtils.dpToPx(1f)
                        : DisplayUtils.dpToPx(8f);
            }

            controlsContainer.addView(child, childLayout);
        }
        // Built during a layout pass (the image's size change), which doesn't measure the new
        // children: the container asks for a layout of its own once the pass is over.
        controlsContainer.post(controlsContainer::requestLayout);

        renderEffect();
    }

    public final void renderEffect() {
        try {
            // If apply throws OutOfMemoryError, the layer keeps its previous bitmap and only a
            // toast is shown; the drawable below is still installed.
            Bitmap oldBitmap = layer.getBitmap();
            layer.setBitmap(effect.apply(sourceBitmap, false));

            if (oldBitmap != previewBitmap) {
                BitmapPool.getInstance().freeBitmap(oldBitmap);
            }
        } catch (OutOfMemoryError e) {
            // Not enough memory to apply the effect.
            Toast.makeText(getContext(), StringResources.out_of_memory_toast, Toast.LENGTH_LONG).show();
        }

        // Redraw the drawable if it is already shown, otherwise install it.
        if (imageView.getDrawable() == workingDocument) {
            imageView.invalidate();
        } else {
            imageView.setImageDrawable(workingDocument);
        }
    }

    public void onColorButtonClick(final IntParameter param, View button) {
        // Sends the current value as the dialog's starting color.
        ColorPickerDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), param.getValue(), param.name);
    }

    public CompatImageView getImageView() {
        return imageView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public String getLayerName() {
        // Null before the first display call, which refreshPreview relies on to force an initial
        // render.
        return layer == null ? null : layer.name;
    }
}
