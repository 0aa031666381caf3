// Stand-in for the Google Mobile Ads SDK's search ad request (an outside ad service): its Builder's
// colour setters, which keep each colour as a custom search ads parameter ("csa_...").
package com.google.android.gms.ads.search;

import android.os.Bundle;

public final class DynamicHeightSearchAdRequest {
  private DynamicHeightSearchAdRequest() {
  }

  /**
   * No build() here, unlike the SDK's builder, so the colours go nowhere.
   */
  public static final class Builder {
    private final Bundle customParameters = new Bundle();

    public Builder setColorTitleLink(String color) {
      customParameters.putString("csa_colorTitleLink", color);
      return this;
    }

    public Builder setColorText(String color) {
      customParameters.putString("csa_colorText", color);
      return this;
    }

    public Builder setColorDomainLink(String color) {
      customParameters.putString("csa_colorDomainLink", color);
      return this;
    }

    public Builder setColorAttribution(String color) {
      customParameters.putString("csa_colorAttribution", color);
      return this;
    }

    public Builder setColorAnnotation(String color) {
      customParameters.putString("csa_colorAnnotation", color);
      return this;
    }
  }
}
