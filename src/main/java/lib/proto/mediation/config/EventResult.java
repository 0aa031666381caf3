package lib.proto.mediation.config;

/**
 * Bit 1 marks adapterInfo_ (field 1) and bit 2 marks result_ (field 2). Only fields whose bit is
 * set are written or counted, so empty bytes that were set still go out.
 */
public final class EventResult extends protobuf.lite.GeneratedMessageLite<EventResult, EventResult.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bits;
  public protobuf.lite.ByteString adapterInfo_ = protobuf.lite.ByteString.copyFrom(new byte[0], 0, 0);
  /** The wire number of the FetchResult. */
  public int result_;

  public static void setAdapterInfo(EventResult instance, protobuf.lite.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.adapterInfo_ = value;
    instance.bits |= 1;
  }

  /**
   * Only the wire number is kept: LOADED stores 4.
   */
  public static void setResult(EventResult instance, FetchResult value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.bits |= 2;
    instance.result_ = value.getNumber();
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    if (((bits & 1) == 1)) {
      output.writeBytes(1, adapterInfo_);
    }
    if (((bits & 2) == 2)) {
      // The number goes out as it is stored, so a value read from the wire with no FetchResult
      // constant is written back unchanged.
      output.writeInt32(2, result_);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeBytesSize(1, adapterInfo_);
    }
    if (((bits & 2) == 2)) {
      // This must test the same bits as writeTo. result_ 4 costs 2 bytes (tag 16 plus varint 4),
      // while a negative int32 costs 11, because it is sign-extended to a 10-byte varint.
      size += protobuf.lite.CodedOutputStream.computeInt32Size(2, result_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    defaultInstance = new EventResult();
    EventResult.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<EventResult> parser;

  public static final EventResult defaultInstance;

  public static protobuf.lite.Parser<EventResult> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EventResult();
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
        EventResult other = (EventResult) arg2;
        result_ = visitor.visitInt((bits & 2) == 2, result_, (other.bits & 2) == 2, other.result_);
        // The visitor has no member for these fields: for a merge the set value of other wins.
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          if ((other.bits & 1) == 1) {
            adapterInfo_ = other.adapterInfo_;
          }
          // Presence becomes the union, so a field set in either message stays set.
          this.bits |= other.bits;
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
              // Tag 10 is field 1 with wire type 2.
              case 10: {
                bits |= 1;
                adapterInfo_ = input.readBytes();
                break;
              }
              // Tag 16 is field 2 with wire type 0 (varint). Any int32 is accepted, including ones
              // with no FetchResult constant.
              case 16: {
                bits |= 2;
                result_ = input.readInt32();
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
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
        // Double-checked locking on the class, with a volatile field, so the parser is built once.
        if (parser == null) {
          synchronized (EventResult.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<EventResult>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<EventResult, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
