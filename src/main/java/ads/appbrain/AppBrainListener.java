/*
 * Forwards ad-network events to the mediation interstitial. The stored callback must also be a
 * MediatedInterstitial, or every event throws ClassCastException.
 */
package ads.appbrain;

import com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

import app.adnetwork.AdListener;
import ads.mediation.LoadFailureReason;
import ads.mediation.MediatedInterstitial;

public class AppBrainListener implements AdListener {

	public final AppBrainInterstitialAdapter.Listener callback;

	public AppBrainListener(AppBrainAppBrainInterstitialAdapter adapter, AppBrainInterstitialAdapter.Listener callback) {
		this.callback = callback;
	}

	@Override
	public void onAdClicked() {
		((MediatedInterstitial) callback).onClicked();
	}

	@Override
	public void onAdClosed(boolean completed) {
		((MediatedInterstitial) callback).onClosed();
	}

	@Override
	public void onAdOpened() {
		((MediatedInterstitial) callback).onOpened();
	}

	@Override
	public void onAdFailed(AdError errorCode) {
		// Only NO_FILL keeps its meaning; every other error code is reported as a generic ERROR
		// load failure.
		final LoadFailureReason loadFailure = (errorCode == AdError.NO_FILL ? LoadFailureReason.NO_FILL
				: LoadFailureReason.ERROR);
		((MediatedInterstitial) callback).onLoadFailed(loadFailure);
	}

	@Override
	public void onAdLoaded() {
		((MediatedInterstitial) callback).onLoaded();
	}

}
