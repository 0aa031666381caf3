/*
 * Extends the wallpaper details presenter with an effects preview. The constructor creates an
 * EffectsPreviewController and gives it a fixed list of twenty-one image effects. Each preview
 * bitmap is shown in the details image view and also forwarded to that controller.
 */
package app.wallpaper.fx;

import android.graphics.Bitmap;

import com.appspot.swisscodemonkeys.image.effects.ImageEffects;
import com.appspot.swisscodemonkeys.wallpaperfx.WallpaperFxDetailsActivity;

import app.core.BaseActivity;
import wallpaper.effects.EffectsPreviewController;
import app.wallpaper.preview.WallpaperDetailsView;
import app.wallpaper.preview.WallpaperPresenter;

import java.util.ArrayList;

public class FxWallpaperPresenter extends WallpaperPresenter {

  public final EffectsPreviewController effectsPreview;

  public FxWallpaperPresenter(BaseActivity activity, WallpaperDetailsView view,
                              EffectsPreviewController.PreviewHost host) {
    super(activity, view);
    effectsPreview = new EffectsPreviewController(activity, host);
    // Effects are added in a fixed order, and the finished list then replaces the controller's
    // effects field in one assignment.
    ArrayList<ImageEffects.Effect> list = new ArrayList<>();
    list.add(ImageEffects.contrastBrightnessEffect.create());
    list.add(ImageEffects.colorBalanceEffect.create());
    list.add(ImageEffects.hueSaturationEffect.create());
    list.add(ImageEffects.gaussianBlurEffect.create());
    list.add(ImageEffects.blurEffect.create());
    list.add(ImageEffects.sharpenEffect.create());
    list.add(ImageEffects.boostDarkEffect.create());
    list.add(ImageEffects.lomoEffect.create());
    list.add(ImageEffects.pinchEffect.create());
    list.add(ImageEffects.blurCircleEffect.create());
    list.add(ImageEffects.colorAccentEffect.create());
    list.add(ImageEffects.sepiaEffect.create());
    list.add(ImageEffects.xrayEffect.create());
    list.add(ImageEffects.thermalEffect.create());
    list.add(ImageEffects.negativeEffect.create());
    list.add(ImageEffects.oldEffect.create());
    list.add(ImageEffects.oldMagazineEffect.create());
    list.add(ImageEffects.ortonEffect.create());
    list.add(ImageEffects.flipHorizontalEffect.create());
    list.add(ImageEffects.flipVerticalEffect.create());
    list.add(ImageEffects.solarizeEffect.create());

    effectsPreview.effects = list;
  }

  @Override
  public void setPreviewBitmap(Bitmap bitmap) {
    ((WallpaperFxDetailsActivity) view).imageView.setImageBitmap(bitmap);
    // The bitmap goes to the on-screen image first, then to the effects preview controller.
    effectsPreview.setPreviewBitmap(bitmap);
  }
}
