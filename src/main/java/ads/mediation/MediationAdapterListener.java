/*
 * Listener for one mediated interstitial adapter. On a failed load it records the failure against
 * the placement's event with this adapter's config id, then resumes the manager's waterfall.
 */
package ads.mediation;

import lib.proto.mediation.config.MediationConfig;

public class MediationAdapterListener implements MediatedInterstitial.InterstitialListener {
    public final InterstitialManager manager;
    public final MediationConfig config;
    public boolean clicked;

    public MediationAdapterListener(InterstitialManager manager, MediationConfig config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void onLoadFailed(LoadFailureReason failureReason) {
        if (failureReason == LoadFailureReason.NO_FILL) {
            // Only a no-fill turns off the manager's fallback URL; other reasons leave it as it
            // was.
            manager.useFallbackUrl = false;
        }
        MediationEventStore.getInstance().recordFailure(
                manager.placementId, config.configId, failureReason);
        InterstitialManager.resumeWaterfall(manager);
    }
}
