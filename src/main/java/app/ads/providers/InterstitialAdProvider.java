/*
 * Supplies interstitials from the app.adnetwork InterstitialAd, which can optionally be shown as
 * an offerwall throttled by remote settings. The provider checks its optional AdId, then passes it
 * with the offerwall flag to each loader it creates. A loader starts loading in its constructor
 * and reports load, failure and close to the Interstitials base class through onReady, fail and
 * dismiss.
 */
package app.ads.providers;

import android.app.Activity;
import android.content.Context;

import app.common.Utils;

import ads.AdSettings;
import sdk.ads.Offerwall;
import ads.SettingsStore;

import app.adnetwork.AdId;
import app.adnetwork.AdListener;
import app.adnetwork.InterstitialAd;

import app.message.AdError2.ThrottlingParams;

public class InterstitialAdProvider implements Interstitials.Creator {

  public static class InterstitialAdLoader extends Interstitials.InterstitialData {

    public final Context context;
    public final boolean offerwall;
    public final InterstitialAd interstitial;

    public InterstitialAdLoader(Context context, Interstitials.Location where, boolean offerwall, AdId adId) {
      super(where);
      this.context = context;
      this.offerwall = offerwall;
      final AdListener listener = new AdListener() {
        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdLoaded() {
          onReady();
        }

        @Override
        public void onAdFailed(AdListener.AdError error) {
          InterstitialAdProvider.tag();
          String message = "ad failed to load: " + error;
          fail();
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdClosed(boolean completed) {
          dismiss();
        }
      };
      interstitial = InterstitialAd.create();
      interstitial.options.setCreator("i_creator");
      interstitial.setListener(listener);
      // An explicit AdId wins. Without one, only the inherited EXIT location sets AdId.EXIT, and
      // other locations set no id here.
      if (adId != null) {
        interstitial.setAdId(adId);
      } else {
        if (location == Interstitials.Location.EXIT) {
          interstitial.setAdId(AdId.EXIT);
        }
      }
      // The listener is attached before this first load, so the load outcome reaches onReady or
      // fail.
      interstitial.load(context);
    }

    @Override
    public void show() {
      boolean shown = false;
      if (offerwall) {
        // Offerwall mode: minimum interval and show ratio come from the remote config.
        Offerwall wall = interstitial.offerwallRef.get();
        SettingsStore remoteConfig = SettingsStore.Holder.INSTANCE;
        // The offerwall setting is in seconds, so multiplying by 1000 gives milliseconds; the
        // default 86400 becomes 86400000.
        long minInterval = remoteConfig.getLong("offerwall", 86400) * 1000L;
        double showRatio = remoteConfig.getDouble("intshsam", 1.0);
        ThrottlingParams.Builder builder = ThrottlingParams.newBuilder();
        builder.setMinIntervalMillis(minInterval);
        builder.setShowRatio(showRatio);
        shown = wall.show(context, builder.build(), AdSettings.get(), null);
      } else {
        shown = interstitial.show(context);
      }
      // A show that returns false is still finished with dismiss, so anything waiting on the close
      // is released.
      if (!shown) {
        dismiss();
      }
    }

    @Override
    public void load() {
      interstitial.load(context);
    }

  }

  public static String tag() {
    return "d";
  }

  public final boolean offerwallEnabled;
  public final AdId adId;

  public InterstitialAdProvider(boolean offerwallEnabled, AdId adId) {
    // Only an AdId that allows interstitials passes. A null AdId is accepted and leaves the choice
    // to the loader's location rule. If formatting throws, the unformatted text is asserted
    // instead.
    if (adId != null && !adId.allowsInterstitial) {
      String message = "Not an interstitial adId: %s";
      try {
        message = String.format("Not an interstitial adId: %s", adId);
      } catch (RuntimeException e) {
        // keep the unformatted message
      }
      Utils.assertFailed(message);
    }
    this.offerwallEnabled = offerwallEnabled;
    this.adId = adId;
  }

  @Override
  public Interstitials.InterstitialData create(Activity activity, Interstitials.Location where) {
    return new InterstitialAdLoader(activity, where, offerwallEnabled, adId);
  }

}
