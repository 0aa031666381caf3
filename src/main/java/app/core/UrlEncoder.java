package app.core;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Encodes text for a url query, as UTF-8. */
public final class UrlEncoder {
  public static String encode(String text) {
    try {
      // Uses form encoding, so a space becomes "+".
      return URLEncoder.encode(text, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      // Every Java platform supports UTF-8, so this is not expected to run.
      throw new IllegalStateException(e);
    }
  }
}
