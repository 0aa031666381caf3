package com.appbrain.mediation;

import android.content.Context;

/**
 * A mediation interstitial adapter: one network's interstitial, created by class name (public
 * no-arg constructor) and driven by the interstitial waterfall.
 */
public interface AppBrainInterstitialAdapter {
    /** What an adapter reports back to the waterfall. */
    interface Listener {
        void onLoaded();

        void onLoadFailed(ads.mediation.LoadFailureReason reason);

        void onOpened();

        void onClosed();

        void onClicked();
    }

    /**
     * Starts loading; the outcome arrives through listener as onLoaded or onLoadFailed.
     */
    void requestInterstitialAd(Context context, String data, Listener listener);

    /** False when there is nothing loaded to show. */
    boolean showInterstitial();

    /**
     * Releases the loaded interstitial.
     */
    void onDestroy();
}
