package app.ads.providers;

import android.app.Activity;

public final class NoOpAdProvider implements Interstitials.Creator {
  @Override
  public Interstitials.InterstitialData create(Activity activity, Interstitials.Location where) {
    // The placeholder is marked ready at once, and showing it dismisses immediately, so flows
    // complete without any ad.
    return new Interstitials.InterstitialData(where) {
      {
        onReady();
      }

      @Override
      public void load() {
        onReady();
      }

      @Override
      public void show() {
        dismiss();
      }
    };
  }
}
