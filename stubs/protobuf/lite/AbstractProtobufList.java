// Stand-in for protobuf-lite 3.0's AbstractProtobufList: a repeated-field list that can be made
// immutable (isMutable false).
package protobuf.lite;

import java.util.AbstractList;

public abstract class AbstractProtobufList<E> extends AbstractList<E>
    implements Internal.ProtobufList<E> {
  public boolean isMutable = true;

  void ensureIsMutable() {
    if (!isMutable) {
      throw new UnsupportedOperationException();
    }
  }
}
