// Stand-in for protobuf-lite 3.0's ExtensionRegistryLite. No message here
// declares extensions, so the only registry is the empty one that parsing hands down.
package protobuf.lite;

public final class ExtensionRegistryLite {
  static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();
}
