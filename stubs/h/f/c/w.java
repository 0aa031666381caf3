// Stand-in for protobuf-lite 3.0's MessageLite (short name h.f.c.w): a message that writes and sizes
// itself (d = writeTo, a = getSerializedSize); a = its Builder.
package h.f.c;

public interface w extends x {
  void d(h_2 output);

  int a();

  byte[] toByteArray();

  interface a extends x {
  }
}
