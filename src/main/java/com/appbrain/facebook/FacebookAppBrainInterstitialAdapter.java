/*
 * Loads and shows an Audience Network interstitial for AppBrain mediation. requestInterstitialAd
 * checks availability, initializes the SDK if needed, reads placementId from JSON, and starts
 * loading an InterstitialAd. Every failure, early or from the SDK, is reported through the
 * listener. The SDK listener forwards display, dismissal, error, load and click events.
 * showInterstitial shows the ad only after the SDK reports it loaded, and onDestroy destroys and
 * forgets it.
 */
package com.appbrain.facebook;

import android.content.Context;

import com.appbrain.mediation.AppBrainInterstitialAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ads.mediation.LoadFailureReason;
import ads.mediation.MediatedInterstitial;

import core.AdAvailability;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {

    public InterstitialAd interstitialAd;

    @Override
    public void requestInterstitialAd(final Context context, String data,
            final Listener listener) {
        // Unlike the banner adapter, which returns false, this adapter reports early failures
        // through the listener with ERROR.
        if (!AdAvailability.getInstance().isAvailable()) {
            ((MediatedInterstitial) listener).onLoadFailed(LoadFailureReason.ERROR);
            return;
        }
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
        String placementId;
        try {
            JSONObject json = new JSONObject(data);
            placementId = json.getString("placementId");
        } catch (JSONException e) {
            ((MediatedInterstitial) listener).onLoadFailed(LoadFailureReason.ERROR);
            return;
        }
        // Each request builds a new InterstitialAd; showInterstitial and onDestroy act on the one
        // created last.
        interstitialAd = new InterstitialAd(context, placementId);
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                ((MediatedInterstitial) listener).onOpened();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                ((MediatedInterstitial) listener).onClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                adError.getErrorMessage();
                adError.getErrorCode();
                ((MediatedInterstitial) listener).onLoadFailed(adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE
                        ? LoadFailureReason.NO_FILL : LoadFailureReason.ERROR);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                ((MediatedInterstitial) listener).onLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                ((MediatedInterstitial) listener).onClicked();
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    public boolean showInterstitial() {
        // The ad is null before any request that got past parsing and after onDestroy. isAdLoaded
        // keeps show from being called before the load finishes.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            return true;
        }
        return false;
    }
    
    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            // Cleared so that a later showInterstitial returns false and destroy is not called
            // again.
            interstitialAd = null;
        }
    }
}
