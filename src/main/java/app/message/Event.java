package app.message;

/**
 * A message of nine optional fields. Bit (1 << (n - 1)) of bitField0 marks field n: packageName,
 * field 1, is bit 1, and installTime, field 9, is bit 256. installTime has no setter, so its bit
 * is set only by parsing or merging.
 */
public final class Event extends protobuf.lite.GeneratedMessageLite<Event, Event.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bitField0;
  public String packageName = "";
  /** The wire number of the EventType. */
  public int type;
  public long elapsed;
  public long timestamp;
  public String payload = "";
  public String detail = "";
  public boolean finalCheck;
  public Header header;
  public long installTime;

  /**
   * The static setters reject null before touching the instance, so a failed call leaves both the
   * value and the presence bit unchanged.
   */
  public static void setPackageName(Event instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.packageName = value;
    instance.bitField0 |= 1;
  }

  /**
   * Only the wire number is stored. A parsed number with no matching EventType is kept as it is,
   * and EventType.forNumber returns null for it.
   */
  public static void setType(Event instance, EventType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.bitField0 |= 2;
    instance.type = value.getNumber();
  }

  public static void setElapsed(Event instance, long value) {
    instance.elapsed = value;
    instance.bitField0 |= 4;
  }

  public static void setTimestamp(Event instance, long value) {
    instance.timestamp = value;
    instance.bitField0 |= 8;
  }

  public static void setPayload(Event instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.payload = value;
    instance.bitField0 |= 16;
  }

  public static void setDetail(Event instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.detail = value;
    instance.bitField0 |= 32;
  }

  public static void setFinalCheck(Event instance, boolean value) {
    instance.finalCheck = value;
    instance.bitField0 |= 64;
  }

  public static void setHeader(Event instance, Header value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.header = value;
    instance.bitField0 |= 128;
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    if (((bitField0 & 1) == 1)) {
      output.writeString(1, packageName);
    }
    if (((bitField0 & 2) == 2)) {
      output.writeInt32(2, type);
    }
    if (((bitField0 & 4) == 4)) {
      output.writeInt64(3, elapsed);
    }
    if (((bitField0 & 8) == 8)) {
      output.writeInt64(4, timestamp);
    }
    if (((bitField0 & 16) == 16)) {
      output.writeString(5, payload);
    }
    if (((bitField0 & 32) == 32)) {
      output.writeString(6, detail);
    }
    if (((bitField0 & 64) == 64)) {
      output.writeBool(7, finalCheck);
    }
    if (((bitField0 & 128) == 128)) {
      // The bit alone decides presence. If header is still null, an empty Header is written, so
      // field 8 always carries a message once bit 128 is set.
      output.writeMessage(8, header == null ? Header.defaultInstance : header);
    }
    if (((bitField0 & 256) == 256)) {
      output.writeInt64(9, installTime);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet.
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(1, packageName);
    }
    if (((bitField0 & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(2, type);
    }
    if (((bitField0 & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(3, elapsed);
    }
    if (((bitField0 & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(4, timestamp);
    }
    if (((bitField0 & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(5, payload);
    }
    if (((bitField0 & 32) == 32)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(6, detail);
    }
    if (((bitField0 & 64) == 64)) {
      size += protobuf.lite.CodedOutputStream.computeBoolSize(7, finalCheck);
    }
    if (((bitField0 & 128) == 128)) {
      // Must match writeTo: a null header with the bit set is sized as the empty default Header.
      size += protobuf.lite.CodedOutputStream.computeMessageSize(8, header == null ? Header.defaultInstance : header);
    }
    if (((bitField0 & 256) == 256)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(9, installTime);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    // Assigned before its declaration below. The read on the next line needs the qualified name.
    defaultInstance = new Event();
    Event.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<Event> parser;

  public static final Event defaultInstance;

  public static protobuf.lite.Parser<Event> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Event();
      }
      case IS_INITIALIZED: {
        return defaultInstance;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        Event other = (Event) arg2;
        packageName = visitor.visitString((bitField0 & 1) == 1, packageName, (other.bitField0 & 1) == 1, other.packageName);
        type = visitor.visitInt((bitField0 & 2) == 2, type, (other.bitField0 & 2) == 2, other.type);
        elapsed = visitor.visitLong((bitField0 & 4) == 4, elapsed, (other.bitField0 & 4) == 4, other.elapsed);
        timestamp = visitor.visitLong((bitField0 & 8) == 8, timestamp, (other.bitField0 & 8) == 8, other.timestamp);
        payload = visitor.visitString((bitField0 & 16) == 16, payload, (other.bitField0 & 16) == 16, other.payload);
        detail = visitor.visitString((bitField0 & 32) == 32, detail, (other.bitField0 & 32) == 32, other.detail);
        finalCheck = visitor.visitBoolean((bitField0 & 64) == 64, finalCheck, (other.bitField0 & 64) == 64, other.finalCheck);
        // Unlike the other fields, header is visited without presence flags, so the visit depends
        // only on the two references.
        header = visitor.visitMessage(header, other.header);
        installTime = visitor.visitLong((bitField0 & 256) == 256, installTime, (other.bitField0 & 256) == 256, other.installTime);
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          this.bitField0 |= other.bitField0;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        protobuf.lite.CodedInputStream input = (protobuf.lite.CodedInputStream) arg1;
        protobuf.lite.ExtensionRegistryLite extensionRegistry = (protobuf.lite.ExtensionRegistryLite) arg2;
        boolean done = false;
        // The loop ends at tag 0 or when parseUnknownField declines a tag. Unrecognised tags are
        // kept for writeTo.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
              done = true;
              break;
              default: {
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              case 10: {
                bitField0 |= 1;
                packageName = input.readStringRequireUtf8();
                break;
              }
              case 16: {
                bitField0 |= 2;
                type = input.readInt32();
                break;
              }
              case 24: {
                bitField0 |= 4;
                elapsed = input.readInt64();
                break;
              }
              case 32: {
                bitField0 |= 8;
                timestamp = input.readInt64();
                break;
              }
              case 42: {
                bitField0 |= 16;
                payload = input.readStringRequireUtf8();
                break;
              }
              case 50: {
                bitField0 |= 32;
                detail = input.readStringRequireUtf8();
                break;
              }
              case 56: {
                bitField0 |= 64;
                finalCheck = input.readBool();
                break;
              }
              // A repeated field 8 merges into the Header already read instead of replacing it.
              // Example: a first header with time 5 and a second with time 9 and realtime 7 leave
              // time 9 and realtime 7.
              case 66: {
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                if (((bitField0 & 128) == 128)) {
                  subBuilder = header.toBuilder();
                }
                header = input.readMessage(Header.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(header);
                  header = (Header) subBuilder.buildPartial();
                }
                // The bit is set only after reading, so the first occurrence does not try to merge
                // into a header that is not there.
                bitField0 |= 128;
                break;
              }
              case 72: {
                bitField0 |= 256;
                installTime = input.readInt64();
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Fields read before the failure stay set on this instance.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(new protobuf.lite.InvalidProtocolBufferException(e.getMessage()));
          }
        }
        return defaultInstance;
      }
      case GET_DEFAULT_INSTANCE: {
        return defaultInstance;
      }
      case GET_PARSER: {
        if (parser == null) {
          synchronized (Event.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<Event>(defaultInstance);
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static Builder newBuilder() {
    return defaultInstance.toBuilder();
  }

  /**
   * Every setter calls copyOnWrite first, so a message already built from this builder is not
   * changed by later calls.
   */
  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<Event, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }

    public Builder setPackageName(String value) {
      copyOnWrite();
      Event.setPackageName(instance, value);
      return this;
    }

    public Builder setType(EventType value) {
      copyOnWrite();
      Event.setType(instance, value);
      return this;
    }

    public Builder setElapsed(long value) {
      copyOnWrite();
      Event.setElapsed(instance, value);
      return this;
    }

    public Builder setTimestamp(long value) {
      copyOnWrite();
      Event.setTimestamp(instance, value);
      return this;
    }

    public Builder setPayload(String value) {
      copyOnWrite();
      Event.setPayload(instance, value);
      return this;
    }

    public Builder setDetail(String value) {
      copyOnWrite();
      Event.setDetail(instance, value);
      return this;
    }

    public Builder setFinalCheck(boolean value) {
      copyOnWrite();
      Event.setFinalCheck(instance, value);
      return this;
    }

    public Builder setHeader(Header value) {
      copyOnWrite();
      Event.setHeader(instance, value);
      return this;
    }
  }
}
