/*
 * A Runnable that, when run, reports a NO_FILL failure to the host's listener.
 */
package ads;

import app.adnetwork.AdListener;

public class NoFillNotifier implements Runnable
{
	public final InterstitialManager host;

	public NoFillNotifier(InterstitialManager host)
	{
		this.host = host;
	}

	@Override
	public void run()
	{
		this.host.listener.onAdFailed(AdListener.AdError.NO_FILL);
	}
}
