/*
 * Connects the details activity's effects gallery to an effects adapter, and sends each new
 * preview bitmap both to the gallery and to the large preview image. The host must be a
 * WallpaperFxDetailsActivity.
 */
package wallpaper.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.appspot.swisscodemonkeys.image.effects.ImageEffects;
import com.appspot.swisscodemonkeys.wallpaperfx.WallpaperFxDetailsActivity;

import java.util.List;

public class EffectsPreviewController {
	
	public static interface PreviewHost {
    }
	
	public final PreviewHost host;
	public final EffectsGalleryAdapter adapter;
	
	public List<ImageEffects.Effect> effects;
	
	public EffectsPreviewController(Context context, PreviewHost host) {
		this.host = host;
		adapter = new EffectsGalleryAdapter(context);
		((WallpaperFxDetailsActivity) host).effectsGallery.setAdapter(adapter);
		((WallpaperFxDetailsActivity) host).effectsGallery.setVisibility(View.VISIBLE);
	}
	
	public void setPreviewBitmap(Bitmap previewBitmap) {
		adapter.setPreviewBitmap(previewBitmap);
		// The effects field reaches the adapter only here, so setting it takes effect at the next
		// preview.
		adapter.setEffectsList(effects);
		((WallpaperFxDetailsActivity) host).previewImageView.setImageBitmap(previewBitmap);
	}
}
