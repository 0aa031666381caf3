// Stand-in for protobuf-lite 3.0's MessageLite: a message that writes and sizes
// itself (d = writeTo, a = getSerializedSize); a = its Builder.
package protobuf.lite;

public interface MessageLite extends MessageLiteOrBuilder {
  void d(CodedOutputStream output);

  int a();

  byte[] toByteArray();

  interface Builder extends MessageLiteOrBuilder {
  }
}
