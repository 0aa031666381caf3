package app.ads.providers;

import android.app.Activity;
import android.text.TextUtils;

import app.common.Utils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import common.AdRequestHelper;

public class BannerAdProvider implements Interstitials.Creator {

  public final String adUnitId;

  public static String tag() {
    return "c";
  }

  public BannerAdProvider(String admobUnitId) {
    this.adUnitId = admobUnitId;
    // An empty unit id is only reported here; create() then returns null instead of a loader.
    if (TextUtils.isEmpty(admobUnitId)) {
      Utils.assertFailed("Provide ad unit ID");
    }
  }

  @Override
  public Interstitials.InterstitialData create(Activity activity, Interstitials.Location2 where) {
    if (TextUtils.isEmpty(adUnitId)) {
      return null;
    }
    // The loader starts loading from its constructor, so the ad request is sent as soon as it is
    // created.
    return new BannerAdLoader(activity, adUnitId, where);
  }

  public static class BannerAdLoader extends Interstitials.InterstitialData {

    public InterstitialAd adView;

    public String adUnitId;
    public Activity activity;

    public final AdListener listener = new AdListener() {
      @Override
      public void onAdLoaded() {
        onReady();
      }

      @Override
      public void onAdClosed() {
        dismiss();
      }

      @Override
      public void onAdFailedToLoad(int errorCode) {
        // The known error codes and any other code are all handled the same way: the load is
        // marked failed.
        switch (errorCode) {
          case 0:
            // ERROR_CODE_INTERNAL_ERROR
          case 1:
            // ERROR_CODE_INVALID_REQUEST
          case 2:
            // ERROR_CODE_NETWORK_ERROR
          case 3:
            // ERROR_CODE_NO_FILL
            break;
          default:
            Integer.toString(errorCode);
            break;
        }
        BannerAdProvider.tag();
        fail();
      }
    };

    public BannerAdLoader(Activity activity, String adUnitId, Interstitials.Location2 where) {
      super(where);
      this.activity = activity;
      this.adUnitId = adUnitId;
      load();
    }

    @Override
    public void load() {
      adView = new InterstitialAd(activity);
      adView.setAdUnitId(adUnitId);
      adView.setAdListener(listener);

      // The request is built without any settings from AdRequestHelper.prepare().
      final AdRequest.Builder builder = new AdRequest.Builder();
      AdRequestHelper.prepare();
      final AdRequest request = builder.build();
      adView.loadAd(request);
    }

    @Override
    public void show() {
      adView.show();
    }
  }

}
