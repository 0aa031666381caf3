/*
 * Runs an interstitial mediation waterfall for one activity and placement, then shows the chosen
 * ad. loadWaterfall picks configs one at a time from configFetcher and wraps each in a
 * MediatedInterstitial stored in the interstitials queue. Each attempt's listener is a
 * MediationAdapterListener built for this manager, which MediatedInterstitial uses to reach the
 * manager. show opens the selected loaded interstitial once. Registration with ActivityTracker
 * ties teardown to the activity's destruction.
 */
package ads.mediation;

import android.app.Activity;
import android.util.Log;

import app.common.Utils;

import ads.ActivityTracker;
import ads.SettingsStore;

import app.core.ThreadUtils;
import app.proto.AdRequestProto;

import app.adnetwork.AdId;
import app.adnetwork.AdListener;
import lib.proto.mediation.config.MediationConfig;

public class InterstitialManager {
    public final Activity activity;
    public final AdId adId;
    public final String placementId;
    public final AdListener listener;
    public final AdapterWeightPicker configFetcher = new AdapterWeightPicker();
    public final PendingConfigQueue interstitials = new PendingConfigQueue();
    public boolean useFallbackUrl = true;
    public boolean destroyed;
    public final ActivityTracker.LifecycleListener lifecycleListener;
    public boolean timeoutScheduled;

    public InterstitialManager(Activity activity, AdId adId, String placementId,
                                AdListener listener) {
        this.activity = activity;
        this.adId = adId;
        this.placementId = placementId;
        this.listener = listener;

        // Only onDestroy matters: when the activity is destroyed, this manager is destroyed with
        // it.
        lifecycleListener = new ActivityTracker.LifecycleListener() {
            @Override
            public void onPause() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onDestroy() {
                destroy();
            }
        };
        ActivityTracker.register(activity, lifecycleListener);
    }

    /**
     * Idempotent through the destroyed flag, so the activity lifecycle, the no-fill path and the
     * interstitial callbacks can all call it. Clearing selected leaves nothing for show to open.
     */
    public void destroy() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                destroyed = true;

                for (MediatedInterstitial inter : interstitials.items) {
                    inter.destroy();
                }
                interstitials.items.clear();
                interstitials.selected = null;

