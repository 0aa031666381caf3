package lib.proto.mediation.config;

/**
 * Bits: 1 name, 2 adType, 4 adUnitId, 8 noFillAdUnitId, 16 configId. For example, bits 10 means
 * only adType and noFillAdUnitId are present.
 */
public final class MediationConfig extends protobuf.lite.GeneratedMessageLite<MediationConfig, MediationConfig.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bits;
  public String name = "";
  /** The wire number of the AdType. */
  public int adType;
  public String adUnitId = "";
  public String noFillAdUnitId = "";
  public protobuf.lite.ByteString configId = protobuf.lite.ByteString.copyFrom(new byte[0], 0, 0);

  /**
   * Returns "" both when name was never set and when it was set to ""; only bit 1 tells these
   * apart.
   */
  public String getName() {
    return name;
  }

  public boolean hasAdType() {
    return ((bits & 2) == 2);
  }

  /** The AdType of the wire number; an unknown number gives the first constant. */
  public AdType getAdType() {
    AdType value = AdType.forNumber(adType);
    // An adType of 9 reads as UNKNOWN, while hasAdType() still reports it present and writeTo
    // still sends 9.
    return value == null ? AdType.values()[0] : value;
  }

  /**
   * Tells an unset noFillAdUnitId apart from one set to "".
   */
  public boolean hasNoFillAdUnitId() {
    return ((bits & 8) == 8);
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    // Fields go out in ascending field number, each only if its bit is set. getSerializedSize must
    // test the same bits, or the length prefix of an enclosing message would not match.
    if (((bits & 1) == 1)) {
      output.writeString(1, name);
    }
    if (((bits & 2) == 2)) {
      output.writeInt32(2, adType);
    }
    if (((bits & 4) == 4)) {
      output.writeString(3, adUnitId);
    }
    if (((bits & 8) == 8)) {
      output.writeString(4, noFillAdUnitId);
    }
    if (((bits & 16) == 16)) {
      output.writeBytes(5, configId);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed; after the first computation the cached value is returned.
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(1, name);
    }
    if (((bits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(2, adType);
    }
    if (((bits & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(3, adUnitId);
    }
    if (((bits & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(4, noFillAdUnitId);
    }
    if (((bits & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.computeBytesSize(5, configId);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    defaultInstance = new MediationConfig();
    MediationConfig.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<MediationConfig> parser;

  public static final MediationConfig defaultInstance;

  public static protobuf.lite.Parser<MediationConfig> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MediationConfig();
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
        MediationConfig other = (MediationConfig) arg2;
        // For a merge, each field takes other's value only where other's bit is set.
        name = visitor.visitString((bits & 1) == 1, name, (other.bits & 1) == 1, other.name);
        adType = visitor.visitInt((bits & 2) == 2, adType, (other.bits & 2) == 2, other.adType);
        adUnitId = visitor.visitString((bits & 4) == 4, adUnitId, (other.bits & 4) == 4, other.adUnitId);
        noFillAdUnitId = visitor.visitString((bits & 8) == 8, noFillAdUnitId, (other.bits & 8) == 8, other.noFillAdUnitId);
        // The visitor has no member for these fields: for a merge the set value of other wins.
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          if ((other.bits & 16) == 16) {
            configId = other.configId;
          }
          // Presence becomes the union of both bit sets.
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
              case 10: {
                bits |= 1;
                // readStringRequireUtf8 rejects invalid UTF-8 with InvalidProtocolBufferException,
                // which is rethrown below.
                name = input.readStringRequireUtf8();
                break;
              }
              case 16: {
                bits |= 2;
                adType = input.readInt32();
                break;
              }
              // Tags 26, 34 and 42 are fields 3, 4 and 5, all wire type 2.
              case 26: {
                bits |= 4;
                adUnitId = input.readStringRequireUtf8();
                break;
              }
              case 34: {
                bits |= 8;
                noFillAdUnitId = input.readStringRequireUtf8();
                break;
              }
              case 42: {
                bits |= 16;
                configId = input.readBytes();
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Parse errors and I/O errors both surface as an unchecked RuntimeException wrapping
            // InvalidProtocolBufferException.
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
          synchronized (MediationConfig.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<MediationConfig>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<MediationConfig, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
