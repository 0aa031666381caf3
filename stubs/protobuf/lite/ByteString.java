// Stand-in for protobuf-lite 3.0's ByteString: immutable bytes, held in protobuf-javalite's
// ByteString.
package protobuf.lite;

import java.io.IOException;
import java.io.InputStream;

public final class ByteString {
  final com.google.protobuf.ByteString bytes;

  private ByteString(com.google.protobuf.ByteString bytes) {
    this.bytes = bytes;
  }

  public static ByteString copyFrom(byte[] bytes, int offset, int size) {
    return new ByteString(com.google.protobuf.ByteString.copyFrom(bytes, offset, size));
  }

  /** Reads the stream to its end. */
  public static ByteString readFrom(InputStream in) throws IOException {
    return new ByteString(com.google.protobuf.ByteString.readFrom(in));
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ByteString && bytes.equals(((ByteString) other).bytes);
  }

  @Override
  public int hashCode() {
    return bytes.hashCode();
  }
}
