// Stand-in for protobuf-lite 3.0's Internal (short name h.f.c.o); e_2 = Internal.ProtobufList, the
// list type of repeated fields.
package h.f.c;

import java.util.List;
import java.util.RandomAccess;

public final class o {
  private o() {
  }

  public interface e_2<E> extends List<E>, RandomAccess {
    /** A mutable copy holding the same elements, with room for capacity of them. */
    e_2<E> mutableCopyWithCapacity(int capacity);
  }
}
