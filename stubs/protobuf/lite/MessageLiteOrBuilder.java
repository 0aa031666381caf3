// Stand-in for protobuf-lite 3.0's MessageLiteOrBuilder: the common marker of
// messages and their builders.
package protobuf.lite;

/**
 * Empty here; protobuf's declares getDefaultInstanceForType and isInitialized.
 */
public interface MessageLiteOrBuilder {
}
