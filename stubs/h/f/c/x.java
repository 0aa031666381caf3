// Stand-in for protobuf-lite 3.0's MessageLiteOrBuilder (short name h.f.c.x): the common marker of
// messages and their builders.
package h.f.c;

public interface x {
}
