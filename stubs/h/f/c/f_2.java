// Stand-in for protobuf-lite 3.0's ByteString (short name h.f.c.f_2): immutable bytes, held in
// protobuf-javalite's ByteString; i = copyFrom.
package h.f.c;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.io.InputStream;

public final class f_2 {
  final ByteString bytes;

  private f_2(ByteString bytes) {
    this.bytes = bytes;
  }

  public static f_2 i(byte[] bytes, int offset, int size) {
    return new f_2(ByteString.copyFrom(bytes, offset, size));
  }

  /** Reads the stream to its end. */
  public static f_2 readFrom(InputStream in) throws IOException {
    return new f_2(ByteString.readFrom(in));
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof f_2 && bytes.equals(((f_2) other).bytes);
  }

  @Override
  public int hashCode() {
    return bytes.hashCode();
  }
}
