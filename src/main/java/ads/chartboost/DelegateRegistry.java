/*
 * Keeps a shared static map from key to Chartboost delegate. When Chartboost has no global
 * delegate yet, a dispatching stub is installed first so its callbacks can reach the mapped
 * delegate.
 */
package ads.chartboost;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.HashMap;
import java.util.Map;

public class DelegateRegistry {

	public static final Map<String, ChartboostDelegate> delegates =
			new HashMap<String, ChartboostDelegate>();

	public static void register(String accountId, ChartboostDelegate delegate) {
		if (Chartboost.getDelegate() == null) {
			// Make sure Chartboost has a delegate set.
			Chartboost.setDelegate(new ChartboostDelegateStub());
		}
		delegates.put(accountId, delegate);
	}
}
