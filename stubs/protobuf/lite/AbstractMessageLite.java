// Stand-in for protobuf-lite 3.0's AbstractMessageLite.
package protobuf.lite;

public abstract class AbstractMessageLite implements MessageLite {
  @Override
  public byte[] toByteArray() {
    byte[] result = new byte[getSerializedSize()];
    CodedOutputStream output = CodedOutputStream.newInstance(result);
    writeTo(output);
    output.checkNoSpaceLeft();
    return result;
  }

  /** Adds values to a repeated field's list; a null value throws NullPointerException. */
  public static <T> void addAll(Iterable<T> values, java.util.Collection<? super T> list) {
    for (T value : values) {
      if (value == null) {
        throw new NullPointerException();
      }
      list.add(value);
    }
  }
}
