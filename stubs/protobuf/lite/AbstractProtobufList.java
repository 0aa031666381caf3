// Stand-in for protobuf-lite 3.0's AbstractProtobufList: a repeated-field
// list that can be made immutable; a_4 = isMutable.
package protobuf.lite;

import java.util.AbstractList;

public abstract class AbstractProtobufList<E> extends AbstractList<E> implements Internal.ProtobufList<E> {
  public boolean a_4 = true;

  void ensureIsMutable() {
    if (!a_4) {
      throw new UnsupportedOperationException();
    }
  }
}
