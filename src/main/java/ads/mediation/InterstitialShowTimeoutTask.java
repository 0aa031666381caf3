/*
 * Runs after an interstitial's show timeout. If no callback has moved the interstitial out of
 * OPENING, it logs and adds a TIMEOUT result for that config to the placement's stored event, then
 * persists it. Holding the tracker lock keeps find, add and persist together against other writers
 * that lock the same tracker. It changes no state and destroys nothing.
 */
package ads.mediation;

import android.util.Log;

import lib.proto.mediation.config.FetchResult;

public class InterstitialShowTimeoutTask implements Runnable {
    public final MediatedInterstitial interstitial;

    public InterstitialShowTimeoutTask(MediatedInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        if (interstitial.state == MediatedInterstitial.InterstitialState.OPENING) {
            Log.println(Log.DEBUG, "AppBrain", "Timeout showing mediated interstitial from "
                    + interstitial.config.getAdType());
            MediationAdapterListener mediationListener =
                    (MediationAdapterListener) interstitial.listener;
            MediationEventStore tracker = MediationEventStore.getInstance();
            synchronized (tracker) {
                MediationEventStore.StoredEvent event = tracker.findEvent(mediationListener.manager.placementId);
                if (event != null) {
                    event.addResult(mediationListener.config.configId, FetchResult.TIMEOUT);
                    tracker.persistEvent(event);
                }
            }
        }
    }
}
