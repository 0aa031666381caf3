package banner;

import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

/**
 * Forwards a click to the custom event's listener.
 */
public class AdClickRunnable implements Runnable {
  public final CustomEventBannerListener listener;

  public AdClickRunnable(CustomEventBannerListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.onAdClicked();
  }
}
