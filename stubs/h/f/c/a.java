// Stand-in for protobuf-lite 3.0's AbstractMessageLite (short name h.f.c.a); f = addAll.
package h.f.c;

public abstract class a implements w {
  @Override
  public byte[] toByteArray() {
    byte[] result = new byte[a()];
    h_2 output = h_2.newInstance(result);
    d(output);
    output.checkNoSpaceLeft();
    return result;
  }

  /** Adds values to a repeated field's list; a null value throws NullPointerException. */
  public static <T> void f(Iterable<T> values, java.util.Collection<? super T> list) {
    for (T value : values) {
      if (value == null) {
        throw new NullPointerException();
      }
      list.add(value);
    }
  }
}
