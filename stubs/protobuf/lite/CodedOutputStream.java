// Stand-in for protobuf-lite 3.0's CodedOutputStream: the writes and sizes that messages call,
// handed to protobuf-javalite's CodedOutputStream. It writes into arrays only, so an IOException
// (no space left) comes out as IllegalStateException.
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

  public void writeMessage(int fieldNumber, MessageLite value) {
    try {
      out.writeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED);
      out.writeUInt32NoTag(value.getSerializedSize());
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    value.writeTo(this);
  }

  public void writeString(int fieldNumber, String value) {
    try {
      out.writeString(fieldNumber, value);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  public void writeInt64(int fieldNumber, long value) {
    try {
      out.writeInt64(fieldNumber, value);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  public void writeInt32(int fieldNumber, int value) {
    try {
      out.writeInt32(fieldNumber, value);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  public void writeBool(int fieldNumber, boolean value) {
    try {
      out.writeBool(fieldNumber, value);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  public static int computeMessageSize(int fieldNumber, MessageLite value) {
    int size = value.getSerializedSize();
    return com.google.protobuf.CodedOutputStream.computeTagSize(fieldNumber)
        + com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(size) + size;
  }

  public static int computeStringSizeNoTag(String value) {
    return com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(value);
  }

  public static int computeStringSize(int fieldNumber, String value) {
    return com.google.protobuf.CodedOutputStream.computeStringSize(fieldNumber, value);
  }

  public static int computeInt64Size(int fieldNumber, long value) {
    return com.google.protobuf.CodedOutputStream.computeInt64Size(fieldNumber, value);
  }

  public static int computeInt32Size(int fieldNumber, int value) {
    return com.google.protobuf.CodedOutputStream.computeInt32Size(fieldNumber, value);
  }

  public static int computeBoolSize(int fieldNumber, boolean value) {
    return com.google.protobuf.CodedOutputStream.computeBoolSize(fieldNumber, value);
  }

  public void writeBytes(int fieldNumber, ByteString value) {
    try {
      out.writeBytes(fieldNumber, value.bytes);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  public void writeFloat(int fieldNumber, float value) {
    try {
      out.writeFloat(fieldNumber, value);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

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
