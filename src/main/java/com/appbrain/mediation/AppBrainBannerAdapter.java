package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

/**
 * A mediation banner adapter: one network's banner, created by class name (public no-arg
 * constructor) and driven by the banner waterfall.
 */
public interface AppBrainBannerAdapter {
    /** What an adapter reports back to the waterfall. */
    interface Listener {
        void onClicked();

        void onLoadFailed(ads.mediation.LoadFailureReason reason);

        void onLoaded();
    }

    /** Starts loading; false when nothing was started and no callback will follow. */
    boolean loadBanner(Context context, String data, Listener listener);

    /**
     * The banner's view to place in the layout, valid after loadBanner.
     */
    View getView();

    void onPause();

    void onResume();

    /**
     * Releases the network's banner.
     */
    void onDestroy();
}
