// Stand-in for protobuf-lite 3.0's FloatArrayList: a repeated float field kept in a float[].
package protobuf.lite;

import java.util.Arrays;

/**
 * Protobuf's FloatArrayList keeps array private and adds getFloat, addFloat and setFloat; this one
 * doesn't.
 */
public final class FloatArrayList extends AbstractProtobufList<Float> {
  public float[] array;
  private int size;

  public FloatArrayList() {
    this(new float[10], 0);
  }

  private FloatArrayList(float[] array, int size) {
    this.array = array;
    this.size = size;
  }

  @Override
  public FloatArrayList mutableCopyWithCapacity(int capacity) {
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    return new FloatArrayList(Arrays.copyOf(array, capacity), size);
  }

  @Override
  public Float get(int index) {
    ensureIndexInRange(index);
    return array[index];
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
