// Stand-in for protobuf-lite 3.0's InvalidProtocolBufferException. It extends
// the real exception of protobuf-javalite, so callers that catch that one catch this too.
package protobuf.lite;

public class InvalidProtocolBufferException
    extends com.google.protobuf.InvalidProtocolBufferException {
  public InvalidProtocolBufferException(String description) {
    super(description);
  }
}
