package lib.proto.mediation.config;

/**
 * Response message with repeated configs (field 1) and weights (field 2), plus optional id (field
 * 3, bit 1) and validSeconds (field 4, bit 2). The lists have no presence bits, and an empty list
 * writes nothing.
 */
public final class MediationResponse extends protobuf.lite.GeneratedMessageLite<MediationResponse, MediationResponse.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  /** The shared empty list of repeated float fields; it is never made mutable. */
  public static final protobuf.lite.FloatArrayList EMPTY_FLOAT_LIST = new protobuf.lite.FloatArrayList();
  static {
    // Frozen at class load, so parsing copies it with mutableCopy before the first add and never
    // writes into this shared list.
    EMPTY_FLOAT_LIST.isMutable = false;
  }

  // presence bits of the optional fields
  public int bits;
  public protobuf.lite.Internal.ProtobufList<MediationConfig> configs = emptyProtobufList();
  public protobuf.lite.Internal.ProtobufList<Float> weights = EMPTY_FLOAT_LIST;
  public String id = "";
  public int validSeconds;

  public int getConfigsCount() {
    return configs.size();
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    for (int i = 0; i < configs.size(); i++) {
      output.writeMessage(1, configs.get(i));
    }
    // Weights are written unpacked, one tag per element.
    for (int i = 0; i < weights.size(); i++) {
      output.writeFloat(2, weights.get(i));
    }
    if (((bits & 1) == 1)) {
      output.writeString(3, id);
    }
    if (((bits & 2) == 2)) {
      output.writeInt32(4, validSeconds);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < configs.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(1, configs.get(i));
    }
    // Each float costs 5 bytes, 1 tag byte plus 4 data bytes, so 3 weights add 15.
    for (int i = 0; i < weights.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeFloatSize(2, weights.get(i));
    }
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(3, id);
    }
    if (((bits & 2) == 2)) {
      // A negative validSeconds is encoded as a 10-byte varint plus the tag byte.
      size += protobuf.lite.CodedOutputStream.computeInt32Size(4, validSeconds);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    defaultInstance = new MediationResponse();
    MediationResponse.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<MediationResponse> parser;

  public static final MediationResponse defaultInstance;

  public static protobuf.lite.Parser<MediationResponse> parser() {
    return defaultInstance.getParserForType();
  }

  /**
   * Parses a whole byte array. A null array fails as soon as the stream is constructed.
   */
  public static MediationResponse parseFrom(byte[] data) throws protobuf.lite.InvalidProtocolBufferException {
    return protobuf.lite.GeneratedMessageLite.parseFrom(defaultInstance, new java.io.ByteArrayInputStream(data));
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MediationResponse();
      }
      case IS_INITIALIZED: {
        return defaultInstance;
      }
      // Freezes both lists. Any later parse into this message copies them first (see tags 10 and
      // 21).
      case MAKE_IMMUTABLE: {
        ((protobuf.lite.AbstractProtobufList) configs).isMutable = false;
        ((protobuf.lite.AbstractProtobufList) weights).isMutable = false;
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        MediationResponse other = (MediationResponse) arg2;
        configs = visitor.visitList(configs, other.configs);
        weights = visitor.visitList(weights, other.weights);
        id = visitor.visitString((bits & 1) == 1, id, (other.bits & 1) == 1, other.id);
        validSeconds = visitor.visitInt((bits & 2) == 2, validSeconds, (other.bits & 2) == 2, other.validSeconds);
        // Presence bits for id and validSeconds are unioned only when merging.
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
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
                // Tag 10 is field 1, length-delimited. The list may be the shared empty list or a
                // frozen one, so it is copied before the first add.
                if (!((protobuf.lite.AbstractProtobufList) configs).isMutable) {
                  configs = protobuf.lite.GeneratedMessageLite.mutableCopy(configs);
                }
                configs.add(input.readMessage(MediationConfig.parser(), extensionRegistry));
                break;
              }
              // Tag 21 is field 2 as a fixed 32-bit value (2 << 3 | 5); each tag carries one
              // float.
              case 21: {
                if (!((protobuf.lite.AbstractProtobufList) weights).isMutable) {
                  weights = protobuf.lite.GeneratedMessageLite.mutableCopy(weights);
                }
                weights.add(input.readFloat());
                break;
              }
              case 26: {
                bits |= 1;
                id = input.readStringRequireUtf8();
                break;
              }
              // Tag 32 is field 4 as a varint (4 << 3 | 0).
              case 32: {
                bits |= 2;
                validSeconds = input.readInt32();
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
        if (parser == null) {
          synchronized (MediationResponse.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<MediationResponse>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<MediationResponse, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
