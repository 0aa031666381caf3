/*
 * Fires after the wait for timed-out banner attempts. If the loader is alive and nothing has
 * loaded, it flags the event to send now and delivers a null banner.
 */
package ads.mediation;

import ads.BannerMediationCallback;

public class BannerTimeoutTask implements Runnable {
    public final BannerLoader loader;

    public BannerTimeoutTask(BannerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (!loader.destroyed && loader.banner == null) {
            MediationEventStore.getInstance().markSendNow(loader.placementId);
            ((BannerMediationCallback) loader.callback).onBannerResult(null);
        }
    }
}
