package ads;

/**
 * Runnable that refreshes the given file refresher.
 */
public class AdShowRunnable implements Runnable {
  public final RemoteFileRefresher ad;

  public AdShowRunnable(InterstitialManager.InterstitialHolder owner, RemoteFileRefresher ad) {
	  this.ad = ad;
  }

  @Override
  public void run() {
	  ad.refreshFile();
  }
}
