// Stand-in for protobuf-lite 3.0's ExtensionRegistryLite (short name h.f.c.j_2). No message here
// declares extensions, so the only registry is the empty one that parsing hands down.
package h.f.c;

public final class j_2 {
  static final j_2 EMPTY = new j_2();
}
