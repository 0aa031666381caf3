package com.appbrain.mediation;

import android.content.Context;

import ads.appbrain.AppBrainListener;

import app.adnetwork.AdId;
import app.adnetwork.InterstitialAd;

/**
 * The ad library's own interstitial as one network of the waterfall; its data is the ad id in
 * text form (e.g. "i12"), or empty for none.
 */
public class AppBrainAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
    public Context context;
    public InterstitialAd interstitial;

    @Override
    public void requestInterstitialAd(Context context, String data, Listener listener) {
        // Kept because showInterstitial needs the context the ad was loaded with.
        this.context = context;
        interstitial = InterstitialAd.create().setListener(new AppBrainListener(this, listener));
        AdId adId = AdId.fromString(data);
        // When the data names no id, the interstitial loads without one.
        if (adId != null) {
            interstitial.setAdId(adId);
        }
        interstitial.load(context);
    }

    @Override
    public boolean showInterstitial() {
        // False before a request and after onDestroy.
        return interstitial != null && interstitial.show(context);
    }

    @Override
    public void onDestroy() {
        interstitial = null;
        context = null;
    }
}
