// Stand-in for protobuf-lite 3.0's ProtobufArrayList: the list of repeated message, string and enum
// fields; emptyList() is the shared immutable empty list.
package protobuf.lite;

import java.util.ArrayList;
import java.util.List;

/**
 * No set or remove(int) of its own, unlike protobuf's, which overrides both.
 */
public final class ProtobufArrayList<E> extends AbstractProtobufList<E> {
  private static final ProtobufArrayList<Object> EMPTY_LIST =
      new ProtobufArrayList<Object>(new ArrayList<Object>(0));

  static {
    EMPTY_LIST.isMutable = false;
  }

  @SuppressWarnings("unchecked")
  public static <E> ProtobufArrayList<E> emptyList() {
    return (ProtobufArrayList<E>) EMPTY_LIST;
  }

  private final List<E> list;

  private ProtobufArrayList(List<E> list) {
    this.list = list;
  }

  @Override
  public ProtobufArrayList<E> mutableCopyWithCapacity(int capacity) {
    if (capacity < list.size()) {
      throw new IllegalArgumentException();
    }
    List<E> copy = new ArrayList<E>(capacity);
    copy.addAll(list);
    return new ProtobufArrayList<E>(copy);
  }

  @Override
  public void add(int index, E element) {
    ensureIsMutable();
    list.add(index, element);
    modCount++;
  }

  @Override
  public E get(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }
}
