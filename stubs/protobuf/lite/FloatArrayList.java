// Stand-in for protobuf-lite 3.0's FloatArrayList: a repeated float field kept
// in a float[]; b = the array, g = ensureIndexInRange.
package protobuf.lite;

import java.util.Arrays;

public final class FloatArrayList extends AbstractProtobufList<Float> {
  public float[] b;
  private int size;

  public FloatArrayList() {
    this(new float[10], 0);
  }

  private FloatArrayList(float[] array, int size) {
    this.b = array;
    this.size = size;
  }

  @Override
  public FloatArrayList mutableCopyWithCapacity(int capacity) {
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    return new FloatArrayList(Arrays.copyOf(b, capacity), size);
  }

  @Override
  public Float get(int index) {
    g(index);
    return b[index];
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public void add(int index, Float element) {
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
