// Stand-in for the Facebook Audience Network SDK: a load error (see AudienceNetworkAds).
package com.facebook.ads;

public final class AdError {
  public static final int NO_FILL_ERROR_CODE = 1001;
  public static final int INTERNAL_ERROR_CODE = 2001;
  public static final AdError NO_FILL = new AdError(NO_FILL_ERROR_CODE, "No fill");
  public static final AdError INTERNAL_ERROR = new AdError(INTERNAL_ERROR_CODE, "Internal error");

  private final int code;
  private final String message;

  public AdError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public int getErrorCode() {
    return code;
  }

  public String getErrorMessage() {
    return message;
  }
}
