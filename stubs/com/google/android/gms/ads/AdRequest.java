// Stand-in for the Google Mobile Ads SDK's ad request (an outside ad service): built, with the
// keywords it names, and passed on.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AdRequest {
  /** The error code of a load that failed inside the SDK. */
  public static final int ERROR_CODE_INTERNAL_ERROR = 0;
  /** The error code of a load that found no ad to show. */
  public static final int ERROR_CODE_NO_FILL = 3;

  public final Set<String> keywords;

  private AdRequest(Set<String> keywords) {
    this.keywords = Collections.unmodifiableSet(keywords);
  }

  public static final class Builder {
    private final Set<String> keywords = new LinkedHashSet<>();

    public Builder addKeyword(String keyword) {
      keywords.add(keyword);
      return this;
    }

    public AdRequest build() {
      return new AdRequest(new LinkedHashSet<>(keywords));
    }
  }
}
