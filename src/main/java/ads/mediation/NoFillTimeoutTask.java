/*
 * Ends an interstitial request with a no-fill error if no interstitial is selected when it runs,
 * marking the placement's event for immediate upload first, and does nothing once the request is
 * destroyed.
 */
package ads.mediation;

import app.adnetwork.AdListener;

public class NoFillTimeoutTask implements Runnable {
    public final InterstitialManager request;

    public NoFillTimeoutTask(InterstitialManager request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (request.destroyed) {
            return;
        }
        if (request.interstitials.selected == null) {
            MediationEventStore.getInstance().markSendNow(request.placementId);
            request.destroy();
            request.listener.onAdFailed(AdListener.AdError.NO_FILL);
        }
    }
}
