/*
 * Runs a banner mediation waterfall. Configs are picked one at a time from configFetcher, and each
 * attempt becomes a LoadingBanner in loadingBanners. loadNext starts an attempt only when no
 * banner has won and no attempt is LOADING. Each failure passes through onLoadFailed, which
 * records it and calls loadNext again, so the waterfall advances one attempt at a time. Timed-out
 * attempts are kept so a late load can still win. When no configs remain, a null result is sent at
 * once, or after a wait if a timed-out attempt might still load.
 */
package ads.mediation;

import android.content.Context;
import android.util.Log;

import ads.BannerMediationCallback;
import ads.SettingsStore;

import app.core.ThreadUtils;
import app.proto.AdRequestProto;

import app.adnetwork.AdId;
import lib.proto.mediation.config.MediationConfig;

import java.util.ArrayList;
import java.util.List;

public class BannerLoader {
    public enum BannerState {
        LOADING, TIMEOUT, LOADED, DESTROYED
    }

    /**
     * One load attempt: the adapter wrapper plus a state that the listener, the load timeout task
     * and cancelAll check before they act.
     */
    public static class LoadingBanner {
        public final AdapterFactory.BannerAdapterWrapper banner;
        public BannerState state = BannerState.LOADING;

        public LoadingBanner(AdapterFactory.BannerAdapterWrapper banner) {
            this.banner = banner;
        }

        /**
         * Marking the attempt DESTROYED makes BannerAdapterListener ignore any later callbacks
         * from this adapter.
         */
        public static void destroyBanner(LoadingBanner bannerState) {
            bannerState.banner.destroy();
            bannerState.state = BannerState.DESTROYED;
        }
    }

    /**
     * Marker type; every use in this code casts it to BannerMediationCallback.
     */
    public interface BannerCallback {
    }

    public final Context context;
    public final AdId adId;
    public final BannerCallback callback;
    public final String placementId;
    public final AdapterWeightPicker configFetcher = new AdapterWeightPicker();
    public final List<LoadingBanner> loadingBanners = new ArrayList<LoadingBanner>();
    /**
     * The winning banner, set by BannerAdapterListener.onLoaded. While it is non-null, loadNext
     * and BannerTimeoutTask do nothing.
     */
    public AdapterFactory.BannerAdapterWrapper banner;
    /**
     * Cleared after a NO_FILL failure. While it is true, attempts use adUnitId; once it is false,
     * they use noFillAdUnitId where the config has one.
     */
    public boolean useFallbackUrl = true;
    public boolean destroyed;
    /**
     * Ensures that at most one BannerTimeoutTask is posted per loader.
     */
    public boolean timeoutScheduled;
    public final long loadTimeout;
    public final long shownTimeout;
    public final Runnable cleanupTask = new Runnable() {
        @Override
        public void run() {
            if (!destroyed) {
                BannerMediationCallback mediationCallback = (BannerMediationCallback) callback;
                mediationCallback.controller.destroyBanner();
                mediationCallback.controller.load();
            }
        }
    };

    public BannerLoader(Context context, AdId adId, String placementId, BannerCallback callback) {
        this.context = context;
        this.adId = adId;
        this.placementId = placementId;
        this.callback = callback;

        SettingsStore timeouts = SettingsStore.Holder.INSTANCE;
        // Both values are delays in milliseconds for postDelayed; the second argument is the
        // default (5000 and 60000).
        loadTimeout = timeouts.getLong("medbaloti", 5000);
        shownTimeout = timeouts.getLong("medbarefti", 60000);
    }

    /**
     * Creates the placement event first, so placementId exists before any config response. It then
     * creates the shared MediationConfigCache on first use and requests the banner config, whose
     * response BannerConfigCallback handles.
     */
    public static BannerLoader create(Context context, AdId adId, BannerCallback callback) {
        String placementId = MediationEventStore.getInstance()
                .createEvent(adId, AdRequestProto.AdRequestType.BANNER);
        BannerLoader loader = new BannerLoader(context, adId, placementId, callback);
        if (MediationConfigCache.instance == null) {
            MediationConfigCache.instance = new MediationConfigCache();
        }
        MediationConfigCache.instance.loadConfig(loader.adId, AdRequestProto.AdRequestType.BANNER,
                new BannerConfigCallback(loader));
        return loader;
    }

