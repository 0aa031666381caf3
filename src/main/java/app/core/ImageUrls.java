package app.core;

/** Urls of the ad server's images at the size they are shown in. */
public final class ImageUrls {
  /**
   * Holds static helpers only and is never instantiated.
   */
  private ImageUrls() {
  }

  /** The side of the image that a size is given for, and its url parameter. */
  public enum Dimension {
    HEIGHT("h");

    public final String param;

    Dimension(String param) {
      this.param = param;
    }
  }

  /** The url with the size parameter added, e.g. "/img/1.png?h=50"; an empty url stays empty. */
  public static String resize(String url, int size, Dimension dimension) {
    if (url == null || url.isEmpty()) {
      return url;
    }
    // Uses '&' when the url already has a query, so "/img/1.png?v=2" becomes
    // "/img/1.png?v=2&h=50".
    return url + (url.indexOf('?') < 0 ? '?' : '&') + dimension.param + "=" + size;
  }
}
