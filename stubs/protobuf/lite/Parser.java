// Stand-in for protobuf-lite 3.0's Parser.
package protobuf.lite;

/**
 * Protobuf's Parser has no parse; its parseFrom(byte[]) throws the checked exception instead.
 */
public interface Parser<T> {
  T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  /**
   * Parses a whole message; bad bytes throw IllegalArgumentException with the
   * InvalidProtocolBufferException as its cause.
   */
  T parse(byte[] data);
}