                ActivityTracker.unregister(lifecycleListener);
            }
        });
    }

    public final void loadWaterfall() {
        // Stop if an interstitial was already shown, or one is loading or loaded
        if (interstitials.shown) {
            return;
        }
        // LOADING_TIMEOUT does not block: a timed-out attempt keeps running while the next config
        // is tried.
        for (MediatedInterstitial active : interstitials.items) {
            if (active.state == MediatedInterstitial.InterstitialState.LOADING
                    || active.state == MediatedInterstitial.InterstitialState.LOADED) {
                return;
            }
        }

        final MediationConfig config = configFetcher.pick();
        if (config == null) {
            boolean foundTimeout = false;
            for (MediatedInterstitial option : interstitials.items) {
                if (option.state == MediatedInterstitial.InterstitialState.LOADING_TIMEOUT) {
                    foundTimeout = true;
                    break;
                }
            }

            // Example with default settings: one attempt timed out after "medinloti" (5000 ms) and
            // no configs remain, so NoFillTimeoutTask is posted after "medinwati" (10000 ms) to
            // give that attempt more time.
            if (foundTimeout) {
                if (!timeoutScheduled) {
                    timeoutScheduled = true;
                    SettingsStore timeouts = SettingsStore.Holder.INSTANCE;
                    ThreadUtils.mainHandler.postDelayed(new NoFillTimeoutTask(this),
                            timeouts.getLong("medinwati", 10000));
                }
            } else {
                MediationEventStore.getInstance().markSendNow(placementId);
                destroy();
                listener.onAdFailed(AdListener.AdError.NO_FILL);
            }
            return;
        }

        AdapterFactory.InterstitialAdapterWrapper
                adapter = AdapterFactory.createInterstitialAdapter(config);
        // Recorded directly rather than through onLoadFailed, because no MediatedInterstitial
        // exists yet for this config.
        if (adapter == null) {
            MediationEventStore.getInstance().recordFailure(placementId,
                    config.configId,
                    LoadFailureReason.ADAPTER_NOT_FOUND);
            loadWaterfall(); // Move on to the next network
            return;
        }
        MediatedInterstitial mediatedInterstitial = new MediatedInterstitial(activity, adapter,
                config, new MediationAdapterListener(this, config));
        if (interstitials.shown) {
            Utils.logWarning("Interstitial already shown");
        } else {
            interstitials.items.add(mediatedInterstitial);
        }

        // A new MediatedInterstitial starts with a null state, so the request is issued once for
        // each attempt.
        if (mediatedInterstitial.state == null) {
            mediatedInterstitial.state = MediatedInterstitial.InterstitialState.LOADING;
            Log.println(Log.DEBUG, "AppBrain",
                    "Requesting mediated interstitial from " + mediatedInterstitial.config.getAdType());
            MediationConfig requestConfig = mediatedInterstitial.config;
            // Same fallback rule as for banners: once useFallbackUrl is false, noFillAdUnitId is
            // used where the config has one.
            String adUnitId = !useFallbackUrl && requestConfig.hasNoFillAdUnitId()
                    ? requestConfig.noFillAdUnitId : requestConfig.adUnitId;
            boolean requested = false;
            try {
                mediatedInterstitial.adapter.adapter.requestInterstitialAd(
                        mediatedInterstitial.context, adUnitId, mediatedInterstitial);
                requested = true;
            } catch (Throwable e) {
                Log.println(Log.INFO, "AppBrain",
                        "Error requesting interstitial: " + mediatedInterstitial.adapter.adType + ", " + e);
            }
            if (!requested) {
                // Goes through onLoadFailed() so a failed request follows the same destroy-and-continue path
                // as an adapter failure.
                mediatedInterstitial.onLoadFailed(LoadFailureReason.ERROR);
            } else {
                // The load timeout is "medinloti" (default 5000 ms), read when the
                // MediatedInterstitial was constructed.
                ThreadUtils.mainHandler.postDelayed(new InterstitialTimeoutTask(mediatedInterstitial),
                        mediatedInterstitial.loadTimeout);
            }
        }
    }

    /**
     * Shows the selected interstitial once: false when none is loaded or its network cannot show
     * it. An open that its network does not report within the show timeout is recorded.
     */
    public boolean show() {
        ThreadUtils.assertUiThread();
        MediatedInterstitial selected = interstitials.selected;
        if (destroyed || interstitials.shown || selected == null
                || selected.state != MediatedInterstitial.InterstitialState.LOADED) {
            return false;
        }
        // shown is set before the adapter call, so any second show returns false and loadWaterfall
        // stops, even when this open fails.
        interstitials.shown = true;
        // OPENING lets onOpened, onClicked or onClosed proceed, and it makes
        // InterstitialShowTimeoutTask record a timeout if none of them arrives.
        selected.state = MediatedInterstitial.InterstitialState.OPENING;
        boolean shown = false;
        try {
            shown = selected.adapter.adapter.showInterstitial();
        } catch (Throwable e) {
            Log.println(Log.INFO, "AppBrain",
                    "Error showing interstitial: " + selected.adapter.adType + ", " + e);
        }
        if (!shown) {
            selected.onOpenFailed(LoadFailureReason.ERROR);
            return false;
        }
        ThreadUtils.mainHandler.postDelayed(new InterstitialShowTimeoutTask(selected),
                selected.showTimeout);
        return true;
    }

    /**
     * Static entry into loadWaterfall for callers that hold only a manager reference.
     */
    public static void resumeWaterfall(InterstitialManager manager) {
        manager.loadWaterfall();
    }

    /**
     * The placement event is created before the manager, so placementId is available for every
     * later metric.
     */
    public static InterstitialManager create(Activity activity, AdId adId, AdListener listener) {
        String placementId = MediationEventStore.getInstance()
                .createEvent(adId, AdRequestProto.AdRequestType.INTERSTITIAL);
        return new InterstitialManager(activity, adId, placementId, listener);
    }
}
