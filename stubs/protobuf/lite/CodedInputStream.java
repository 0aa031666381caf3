// Stand-in for protobuf-lite 3.0's CodedInputStream: the reads that message parsers call, handed to
// protobuf-javalite's CodedInputStream.
package protobuf.lite;

import java.io.IOException;

public final class CodedInputStream {
  final com.google.protobuf.CodedInputStream in;

  CodedInputStream(com.google.protobuf.CodedInputStream in) {
    this.in = in;
  }

  /** 0 at the end of the input or of the enclosing message. */
  public int readTag() throws IOException {
    return in.readTag();
  }

  public String readStringRequireUtf8() throws IOException {
    return in.readStringRequireUtf8();
  }

  public long readInt64() throws IOException {
    return in.readInt64();
  }

  public int readInt32() throws IOException {
    return in.readInt32();
  }

  public boolean readBool() throws IOException {
    return in.readBool();
  }

  /** A length-delimited message read by its parser. */
  public <T> T readMessage(Parser<T> parser, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // No nesting depth check here; the library's own readMessage stops past its recursion limit.
    int oldLimit = in.pushLimit(in.readRawVarint32());
    T result = parser.parsePartialFrom(this, extensionRegistry);
    in.checkLastTagWas(0);
    in.popLimit(oldLimit);
    return result;
  }

  public ByteString readBytes() throws IOException {
    byte[] bytes = in.readByteArray();
    return ByteString.copyFrom(bytes, 0, bytes.length);
  }

  public float readFloat() throws IOException {
    return in.readFloat();
  }

  public double readDouble() throws IOException {
    return in.readDouble();
  }
}
