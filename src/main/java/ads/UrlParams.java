package ads;

import app.core.UrlEncoder;

/**
 * Query parameters that the library adds to its tracking and page urls ("k=v&k2=v2").
 */
public final class UrlParams {
  private UrlParams() {
  }

  public static final class Builder {
    private final StringBuilder query = new StringBuilder();

    public Builder add(String key, String value) {
      // '&' goes only between pairs, so the first pair has none.
      if (query.length() > 0) {
        query.append('&');
      }
      // Only the value is encoded, so keys must already be url-safe. addAdId(12) adds "aid=12".
      query.append(key).append('=').append(UrlEncoder.encode(value));
      return this;
    }

    public Builder addAdId(int adId) {
      return add("aid", String.valueOf(adId));
    }

    public Builder addAdUnit(String adUnit) {
      return add("adunit", adUnit);
    }

    @Override
    public String toString() {
      return query.toString();
    }
  }
}
