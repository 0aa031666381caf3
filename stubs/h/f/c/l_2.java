// Stand-in for protobuf-lite 3.0's FloatArrayList (short name h.f.c.l_2): a repeated float field kept
// in a float[]; b = the array, g = ensureIndexInRange.
package h.f.c;

import java.util.Arrays;

public final class l_2 extends c_2<Float> {
  public float[] b;
  private int size;

  public l_2() {
    this(new float[10], 0);
  }

  private l_2(float[] array, int size) {
    this.b = array;
    this.size = size;
  }

  @Override
  public l_2 mutableCopyWithCapacity(int capacity) {
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    return new l_2(Arrays.copyOf(b, capacity), size);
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
