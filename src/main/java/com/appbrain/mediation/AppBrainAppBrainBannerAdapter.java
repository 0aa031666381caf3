package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import ads.mediation.LoadFailureReason;

import app.adnetwork.AdId;
import app.api.BannerCallback;
import app.api.BannerView;

/**
 * The ad library's own banner as one network of the banner waterfall; its data is the ad id in
 * text form (e.g. "b12"), or empty for none.
 */
public class AppBrainAppBrainBannerAdapter implements AppBrainBannerAdapter {
    public BannerView view;

    @Override
    public boolean loadBanner(Context context, String data, final Listener listener) {
        view = new BannerView(context);
        view.setAdId(AdId.fromString(data));
        // The callback is set before the load starts, so the first result reaches the listener.
        view.setup.optionsBuilder.callback = new BannerCallback() {
            @Override
            public void onLoaded(boolean visible) {
                // A load that ends with nothing visible counts as no fill for the waterfall.
                if (visible) {
                    listener.onLoaded();
                } else {
                    listener.onLoadFailed(LoadFailureReason.NO_FILL);
                }
            }

            @Override
            public void onClick() {
                listener.onClicked();
            }
        };
        view.requestAd();
        // The view is not shown yet, so the load is started here rather than on attach.
        view.setup.loader.load();
        // Always true; the outcome comes through the callback.
        return true;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onPause() {
        view.setup.loader.pause();
    }

    @Override
    public void onResume() {
        view.setup.loader.resume();
    }

    @Override
    public void onDestroy() {
        // Only drops the reference. onPause and onResume must not follow, since view is null
        // afterwards.
        view = null;
    }
}
