package app.proto;

/**
 * Wire message with two optional int32 fields: the type as field 1 and id as field 2. Each field's
 * presence bit, not its value, decides whether it is written.
 */
public final class AdRequestProto extends protobuf.lite.GeneratedMessageLite<AdRequestProto, AdRequestProto.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  /**
   * The wire numbers are not the ordinals: BANNER is 2 and INTERSTITIAL is 1. Convert with
   * getNumber and forNumber, never with ordinal().
   */
  public enum AdRequestType {
    BANNER(2),
    INTERSTITIAL(1);

    public final int number;

    AdRequestType(int number) {
      this.number = number;
    }

    public int getNumber() {
      return number;
    }

    /** The constant with this wire number, or null. */
    public static AdRequestType forNumber(int number) {
      // A number with no constant gives null, so callers must handle a type read from the wire
      // that this enum does not know.
      for (AdRequestType value : values()) {
        if (value.number == number) {
          return value;
        }
      }
      return null;
    }
  }

  // presence bits of the optional fields
  public int presenceBits;
  /** The wire number of the AdRequestType. */
  public int typeValue;
  public int id;

  public static void setType(AdRequestProto instance, AdRequestType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bit 1 marks field 1 as set, so writeTo emits it even when the number is 0. A null value
    // throws before any state changes.
    instance.presenceBits |= 1;
    instance.typeValue = value.getNumber();
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    // Bit 1 is the type (field 1) and bit 2 is id (field 2). getSerializedSize must check the same
    // bits so the size matches what is written.
    if (((presenceBits & 1) == 1)) {
      output.writeInt32(1, typeValue);
    }
    if (((presenceBits & 2) == 2)) {
      output.writeInt32(2, id);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means the size is not computed yet; once it is, the cached value is returned.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((presenceBits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(1, typeValue);
    }
    if (((presenceBits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(2, id);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    // The shared default instance is immutable. Builders and the parser start from it.
    defaultInstance = new AdRequestProto();
    AdRequestProto.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<AdRequestProto> parser;

  public static final AdRequestProto defaultInstance;

  public static protobuf.lite.Parser<AdRequestProto> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AdRequestProto();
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
        AdRequestProto other = (AdRequestProto) arg2;
        // The visitor gets each field's presence on both sides. For a merge the bits are ORed, so
        // a field set on either side stays set.
        typeValue = visitor.visitInt((presenceBits & 1) == 1, typeValue, (other.presenceBits & 1) == 1, other.typeValue);
        id = visitor.visitInt((presenceBits & 2) == 2, id, (other.presenceBits & 2) == 2, other.id);
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          this.presenceBits |= other.presenceBits;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        protobuf.lite.CodedInputStream input = (protobuf.lite.CodedInputStream) arg1;
        protobuf.lite.ExtensionRegistryLite extensionRegistry = (protobuf.lite.ExtensionRegistryLite) arg2;
        boolean done = false;
        while (!done) {
          try {
            // A tag is the field number shifted left by 3, ORed with the wire type: 8 is field 1
            // as a varint and 16 is field 2 as a varint. Tag 0 ends the input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
              done = true;
              break;
              default: {
                // Unknown tags are kept in unknownFields and written back out. A false return,
                // such as an end-group tag, stops parsing.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              case 8: {
                presenceBits |= 1;
                typeValue = input.readInt32();
                break;
              }
              case 16: {
                presenceBits |= 2;
                id = input.readInt32();
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Parse errors leave here unchecked, wrapped as InvalidProtocolBufferException.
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
        // The parser is created lazily. The volatile field and the second check under the lock
        // make sure only one is ever created.
        if (parser == null) {
          synchronized (AdRequestProto.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<AdRequestProto>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<AdRequestProto, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
