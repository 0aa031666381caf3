// Stand-in for protobuf-lite 3.0's CodedOutputStream: the short-named writes
// and sizes that messages call, handed to protobuf-javalite's CodedOutputStream. It writes into
// arrays only, so an IOException (no space left) comes out as IllegalStateException.
package protobuf.lite;

import java.io.IOException;

public final class CodedOutputStream {
  private static final int WIRETYPE_LENGTH_DELIMITED = 2;

  private final com.google.protobuf.CodedOutputStream out;

  private CodedOutputStream(com.google.protobuf.CodedOutputStream out) {
    this.out = out;
  }

  static CodedOutputStream newInstance(byte[] buffer) {
    return new CodedOutputStream(com.google.protobuf.CodedOutputStream.newInstance(buffer));
  }

  void checkNoSpaceLeft() {
    out.checkNoSpaceLeft();
  }

  void writeRaw(byte[] bytes) {
    try {
      out.writeRawBytes(bytes);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** writeMessage */
  public void U(int fieldNumber, MessageLite value) {
    try {
      out.writeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED);
      out.writeUInt32NoTag(value.a());
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    value.d(this);
  }

  /** writeString */
  public void W(int fieldNumber, String value) {
    try {
      out.writeString(fieldNumber, value);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** writeInt64 */
  public void a0(int fieldNumber, long value) {
    try {
      out.writeInt64(fieldNumber, value);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** writeInt32 */
  public void S(int fieldNumber, int value) {
    try {
      out.writeInt32(fieldNumber, value);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** writeBool */
  public void J(int fieldNumber, boolean value) {
    try {
      out.writeBool(fieldNumber, value);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** computeMessageSize */
  public static int s(int fieldNumber, MessageLite value) {
    int size = value.a();
    return com.google.protobuf.CodedOutputStream.computeTagSize(fieldNumber)
        + com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(size) + size;
  }

  /** computeStringSizeNoTag */
  public static int y(String value) {
    return com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(value);
  }

  /** computeStringSize */
  public static int x(int fieldNumber, String value) {
    return com.google.protobuf.CodedOutputStream.computeStringSize(fieldNumber, value);
  }

  /** computeInt64Size */
  public static int p(int fieldNumber, long value) {
    return com.google.protobuf.CodedOutputStream.computeInt64Size(fieldNumber, value);
  }

  /** computeInt32Size */
  public static int n(int fieldNumber, int value) {
    return com.google.protobuf.CodedOutputStream.computeInt32Size(fieldNumber, value);
  }

  /** computeBoolSize */
  public static int b(int fieldNumber, boolean value) {
    return com.google.protobuf.CodedOutputStream.computeBoolSize(fieldNumber, value);
  }

  /** writeBytes */
  public void writeBytes(int fieldNumber, ByteString value) {
    try {
      out.writeBytes(fieldNumber, value.bytes);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** writeFloat */
  public void writeFloat(int fieldNumber, float value) {
    try {
      out.writeFloat(fieldNumber, value);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** writeDouble */
  public void writeDouble(int fieldNumber, double value) {
    try {
      out.writeDouble(fieldNumber, value);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  public static int computeBytesSize(int fieldNumber, ByteString value) {
    return com.google.protobuf.CodedOutputStream.computeBytesSize(fieldNumber, value.bytes);
  }

  public static int computeFloatSize(int fieldNumber, float value) {
    return com.google.protobuf.CodedOutputStream.computeFloatSize(fieldNumber, value);
  }

  public static int computeDoubleSize(int fieldNumber, double value) {
    return com.google.protobuf.CodedOutputStream.computeDoubleSize(fieldNumber, value);
  }
}
