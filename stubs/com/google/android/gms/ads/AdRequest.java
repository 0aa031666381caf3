// Stand-in for the Google Mobile Ads SDK's ad request (an outside ad service): built and passed on.
package com.google.android.gms.ads;

public final class AdRequest {
  private AdRequest() {
  }

  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
