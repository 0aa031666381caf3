// Stand-in for protobuf-lite 3.0's IntArrayList: a repeated int32 field kept in an int[].
package protobuf.lite;

import java.util.Arrays;

/**
 * Protobuf's IntArrayList keeps array private and adds getInt, addInt and setInt; this one
 * doesn't.
 */
public final class IntArrayList extends AbstractProtobufList<Integer> {
  public int[] array;
  private int size;

  public IntArrayList() {
    this(new int[10], 0);
  }

  private IntArrayList(int[] array, int size) {
    this.array = array;
    this.size = size;
  }

  @Override
  public IntArrayList mutableCopyWithCapacity(int capacity) {
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    return new IntArrayList(Arrays.copyOf(array, capacity), size);
  }

  @Override
  public Integer get(int index) {
    ensureIndexInRange(index);
    return array[index];
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public void add(int index, Integer element) {
    ensureIsMutable();
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
    }
    if (size == array.length) {
      array = Arrays.copyOf(array, size * 3 / 2 + 1);
    }
    System.arraycopy(array, index, array, index + 1, size - index);
    array[index] = element;
    size++;
    modCount++;
  }

  public void ensureIndexInRange(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
    }
  }
}
