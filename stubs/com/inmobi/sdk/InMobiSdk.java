// Stand-in for the InMobi SDK (an ad service, not rebuilt here): start-up entry. No network. Ads
// load and show through the main looper; a test's own call to fail(...) makes the next loads fail
// with that status code.
package com.inmobi.sdk;

import android.app.Activity;

import com.inmobi.ads.InMobiAdRequestStatus;

public final class InMobiSdk {
  public static String accountId;
  public static InMobiAdRequestStatus.StatusCode failure;

  public static void init(Activity activity, String account) {
    if (account == null || account.isEmpty()) {
      throw new IllegalArgumentException("account id is required");
    }
    accountId = account;
  }

  /** Makes the following loads fail with the code; null lets them fill again. */
  public static void fail(InMobiAdRequestStatus.StatusCode code) {
    failure = code;
  }
}
