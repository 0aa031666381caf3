/*
 * Decides from the stored ads_time setting whether ads are shown, then pushes that flag into both
 * the ad state and the overlay helper.
 */
package app.ads.config;

import ads.SettingsStore;

import ads.OverlayHelper;
import sdk.ads.AdState;

public final class AdConfig {

  public static final AdConfig INSTANCE = new AdConfig();

  public static void applyConfig() {
    final SettingsStore prefs = SettingsStore.Holder.INSTANCE;
    INSTANCE.adsTime = prefs.getLong("ads_time", 1L);
    final boolean adEnabled = INSTANCE.isAdEnabled();
    AdState.get().adsEnabled = adEnabled;
    OverlayHelper.enabled = adEnabled;
  }

  /**
   * This stays -1, which counts as enabled, until applyConfig runs. A missing setting loads as 1,
   * which is also enabled.
   */
  public long adsTime = -1;

  // -1 and 1 mean enabled, 0 disabled; any other value is the time after which ads are enabled.
  public boolean isAdEnabled() {
    if (adsTime == -1) {
      return true;
    }
    if (adsTime == 1) {
      return true;
    }
    if (adsTime == 0) {
      return false;
    }
    return System.currentTimeMillis() > adsTime;
  }

}
