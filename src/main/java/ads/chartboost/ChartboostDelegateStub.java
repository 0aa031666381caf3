package ads.chartboost;

import com.chartboost.sdk.ChartboostDelegate;

/**
 * Stub delegate that is installed when Chartboost has no delegate yet.
 */
public class ChartboostDelegateStub extends ChartboostDelegate {
	// Intentionally empty to do nothing but exist
}
