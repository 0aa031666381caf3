// Stand-in for protobuf-lite 3.0's MessageLite: a message that writes and sizes itself, and its
// Builder.
package protobuf.lite;

public interface MessageLite extends MessageLiteOrBuilder {
  void writeTo(CodedOutputStream output);

  int getSerializedSize();

  byte[] toByteArray();

  /**
   * Empty here; protobuf's Builder declares build, clear and mergeFrom.
   */
  interface Builder extends MessageLiteOrBuilder {
  }
}
