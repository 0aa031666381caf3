/*
 * Load timeout for one interstitial attempt, which acts only while the attempt is still LOADING.
 * It reports TIMEOUT directly to the MediationAdapterListener, bypassing
 * MediatedInterstitial.onLoadFailed, so the adapter is not destroyed.
 */
package ads.mediation;

import android.util.Log;

public class InterstitialTimeoutTask implements Runnable {
    public final MediatedInterstitial interstitial;

    public InterstitialTimeoutTask(MediatedInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        if (interstitial.state != MediatedInterstitial.InterstitialState.LOADING) {
            return;
        }

        // Moves to LOADING_TIMEOUT instead of destroying, so onLoaded() can still accept a late load.
        interstitial.state = MediatedInterstitial.InterstitialState.LOADING_TIMEOUT;
        Log.println(Log.DEBUG, "AppBrain", "Timeout loading mediated interstitial from "
                + interstitial.config.getAdType());
        ((MediationAdapterListener) interstitial.listener).onLoadFailed(LoadFailureReason.TIMEOUT);
    }
}
