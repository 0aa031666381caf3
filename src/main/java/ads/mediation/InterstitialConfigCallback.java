/*
 * Receives the mediation config for an interstitial request. A destroyed request ignores it, and a
 * missing or empty config ends the request with a no-fill error. Otherwise the config id is
 * recorded for the placement's event and the weighted configs are loaded before the waterfall
 * starts.
 */
package ads.mediation;

import lib.proto.mediation.config.MediationResponse;

import app.core.Callback;
import app.adnetwork.AdListener;

public class InterstitialConfigCallback implements Callback<MediationResponse> {
    public final InterstitialManager request;

    public InterstitialConfigCallback(InterstitialManager request) {
        this.request = request;
    }

    @Override
    public void onResult(MediationResponse response) {
        if (request.destroyed) {
            return;
        }
        if (response == null || response.getConfigsCount() == 0) {
            request.destroy();
            request.listener.onAdFailed(AdListener.AdError.NO_FILL);
            return;
        }
        // The placement id serves as the event id in the event store.
        MediationEventStore.getInstance().setMediationId(
                request.placementId, response.id);
        request.configFetcher.loadWeights(response);
        request.loadWaterfall();
    }
}
