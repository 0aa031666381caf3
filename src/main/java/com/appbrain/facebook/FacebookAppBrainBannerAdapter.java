/*
 * Loads an Audience Network banner for AppBrain mediation. loadBanner checks ad availability,
 * initializes the SDK if it is not yet running, reads placementId from JSON, creates an AdView
 * sized for the screen, and starts the load. Load, click and error events are forwarded to the
 * listener. getView returns that same AdView, which stays null until a load gets past parsing.
 */
package com.appbrain.facebook;

import android.content.Context;
import android.view.View;

import com.appbrain.mediation.AppBrainBannerAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import ads.mediation.BannerAdapterListener;
import ads.mediation.LoadFailureReason;

import core.AdAvailability;
import app.core.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookAppBrainBannerAdapter implements AppBrainBannerAdapter {

    public AdView adView;

  @Override
  public View getView() {
    return adView;
  }

  @Override
  public boolean loadBanner(final Context context, String data, final Listener listener) {
    // Early failures are signalled only by the false return; the listener is not called on these
    // paths.
    if (!AdAvailability.getInstance().isAvailable()) {
      return false;
    }
    if (!AudienceNetworkAds.isInitialized(context)) {
      AudienceNetworkAds.initialize(context);
    }
    String placementId;
    try {
      JSONObject json = new JSONObject(data);
      placementId = json.getString("placementId");
    } catch (JSONException e) {
      return false;
    }
    // Use taller banners on large screens
    final AdSize adSize = ThreadUtils.isLargeScreen(context) ? AdSize.BANNER_HEIGHT_90
        : AdSize.BANNER_HEIGHT_50;

    adView = new AdView(context, placementId, adSize);
    // The listener is attached before loadAd so that no load result can arrive without a handler.
    adView.setAdListener(new AdListener() {

      @Override
      public void onAdLoaded(Ad ad) {
        ((BannerAdapterListener) listener).onLoaded();
      }

      @Override
      public void onAdClicked(Ad ad) {
        ((BannerAdapterListener) listener).onClicked();
      }

      @Override
      public void onError(Ad ad, AdError error) {
        ((BannerAdapterListener) listener).onLoadFailed(error.getErrorCode() == AdError.NO_FILL_ERROR_CODE
            ? LoadFailureReason.NO_FILL : LoadFailureReason.ERROR);
      }

      @Override public void onLoggingImpression(Ad ad) {}
    });
    adView.loadAd();
    return true;
  }

    @Override public void onPause() {
    }

    @Override public void onResume() {
    }
    
    @Override
    public void onDestroy() {
        // adView is set only by a loadBanner that got past parsing; before that there is nothing
        // to destroy.
        if (adView != null) {
            adView.destroy();
        }
    }
}
