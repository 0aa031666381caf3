// Stand-in for protobuf-lite 3.0's CodedInputStream: the short-named reads
// that message parsers call, handed to protobuf-javalite's CodedInputStream.
package protobuf.lite;

import java.io.IOException;

public final class CodedInputStream {
  final com.google.protobuf.CodedInputStream in;

  CodedInputStream(com.google.protobuf.CodedInputStream in) {
    this.in = in;
  }

  /** readTag: 0 at the end of the input or of the enclosing message. */
  public int x() throws IOException {
    return in.readTag();
  }

  /** readStringRequireUtf8 */
  public String w() throws IOException {
    return in.readStringRequireUtf8();
  }

  /** readInt64 */
  public long u() throws IOException {
    return in.readInt64();
  }

  /** readInt32 */
  public int t() throws IOException {
    return in.readInt32();
  }

  /** readBool */
  public boolean g() throws IOException {
    return in.readBool();
  }

  /** readMessage: a length-delimited message read by its parser. */
  public <T> T o(Parser<T> parser, ExtensionRegistryLite extensionRegistry) throws IOException {
    int oldLimit = in.pushLimit(in.readRawVarint32());
    T result = parser.parsePartialFrom(this, extensionRegistry);
    in.checkLastTagWas(0);
    in.popLimit(oldLimit);
    return result;
  }

  /** readBytes */
  public ByteString readBytes() throws IOException {
    byte[] bytes = in.readByteArray();
    return ByteString.i(bytes, 0, bytes.length);
  }

  /** readFloat */
  public float readFloat() throws IOException {
    return in.readFloat();
  }

  /** readDouble */
  public double readDouble() throws IOException {
    return in.readDouble();
  }
}
