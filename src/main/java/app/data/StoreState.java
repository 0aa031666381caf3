package app.data;

/**
 * The state that ads.StoreManager keeps: field 3, enabled, under presence bit 4.
 */
public final class StoreState extends protobuf.lite.GeneratedMessageLite<StoreState, StoreState.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bitField0_;
  public boolean enabled_;

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    // Written only when its presence bit is set, so an unset field adds no bytes.
    if (((bitField0_ & 4) == 4)) {
      output.writeBool(3, enabled_);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed. The size is computed once and then memoized.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeBoolSize(3, enabled_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    // The shared default instance is frozen so it can't be changed.
    defaultInstance = new StoreState();
    StoreState.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<StoreState> parser;

  public static final StoreState defaultInstance;

  public static protobuf.lite.Parser<StoreState> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new StoreState();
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
        StoreState other = (StoreState) arg2;
        // For a merge, the presence bits that the other message has set are added to this one's.
        enabled_ = visitor.visitBoolean((bitField0_ & 4) == 4, enabled_, (other.bitField0_ & 4) == 4, other.enabled_);
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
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
              // Tag 0 marks the end of the input.
              case 0:
              done = true;
              break;
              default: {
                // An unknown field is kept in unknownFields. A false return ends the parse.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              // Tag 24 is field 3 with wire type 0 (varint): 3 << 3 | 0.
              case 24: {
                bitField0_ |= 4;
                enabled_ = input.readBool();
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Parse errors surface as a RuntimeException around InvalidProtocolBufferException.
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
        // The volatile field and the second check under the class lock make exactly one parser.
        if (parser == null) {
          synchronized (StoreState.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<StoreState>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<StoreState, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
