package app.adnetwork;

/**
 * The id of an ad placement and the kinds of ad it may serve. Its text form is the number,
 * prefixed with "b" for a banner-only or "i" for an interstitial-only id (e.g. "i12").
 */
public final class AdId {
  /** The placement of the interstitial shown when the app is left. */
  public static final AdId EXIT = new AdId(1, false, true);

  public final int id;
  public final boolean allowsBanner;
  public final boolean allowsInterstitial;

  public AdId(int id, boolean allowsBanner, boolean allowsInterstitial) {
    this.id = id;
    this.allowsBanner = allowsBanner;
    this.allowsInterstitial = allowsInterstitial;
  }

  /** Returns the id for the text form, or null if it is not one. */
  public static AdId fromString(String text) {
    if (text == null || text.isEmpty()) {
      return null;
    }
    char kind = text.charAt(0);
    // Any other first character keeps the whole text as the number: "12" allows both kinds.
    String number = kind == 'b' || kind == 'i' ? text.substring(1) : text;
    try {
      // "i12" gives banner false and interstitial true; "b" alone or "bx" gives null.
      // Integer.parseInt also accepts a leading sign.
      return new AdId(Integer.parseInt(number), kind != 'i', kind != 'b');
    } catch (NumberFormatException e) {
      return null;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof AdId)) {
      return false;
    }
    AdId other = (AdId) o;
    return id == other.id && allowsBanner == other.allowsBanner
        && allowsInterstitial == other.allowsInterstitial;
  }

  @Override
  public int hashCode() {
    // The id times 4 plus one bit per kind, so the same id with different kinds hashes
    // differently: "i12" gives 49.
    return id * 4 + (allowsBanner ? 2 : 0) + (allowsInterstitial ? 1 : 0);
  }

  @Override
  public String toString() {
    // An id that allows both kinds, or neither, prints as the bare number; fromString reads a bare
    // number as allowing both.
    return (allowsBanner == allowsInterstitial ? "" : allowsBanner ? "b" : "i") + id;
  }
}
