// Stand-in for protobuf-lite 3.0's ProtobufArrayList (short name h.f.c.z): the list of repeated
// message, string and enum fields; c = the shared immutable empty list.
package h.f.c;

import java.util.ArrayList;
import java.util.List;

public final class z<E> extends c_2<E> {
  public static final z<Object> c = new z<Object>(new ArrayList<Object>(0));

  static {
    c.a_4 = false;
  }

  private final List<E> list;

  private z(List<E> list) {
    this.list = list;
  }

  @Override
  public z<E> mutableCopyWithCapacity(int capacity) {
    if (capacity < list.size()) {
      throw new IllegalArgumentException();
    }
    List<E> copy = new ArrayList<E>(capacity);
    copy.addAll(list);
    return new z<E>(copy);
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
