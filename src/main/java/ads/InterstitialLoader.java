package ads;

import app.message.AdType;

/**
 * Runnable which creates the interstitial file refresher and starts a refresh.
 */
public class InterstitialLoader implements Runnable {
  public final InterstitialManager.InterstitialHolder owner;

    public InterstitialLoader(InterstitialManager.InterstitialHolder owner) {
      this.owner = owner;
    }

  @Override
  public void run() {
    // Each run builds a new refresher, replacing any earlier one on the owner, and starts a
    // refresh.
    String offerwallUrl = TextCodec.toText(new EventExtensionWriter().encode(
        AdType.INTERSTITIAL, "ow"));

	  owner.refresher = new RemoteFileRefresher("appbrain/interstitial.html",
		  "inturl", offerwallUrl, "http://%s:8092/interstitial?class=web");
    owner.refresher.refreshFile();
  }
}
