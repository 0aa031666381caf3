package ads;

import android.view.View;

import ads.mediation.BannerLoader;

/**
 * How a banner waterfall answers its controller: the winning network's view, or null for none.
 */
public abstract class BannerMediationCallback implements BannerLoader.BannerCallback {
  public final MediatedBannerController controller;

  public BannerMediationCallback(MediatedBannerController controller) {
    this.controller = controller;
  }

  /**
   * Called with the waterfall's winning view, or with null when no network filled.
   */
  public abstract void onBannerResult(View view);
}
