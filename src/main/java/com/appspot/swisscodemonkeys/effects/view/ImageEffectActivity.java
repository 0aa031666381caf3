/*
 * Screen that previews one image effect on a layer of the current document and, on OK, applies it
 * in the background. launch passes the effect and layer names through the intent, and onCreate
 * resolves them against the current Ticker document and wires up the switch and buttons.
 * refreshPreview draws a scaled preview through ModifyEffectView when the image view is sized, the
 * layer switch changes or the activity resumes. startEffectTask stores its task in the static
 * applyTask holder. The listener set in onResume writes the result into the active layer and
 * finishes; onPause detaches it.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import cmn.CompatImageView;

import com.appspot.swisscodemonkeys.image.effects.ImageEffects;

import ads.SdkInitializer;

import app.core.BackgroundTask;
import app.core.BaseActivity;
import app.core.CallableTask;
import app.core.ResultHolder;
import app.core.ThreadUtils;

import app.bitmap.BitmapPool;

import app.drawable.BitmapItem;
import app.drawable.ItemDrawable;
import app.drawable.ShaderBitmapItem;
import app.drawable.Ticker;

import app.effects.slider.ApplyEffectTask;

import app.resources.IdResources;
import app.ids.LayoutIds;
import app.resources.StringResources;

import banner.Analytics;

public class ImageEffectActivity extends BaseActivity {

    /**
     * Request code the parent compares against in onActivityResult; RESULT_OK means applied,
     * RESULT_FIRST_USER means the effect ran out of memory.
     */
    public static final int activityRequestCode = ThreadUtils.nextRequestCode();
    public SwitchCompat layerSwitch;
    public TextView layerWarning;
    public ModifyEffectView effectView;
    /**
     * Taken from the Ticker singleton in onCreate; the apply result is written into one of its
     * layers.
     */
    public ItemDrawable workingDocument;
    public ImageEffects.Effect effect;
    /**
     * Optional layer whose bitmap feeds the effect in place of the target layer's; launch passes
     * null for its name, so activities started there leave it null.
     */
    public BitmapItem sourceLayer;
    /**
     * Null unless a foreground name arrives in the intent; while null the layer switch is hidden
     * and activeLayer returns backgroundLayer.
     */
    public BitmapItem foregroundLayer;
    public BitmapItem backgroundLayer;
    /**
     * Static, so a running task outlives a recreated activity; a non-null task means an apply is
     * in progress. onCreate resets both fields only on a fresh start, and onDestroy only when
     * finishing.
     */
    public static final ResultHolder<Bitmap> applyTask = new ResultHolder<>();

    /**
     * The effect travels as a serializable extra and the background layer by name; the source and
     * foreground names are null, so the switch stays hidden.
     */
    public static void launch(Activity parent, ImageEffects.Effect effect, String backgroundLayer) {
        Intent intent = new Intent(parent, ImageEffectActivity.class);
        intent.putExtra("effect", effect);
        intent.putExtra("sourceLayer", (String) null);
        intent.putExtra("backgroundLayer", backgroundLayer);
        intent.putExtra("foregroundLayer", (String) null);
        parent.startActivityForResult(intent, activityRequestCode);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a document there is nothing to edit.
        if ((workingDocument = Ticker.instance.current) == null) {
            finish();
            return;
        }

        SdkInitializer.initialize(this);

        effect = (ImageEffects.Effect) getIntent().getSerializableExtra("effect");
        
        // Clear the reference to a non-existent task when we're first started.
        if (savedInstanceState == null) {
            applyTask.task = null;
            applyTask.pendingResult = null;
            // Logged only on a fresh start, so recreating the activity doesn't count a second
            // click.
            Analytics.ensureInit();
            Analytics.logTimed("effect", effect.getName(), "clicked", 1L);
        }

        setContentView(LayoutIds.activity_image_effect);

        autoSetup = false;

        String sourceLayerName = getIntent().getStringExtra("sourceLayer");
        if (sourceLayerName != null) {
            sourceLayer = (BitmapItem) workingDocument.findItem(sourceLayerName);
        }

        // Unlike the other two, this layer is always looked up, because activeLayer falls back to
        // it.
        backgroundLayer = (BitmapItem) workingDocument.findItem(getIntent().getStringExtra("backgroundLayer"));

        String foregroundLayerName = getIntent().getStringExtra("foregroundLayer");
        if (foregroundLayerName != null) {
            foregroundLayer = (BitmapItem) workingDocument.findItem(foregroundLayerName);
        }

        setTitle(ImageEffects.getEffectName(this, effect));

        effectView = findViewById(IdResources.effectView);
        // The preview size comes from the image view's pixel size, so every resize re-renders;
        // before the first layout refreshPreview returns early.
        effectView.getImageView().setOnSizeChangedListener(new CompatImageView.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                refreshPreview();
            }
        });

        layerSwitch = findViewById(IdResources.layerSwitch);
        if (foregroundLayer == null) {
            layerSwitch.setVisibility(View.GONE);
        } else {
            // Restores the last switch state from the default shared preferences; each toggle
            // stores it again and re-renders for the newly active layer.
            layerSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("layerSwitchChecked", false));
            layerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    PreferenceManager.getDefaultSharedPreferences(ImageEffectActivity.this).edit().putBoolean("layerSwitchChecked", isChecked).apply();
                    refreshPreview();
                }
            });
        }
        
        layerWarning = findViewById(IdResources.layerWarning);

        findViewById(IdResources.okButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startEffectTask();
            }
        });

        findViewById(IdResources.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logTimed("effect", effect.getName(), "canceled", 1L);

                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // If you're going away, take your background task with you.
        if (isFinishing()) {
            // Reset only when finishing: a configuration change destroys without finishing, and
            // the new instance must still find the running task.
            applyTask.task = null;
            applyTask.pendingResult = null;
        }

        super.onDestroy();
    }

    /**
     * Foreground only when it exists and the switch is on. Example: with no foreground layer the
     * result is backgroundLayer even if the hidden switch is checked.
     */
    public final BitmapItem activeLayer() {
        return foregroundLayer != null && layerSwitch.isChecked() ? foregroundLayer : backgroundLayer;
    }

    @Override
    public void onPause() {
        // Without a listener, the pause-time result is not handled by this instance; onResume
        // installs a fresh listener.
        applyTask.setListener(null);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A non-null bitmap replaces the active layer's bitmap, returns the old one to the pool,
        // posts the ticker update and reports RESULT_OK. A null result is treated as out of memory
        // and reports RESULT_FIRST_USER. Either way the activity finishes.
        applyTask.setListener(new ResultHolder.Listener<Bitmap>() {
            @Override
            public void onResult(Object value, int requestId) {
                Bitmap result = (Bitmap) value;
                if (result != null) {
                    BitmapItem targetLayer = activeLayer();

                    BitmapPool.getInstance().freeBitmap(targetLayer.getBitmap());
                    targetLayer.setBitmap(result);
                    Ticker ticker = Ticker.instance;
                    ticker.handler.post(ticker.updateRunnable);
                    setResult(RESULT_OK);
                    Analytics.logTimed("effect", effect.getName(), "applied", 1L);
                } else {
                    setResult(RESULT_FIRST_USER);
                    Analytics.logTimed("effect", effect.getName(), "outofmemory", 1L);
                }

                finish();
            }
        });

        // Also restores the loading state if a task was started before a recreation.
        refreshPreview();
    }

    public final void refreshPreview() {
        layerSwitch.setText(layerSwitch.isChecked() ? StringResources.foreground_effect : StringResources.background_effect);

        // While a task runs, the preview is cleared, the spinner is shown and the empty-layer
        // warning is hidden.
        if (applyTask.task != null) {
            effectView.getImageView().setImageDrawable(null);
            effectView.getLoadingView().setVisibility(View.VISIBLE);
            layerWarning.setVisibility(View.GONE);
        } else {
            effectView.getLoadingView().setVisibility(View.GONE);

            int maxWidth = effectView.getImageView().getWidth();
            int maxHeight = effectView.getImageView().getHeight();

            final BitmapItem targetLayer = activeLayer();

            if (maxWidth == 0 || maxHeight == 0 || isFinishing()) {
                // If the ImageView hasn't been layed out yet, we can't preview anything. We'll be called
                // again from the size changed handler.
                return;
            }

            if (effectView.getImageView().getDrawable() != null && targetLayer.name.equals(effectView.getLayerName())) {
                // If we're re-displaying our UI but the preview was already setup, we can keep everything
                // as-is.
                return;
            }

            boolean isEmpty = false;

            // Check if the layer is empty and we need to show a warning. We shrink it to about 400 pixels
            // first.
            if (targetLayer instanceof ShaderBitmapItem) {
                ShaderBitmapItem shaderBitmap = (ShaderBitmapItem) targetLayer;

                if (shaderBitmap.bitmap != null) {
                    // Scales to roughly 400 pixels in total. Example: a 2000x1000 bitmap gives
                    // sqrt(400 / 2000000) ≈ 0.0141, about 28x14. Bitmaps of 400 pixels or fewer
                    // keep factor 1.
                    float scaleFactor = Math.min(1, (float) Math.sqrt(400 / (double) (shaderBitmap.bitmap.getHeight() * shaderBitmap.bitmap.getWidth())));
                    Bitmap test = BitmapPool.getInstance().scaleBitmap(shaderBitmap.bitmap, scaleFactor);

                    // The layer counts as empty only if every pixel is 0, that is fully
                    // transparent; the first non-zero pixel ends both loops.
                    isEmpty = true;
                    outerLoop:
                    for (int y = 0; y < test.getHeight(); y++) {
                        for (int x = 0; x < test.getWidth(); x++) {
                            if (test.getPixel(x, y) != 0) {
                                isEmpty = false;
                                break outerLoop;
                            }
                        }
                    }
                    // The scaled test copy goes back to the pool once the check is done.
                    BitmapPool.getInstance().freeBitmap(test);
                }
            }

            if (isEmpty) {
                layerWarning.setVisibility(View.VISIBLE);
                layerWarning.setText(layerSwitch.isChecked() ? StringResources.foreground_layer_warning : StringResources.background_layer_warning);
            } else {
                layerWarning.setVisibility(View.GONE);
            }

            // Create a working copy of the source bitmap that is roughly in the zoom level of the
            // visible image.
            float initialZoomLevel = Math.min(
                    ((float) maxWidth) / workingDocument.width,
                    ((float) maxHeight) / workingDocument.height);

            Bitmap sourceBitmap = sourceLayer != null ? sourceLayer.getBitmap() : targetLayer.getBitmap();
            // Example: a 1000x800 view and a 4000x2000 document give min(0.25, 0.4) = 0.25, so the
            // bitmap is scaled down. A document that already fits gets zoom 1 and is used
            // unscaled.
            if (initialZoomLevel < 1) {
                try {
                    sourceBitmap = BitmapPool.getInstance().scaleBitmap(sourceBitmap, initialZoomLevel);
                } catch (OutOfMemoryError e) {
                    // Reports the same result code as an out-of-memory apply, so the caller sees
                    // both cases alike.
                    setResult(RESULT_FIRST_USER);
                    finish();
                    
                    return;
                }
            } else {
                initialZoomLevel = 1;
            }

            effect.setAmount(initialZoomLevel);
            // display renders on a copy of targetLayer, so the document's own layer is unchanged
            // until the apply result arrives.
            effectView.display(workingDocument, targetLayer, sourceBitmap, effect);
        }
    }

    private void startEffectTask() {
        // Only starts an effect task when there isn't one already running. This is a quick and dirty way
        // to prevent multiple threads running in parallel.
        if (applyTask.task == null) {
            // The apply reads the full-size bitmap of sourceLayer or the active layer, not the
            // scaled preview bitmap.
            BitmapItem targetLayer = sourceLayer != null ? sourceLayer : activeLayer();
            Bitmap sourceBitmap = targetLayer.getBitmap();

            ApplyEffectTask applyEffect = new ApplyEffectTask(this, sourceBitmap);
            if (applyTask.task == null) {
                CallableTask task = new CallableTask(applyTask, 0, applyEffect);
                applyTask.task = task;
                // Once applyTask.task is set, the refreshPreview call below switches the view to
                // its loading state.
                task.executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR, new Void[0]);
            }

            refreshPreview();
        }
    }
}
