// Stand-in for the Google Mobile Ads SDK's start-up entry (an ad service, not rebuilt here): the
// one member ads.SdkInitializer calls. It contacts no server; it only records the app id it was
// started with, once per process, as the SDK's initialisation would.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzxq {
  private static final zzxq INSTANCE = new zzxq();

  /** The app id of the first initialisation, null before it. */
  public volatile String appId;

  public static zzxq zzpw() {
    return INSTANCE;
  }

  /** Initialises the SDK for an app id; the listener and settings arguments are unused here. */
  public synchronized void zza(Context context, String appId, Object listener, Object settings) {
    if (context == null || appId == null) {
      throw new IllegalArgumentException("context and app id are required");
    }
    if (this.appId == null) {
      this.appId = appId;
    }
  }
}
