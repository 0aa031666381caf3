package ads.chartboost;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

/**
 * Delegate that is installed when Chartboost has no delegate yet; it hands each location's
 * callbacks to the delegate registered for that location.
 */
public class ChartboostDelegateStub extends ChartboostDelegate {
	@Override
	public void didCacheInterstitial(String location) {
		ChartboostDelegate delegate = DelegateRegistry.delegates.get(location);
		if (delegate != null) {
			delegate.didCacheInterstitial(location);
		}
	}

	@Override
	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
		ChartboostDelegate delegate = DelegateRegistry.delegates.get(location);
		if (delegate != null) {
			delegate.didFailToLoadInterstitial(location, error);
		}
	}

	@Override
	public void didDismissInterstitial(String location) {
		ChartboostDelegate delegate = DelegateRegistry.delegates.get(location);
		if (delegate != null) {
			delegate.didDismissInterstitial(location);
		}
	}
}
