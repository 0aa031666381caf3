// Stand-in for protobuf-lite 3.0's AbstractProtobufList (short name h.f.c.c_2): a repeated-field
// list that can be made immutable; a_4 = isMutable.
package h.f.c;

import java.util.AbstractList;

public abstract class c_2<E> extends AbstractList<E> implements o.e_2<E> {
  public boolean a_4 = true;

  void ensureIsMutable() {
    if (!a_4) {
      throw new UnsupportedOperationException();
    }
  }
}
