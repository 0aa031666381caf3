// Stand-in for the Chartboost SDK: load errors (see Chartboost).
package com.chartboost.sdk.Model;

public final class CBError {
  public enum CBImpressionError {
    INTERNAL, NO_AD_FOUND, NO_HOST_ACTIVITY, NETWORK_FAILURE
  }
}
