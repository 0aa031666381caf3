/*
 * Wraps one call to PromoConfig.launch as a Runnable, capturing every argument at construction, so
 * the promotion starts whenever the task is run.
 */
package app.ads.providers;

import android.content.Context;

public final class PromoLaunchTask implements Runnable {
  public PromoLaunchTask(PromotionManager.PromoConfig promotions, Context context, PromotionManager.PromoApp app, PromotionManager.PromoRequest request,
      String src, String campaign, Runnable endCallable) {
    this.promotions = promotions;
    this.context = context;
    this.app = app;
    this.request = request;
    this.src = src;
    this.campaign = campaign;
    this.finish = endCallable;
  }

  public final PromotionManager.PromoConfig promotions;
  public final Context context;
  public final PromotionManager.PromoApp app;
  public final PromotionManager.PromoRequest request;
  public final String src;
  public final String campaign;
  public final Runnable finish;

  @Override
  public void run() {
    // launch runs the finish callback itself once the overlay or store attempt is done, provided
    // it is not null.
    promotions.launch(context, app, request, src, campaign, finish);
  }
}
