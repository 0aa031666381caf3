package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import ads.mediation.LoadFailureReason;

import app.core.ThreadUtils;

import com.google.android.gms.ads.AdListener;

/**
 * AdMob's banner as one network of the banner waterfall; its data is the AdMob ad unit id.
 */
public class AdMobAppBrainBannerAdapter implements AppBrainBannerAdapter {
    public h.f.b.c.a.f_2 adView;

    /** The standard banner size for the screen: 728x90 dp on large screens, else 320x50 dp. */
    public static h.f.b.c.a.e_2 calcAdSize(Context context) {
        return ThreadUtils.isLargeScreen(context) ? new h.f.b.c.a.e_2(728, 90)
                : new h.f.b.c.a.e_2(320, 50);
    }

    @Override
    public boolean loadBanner(Context context, String data, final a listener) {
        adView = new h.f.b.c.a.f_2(context);
        adView.setAdUnitId(data);
        adView.setAdSize(calcAdSize(context));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // 3 is the SDK's no-fill code.
                listener.onLoadFailed(errorCode == 3 ? LoadFailureReason.NO_FILL
                        : LoadFailureReason.ERROR);
            }
        });
        adView.a.zza(new h.f.b.c.a.d_2.a().a().a);
        return true;
    }

    @Override
    public View getView() {
        return adView;
    }

    @Override
    public void onPause() {
        adView.a.pause();
    }

    @Override
    public void onResume() {
        adView.a.resume();
    }

    @Override
    public void onDestroy() {
        adView.a.destroy();
    }
}
