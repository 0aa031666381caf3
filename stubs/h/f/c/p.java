// Stand-in for protobuf-lite 3.0's InvalidProtocolBufferException (short name h.f.c.p). It extends
// the real exception of protobuf-javalite, so callers that catch that one catch this too.
package h.f.c;

public class p extends com.google.protobuf.InvalidProtocolBufferException {
  public p(String description) {
    super(description);
  }
}
