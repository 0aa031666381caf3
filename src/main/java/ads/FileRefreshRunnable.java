package ads;

/**
 * Runnable that refreshes the given file refresher.
 */
public class FileRefreshRunnable implements Runnable {
  public final RemoteFileRefresher ad;

  public FileRefreshRunnable(InterstitialManager.InterstitialHolder owner, RemoteFileRefresher ad) {
	  this.ad = ad;
  }

  @Override
  public void run() {
	  // Each run refreshes once; nothing reschedules it here.
	  ad.refreshFile();
  }
}
