package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import ads.mediation.LoadFailureReason;

import app.core.ThreadUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * AdMob's banner as one network of the banner waterfall; its data is the AdMob ad unit id.
 */
public class AdMobAppBrainBannerAdapter implements AppBrainBannerAdapter {
    /**
     * Created anew by each loadBanner call. onPause, onResume and onDestroy need it set.
     */
    public AdView adView;

    /** The standard banner size for the screen: 728x90 dp on large screens, else 320x50 dp. */
    public static AdSize calcAdSize(Context context) {
        return ThreadUtils.isLargeScreen(context) ? new AdSize(728, 90)
                : new AdSize(320, 50);
    }

    @Override
    public boolean loadBanner(Context context, String data, final Listener listener) {
        adView = new AdView(context);
        adView.setAdUnitId(data);
        adView.setAdSize(calcAdSize(context));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Only NO_FILL is kept apart; every other AdMob error code is reported as ERROR.
                listener.onLoadFailed(errorCode == AdRequest.ERROR_CODE_NO_FILL ? LoadFailureReason.NO_FILL
                        : LoadFailureReason.ERROR);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        // Always true: the load has started, and AdListener reports how it ends.
        return true;
    }

    @Override
    public View getView() {
        return adView;
    }

    @Override
    public void onPause() {
        adView.pause();
    }

    @Override
    public void onResume() {
        adView.resume();
    }

    @Override
    public void onDestroy() {
        adView.destroy();
    }
}