    public final void loadNext() {
        if (banner != null) {
            return;
        }
        // Only a LOADING attempt blocks a new one. TIMEOUT attempts do not, so a slow network
        // keeps running while the next config is tried.
        for (LoadingBanner loading : loadingBanners) {
            if (loading.state == BannerState.LOADING) {
                return;
            }
        }

        final MediationConfig config = configFetcher.pick();
        if (config == null) {
            boolean foundTimeout = false;
            for (LoadingBanner option : loadingBanners) {
                if (option.state == BannerState.TIMEOUT) {
                    foundTimeout = true;
                    break;
                }
            }

            // Example: config A timed out, config B failed, and no config remains. A may still
            // load, so sending null is delayed by "medbawati" (default 5000 ms) through
            // BannerTimeoutTask.
            if (foundTimeout) {
                if (!timeoutScheduled) {
                    timeoutScheduled = true;
                    SettingsStore timeouts = SettingsStore.Holder.INSTANCE;
                    ThreadUtils.mainHandler
                            .postDelayed(new BannerTimeoutTask(this),
                                    timeouts.getLong("medbawati", 5000));
                }
            } else {
                // All mediation tried without success, send result immediately
                MediationEventStore.getInstance().markSendNow(placementId);
                ((BannerMediationCallback) callback).onBannerResult(null);
            }
            return;
        }

        Log.println(Log.DEBUG, "AppBrain",
                "Loading mediated banner from " + config.getAdType());
        final AdapterFactory.BannerAdapterWrapper banner =
                AdapterFactory.createBannerAdapter(config);
        if (banner == null) {
            onLoadFailed(config, LoadFailureReason.ADAPTER_NOT_FOUND);
            return;
        }

        // Example: after a NO_FILL has set useFallbackUrl to false, a config with a noFillAdUnitId
        // uses it, and a config without one still uses adUnitId.
        String adUnitId = !useFallbackUrl && config.hasNoFillAdUnitId() ? config.noFillAdUnitId
                : config.adUnitId;
        final LoadingBanner loading = new LoadingBanner(banner);
        loadingBanners.add(loading);
        final BannerAdapterListener listener = new BannerAdapterListener(this, loading, config);

        boolean result = false;
        try {
            result = banner.adapter.loadBanner(context, adUnitId, listener);
        } catch (Throwable e) {
            Log.println(Log.INFO, "AppBrain",
                    "Error creating banner: " + banner.adType + ", " + e);
        }
        // A false return and a thrown exception both count as ERROR. Marking the attempt DESTROYED
        // makes any late callback from this adapter ignored.
        if (!result) {
            loading.banner.destroy();
            loading.state = BannerState.DESTROYED;
            onLoadFailed(config, LoadFailureReason.ERROR);
            return;
        }

        // Only an attempt that is still LOADING times out. It becomes TIMEOUT rather than
        // destroyed, so the waterfall moves on while this adapter may still load.
        Runnable loadTimeoutTask = new Runnable() {
            @Override
            public void run() {
                if (loading.state == BannerState.LOADING) {
                    loading.state = BannerState.TIMEOUT;
                    onLoadFailed(config, LoadFailureReason.TIMEOUT);
                }
            }
        };
        ThreadUtils.mainHandler.postDelayed(loadTimeoutTask, loadTimeout);
    }

    /**
     * Shared failure path for every cause: records the failure for this placement and config, then
     * re-enters loadNext. Every caller has already moved the attempt out of LOADING (or never
     * added one); otherwise loadNext would return without advancing.
     */
    public final void onLoadFailed(MediationConfig config, LoadFailureReason reason) {
        Log.println(Log.DEBUG, "AppBrain",
                "Failed to load mediated banner from " + config.getAdType() + ": " + reason);
        MediationEventStore.getInstance().recordFailure(placementId, config.configId,
                reason);
        loadNext();
    }

    /**
     * Destroys each unfinished attempt and empties the list. A LOADED entry is only dropped from
     * the list, not destroyed, because loader.banner still holds its wrapper.
     */
    public final void cancelAll() {
        for (LoadingBanner loadingBanner : loadingBanners) {
            if (loadingBanner.state == BannerState.LOADING
                    || loadingBanner.state == BannerState.TIMEOUT) {
                LoadingBanner.destroyBanner(loadingBanner);
            }
        }
        loadingBanners.clear();
    }
}
