package ads.mediation;

import lib.ads.AdListener2;

/**
 * Fires after the no-fill wait; if no adapter has become current by then, the request fails with
 * NO_FILL and its event is sent at once.
 */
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
        if (request.pendingQueue.current == null) {
            MediationEventStore.getInstance().markSendNow(request.placementId);
            request.destroy();
            request.listener.onAdFailedToLoad(AdListener2.ErrorCode.NO_FILL);
        }
    }
}
