/*
 * Receives the callbacks of one banner adapter attempt and reports them to its BannerLoader on the
 * UI thread. Each callback first checks the attempt's LoadingBanner state, so callbacks for an
 * attempt that was destroyed or already loaded are dropped. A load success makes this attempt the
 * loader's banner, cancels the others, records metrics and schedules the refresh. A failure
 * destroys the attempt and lets the loader try the next config.
 */
package ads.mediation;

import android.util.Log;
import android.view.View;

import com.appbrain.mediation.AppBrainBannerAdapter;

import ads.BannerMediationCallback;

import app.core.ThreadUtils;

import lib.proto.mediation.config.MediationConfig;

public class BannerAdapterListener implements AppBrainBannerAdapter.Listener {
    public final BannerLoader loader;
    public final BannerLoader.LoadingBanner bannerState;
    public final MediationConfig mediationConfig;

    public BannerAdapterListener(BannerLoader loader, BannerLoader.LoadingBanner bannerState,
                          MediationConfig mediationConfig) {
        this.loader = loader;
        this.bannerState = bannerState;
        this.mediationConfig = mediationConfig;
    }

    @Override
    public void onClicked() {
        ThreadUtils.assertUiThread();
        // Clicks count only after this attempt became LOADED; a click on an attempt that is still
        // loading or already destroyed is ignored.
        if (bannerState.state == BannerLoader.BannerState.LOADED) {
            Log.println(Log.DEBUG, "AppBrain",
                    "Mediated banner from " + mediationConfig.getAdType() + " clicked");
            MediationEventStore.getInstance().recordClickLatency(loader.placementId);
            ((BannerMediationCallback) loader.callback).controller.callback.notifyShown();
        }
    }

    @Override
    public void onLoadFailed(LoadFailureReason reason) {
        ThreadUtils.assertUiThread();
        // TIMEOUT is accepted as well, because a timed-out attempt is kept alive and may still
        // fail or load late.
        if (bannerState.state == BannerLoader.BannerState.LOADING
                || bannerState.state == BannerLoader.BannerState.TIMEOUT) {
            BannerLoader.LoadingBanner.destroyBanner(bannerState);
            if (reason == LoadFailureReason.NO_FILL) {
                // After a NO_FILL, later attempts by this loader use a config's noFillAdUnitId
                // when it has one (see loadNext).
                loader.useFallbackUrl = false;
            }
            loader.onLoadFailed(mediationConfig, reason);
        }
    }

    @Override
    public void onLoaded() {
        ThreadUtils.assertUiThread();
        if (bannerState.state != BannerLoader.BannerState.LOADING
                && bannerState.state != BannerLoader.BannerState.TIMEOUT) {
            return;
        }
        Log.println(Log.DEBUG, "AppBrain",
                "Successfully loaded mediated banner from "
                        + mediationConfig.getAdType());
        // The state must become LOADED before cancelAll runs, because cancelAll destroys only
        // LOADING and TIMEOUT entries; this keeps the winning adapter alive.
        bannerState.state = BannerLoader.BannerState.LOADED;
        loader.cancelAll();
        MediationEventStore tracker = MediationEventStore.getInstance();
        tracker.recordLoaded(loader.placementId,
                mediationConfig.configId);
        tracker.recordDelay(loader.placementId);
        tracker.recordShown(loader.placementId,
                mediationConfig.configId);
        loader.banner = bannerState.banner;

        BannerLoader.BannerCallback callback = loader.callback;
        View bannerView = loader.banner.adapter.getView();
        ((BannerMediationCallback) callback).onBannerResult(bannerView);

        // After shownTimeout (setting "medbarefti", default 60000 ms), cleanupTask destroys this
        // banner and starts a fresh load, unless the loader has been destroyed.
        ThreadUtils.mainHandler.postDelayed(loader.cleanupTask,
                loader.shownTimeout);
    }
}
