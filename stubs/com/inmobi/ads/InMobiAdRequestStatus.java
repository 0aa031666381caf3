// Stand-in for the InMobi SDK: the outcome of a failed request (see InMobiSdk).
package com.inmobi.ads;

public final class InMobiAdRequestStatus {
  public enum StatusCode {
    NO_ERROR, NETWORK_UNREACHABLE, NO_FILL, REQUEST_INVALID, REQUEST_PENDING, INTERNAL_ERROR
  }

  private final StatusCode code;

  public InMobiAdRequestStatus(StatusCode code) {
    this.code = code;
  }

  public StatusCode getStatusCode() {
    return code;
  }

  public String getMessage() {
    return code.name();
  }
}
