// Stand-in for protobuf-lite 3.0's UnknownFieldSetLite (the type of a message's unknownFields): the
// fields a message's parser does not know, kept as their wire bytes and written back after the
// known ones.
package protobuf.lite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * No equals or hashCode here, so sets compare by identity; protobuf's compare their fields.
 */
public final class UnknownFieldSetLite {
  static final UnknownFieldSetLite DEFAULT = new UnknownFieldSetLite();

  static {
    DEFAULT.makeImmutable();
  }

  private final ByteArrayOutputStream data = new ByteArrayOutputStream();
  private boolean isMutable = true;

  static UnknownFieldSetLite mutableCopyOf(UnknownFieldSetLite first, UnknownFieldSetLite second) {
    UnknownFieldSetLite copy = new UnknownFieldSetLite();
    copy.data.write(first.data.toByteArray(), 0, first.data.size());
    copy.data.write(second.data.toByteArray(), 0, second.data.size());
    return copy;
  }

  void makeImmutable() {
    isMutable = false;
  }

  /** Copies the field whose tag was just read; false when the tag ends a group. */
  boolean mergeFieldFrom(int tag, CodedInputStream input) throws IOException {
    if (!isMutable) {
      throw new UnsupportedOperationException();
    }
    com.google.protobuf.CodedOutputStream output =
        com.google.protobuf.CodedOutputStream.newInstance(data);
    boolean more = input.in.skipField(tag, output);
    output.flush();
    return more;
  }

  public void writeTo(CodedOutputStream output) {
    output.writeRaw(data.toByteArray());
  }

  public int getSerializedSize() {
    return data.size();
  }
}
