package ads;

import android.util.Base64;

/** The text form of encoded bytes that can go into a url as it is. */
public final class TextCodec {
  private TextCodec() {
  }

  /** URL-safe Base64, on one line and without padding. */
  public static String toText(byte[] bytes) {
    // '-' and '_' replace '+' and '/', and the trailing '=' is dropped, so the decoder must accept
    // text without padding.
    return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  }
}
