// Stand-in for protobuf-lite 3.0's IntArrayList: a repeated int32 field kept
// in an int[]; b = the array, g = ensureIndexInRange.
package protobuf.lite;

import java.util.Arrays;

public final class IntArrayList extends AbstractProtobufList<Integer> {
  public int[] b;
  private int size;

  public IntArrayList() {
    this(new int[10], 0);
  }

  private IntArrayList(int[] array, int size) {
    this.b = array;
    this.size = size;
  }

  @Override
  public IntArrayList mutableCopyWithCapacity(int capacity) {
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    return new IntArrayList(Arrays.copyOf(b, capacity), size);
  }

  @Override
  public Integer get(int index) {
    g(index);
    return b[index];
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
    if (size == b.length) {
      b = Arrays.copyOf(b, size * 3 / 2 + 1);
    }
    System.arraycopy(b, index, b, index + 1, size - index);
    b[index] = element;
    size++;
    modCount++;
  }

  public void g(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
    }
  }
}
