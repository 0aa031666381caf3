package h.ads.config.proto;

/**
 * Event message: timestamp (field 1, bit 1), type (2, bit 2), payload bytes (3, bit 4), sampleExp
 * (6, bit 32). Bits 8 and 16 are not used here.
 */
public final class TrackedEvent extends protobuf.lite.GeneratedMessageLite<TrackedEvent, TrackedEvent.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bitField0_;
  public long timestamp_;
  /** The wire number of the EventType. */
  public int type_;
  /**
   * Starts empty and is written only when bit 4 is set, so an explicitly set empty payload still
   * appears on the wire.
   */
  public protobuf.lite.ByteString payload_ = protobuf.lite.ByteString.copyFrom(new byte[0], 0, 0);
  public int sampleExp_;

  /**
   * Sets bit 2, then stores the constant's ordinal as the number.
   */
  public static void setType(TrackedEvent instance, EventType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.bitField0_ |= 2;
    instance.type_ = value.getNumber();
  }

  public static void setPayload(TrackedEvent instance, protobuf.lite.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.payload_ = value;
    instance.bitField0_ |= 4;
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    if (((bitField0_ & 1) == 1)) {
      output.writeInt64(1, timestamp_);
    }
    if (((bitField0_ & 2) == 2)) {
      output.writeInt32(2, type_);
    }
    if (((bitField0_ & 4) == 4)) {
      output.writeBytes(3, payload_);
    }
    // Field 6 is guarded by bit 32. writeTo, getSerializedSize, VISIT and parsing must all use
    // that same bit.
    if (((bitField0_ & 32) == 32)) {
      output.writeInt32(6, sampleExp_);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks an uncomputed size. The branches below must match writeTo exactly.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(1, timestamp_);
    }
    if (((bitField0_ & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(2, type_);
    }
    if (((bitField0_ & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeBytesSize(3, payload_);
    }
    if (((bitField0_ & 32) == 32)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(6, sampleExp_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    defaultInstance = new TrackedEvent();
    TrackedEvent.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<TrackedEvent> parser;

  public static final TrackedEvent defaultInstance;

  public static protobuf.lite.Parser<TrackedEvent> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TrackedEvent();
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
        TrackedEvent other = (TrackedEvent) arg2;
        // For a merge, a field set in other replaces this one's value. Unset fields in other leave
        // it as is.
        timestamp_ = visitor.visitLong((bitField0_ & 1) == 1, timestamp_, (other.bitField0_ & 1) == 1, other.timestamp_);
        type_ = visitor.visitInt((bitField0_ & 2) == 2, type_, (other.bitField0_ & 2) == 2, other.type_);
        sampleExp_ = visitor.visitInt((bitField0_ & 32) == 32, sampleExp_, (other.bitField0_ & 32) == 32, other.sampleExp_);
        // The visitor has no member for these fields: for a merge the set value of other wins.
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          if ((other.bitField0_ & 4) == 4) {
            payload_ = other.payload_;
          }
          this.bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        protobuf.lite.CodedInputStream input = (protobuf.lite.CodedInputStream) arg1;
        protobuf.lite.ExtensionRegistryLite extensionRegistry = (protobuf.lite.ExtensionRegistryLite) arg2;
        boolean done = false;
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
              // Tags are field << 3 | wire type. Tags 8, 16 and 48 are varints of fields 1, 2 and
              // 6; tag 26 is field 3, length-delimited.
              case 8: {
                bitField0_ |= 1;
                timestamp_ = input.readInt64();
                break;
              }
              case 16: {
                bitField0_ |= 2;
                // The number is kept as read. It is not checked against EventType.
                type_ = input.readInt32();
                break;
              }
              case 26: {
                bitField0_ |= 4;
                payload_ = input.readBytes();
                break;
              }
              case 48: {
                bitField0_ |= 32;
                sampleExp_ = input.readInt32();
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Parse failures leave the fields read so far in place and surface as
            // RuntimeException.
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
          synchronized (TrackedEvent.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<TrackedEvent>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<TrackedEvent, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
