// Stand-in for protobuf-lite 3.0's Internal; ProtobufList is the list type of repeated fields.
package protobuf.lite;

import java.util.List;
import java.util.RandomAccess;

public final class Internal {
  private Internal() {
  }

  /**
   * Lacks protobuf's makeImmutable and isModifiable.
   */
  public interface ProtobufList<E> extends List<E>, RandomAccess {
    /** A mutable copy holding the same elements, with room for capacity of them. */
    ProtobufList<E> mutableCopyWithCapacity(int capacity);
  }
}
