package ads.mediation;

import lib.proto.mediation.config.MediationConfig;

/**
 * Receives one adapter's load failure, records it against the placement's event and moves on to
 * the next adapter.
 */
public class MediationAdapterListener implements MediatedInterstitial.InterstitialListener {
    public final InterstitialManager owner;
    public final MediationConfig adapterEntry;
    public boolean reported;

    public MediationAdapterListener(InterstitialManager owner, MediationConfig adapterEntry) {
        this.owner = owner;
        this.adapterEntry = adapterEntry;
    }

    @Override
    public void onResult(LoadFailureReason failureReason) {
        // A NO_FILL result clears useFallbackUrl on the owning request.
        if (failureReason == LoadFailureReason.NO_FILL) {
            owner.useFallbackUrl = false;
        }
        MediationEventStore.getInstance().recordFailure(
                owner.placementId, adapterEntry.configId, failureReason);
        InterstitialManager.retryLoad(owner);
    }
}
