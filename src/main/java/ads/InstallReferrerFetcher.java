package ads;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

/**
 * The install referrer of the app. It comes from Google Play's referrer service, whose client is
 * not part of this build: the lookup ends at once with no referrer.
 */
public class InstallReferrerFetcher {
  public static InstallReferrerFetcher instance;

  public static class ReferrerInfo {
    public final String referrer;
    public final long clickTimestamp;
    public final long installTimestamp;

    public ReferrerInfo(String referrer, long clickTimestamp, long installTimestamp) {
      this.referrer = referrer;
      this.clickTimestamp = clickTimestamp;
      this.installTimestamp = installTimestamp;
    }
  }

  /** Counted down when the lookup has ended; info is then set or stays null. */
  public final CountDownLatch latch = new CountDownLatch(1);
  public volatile ReferrerInfo info;

  /**
   * Synchronized so that only one instance is ever made.
   */
  public static synchronized InstallReferrerFetcher getInstance(Context context) {
    if (instance == null) {
      instance = new InstallReferrerFetcher();
      // Counted down at creation, so await() on the latch returns at once and info stays null.
      instance.latch.countDown();
    }
    return instance;
  }
}
