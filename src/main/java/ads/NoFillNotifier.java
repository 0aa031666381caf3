package ads;

import adsdk.api.AdListener2;

/**
 * Reports NO_FILL to the request's listener when run, for example when posted to a handler.
 */
public class NoFillNotifier implements Runnable
{
	public final AdRequest host;

	public NoFillNotifier(AdRequest host)
	{
		this.host = host;
	}

	@Override
	public void run()
	{
		this.host.listener.onFailed(AdListener2.ErrorCode.NO_FILL);
	}
}
