package lib.proto.mediation.config;

/**
 * Request message with field 1 (adRequest_, presence bit 1) and field 2 (previousId_, presence bit
 * 2). A field is written only when its bit is set, so an explicitly set empty string is still
 * sent.
 */
public final class MediationRequest extends protobuf.lite.GeneratedMessageLite<MediationRequest, MediationRequest.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bits;
  public app.proto.AdRequestProto adRequest_;
  public String previousId_ = "";

  /**
   * Sets bit 1 even for a null value; writeTo and getSerializedSize then encode
   * AdRequestProto.defaultInstance in its place.
   */
  public static void setAdRequest(MediationRequest instance, app.proto.AdRequestProto value) {
    instance.adRequest_ = value;
    instance.bits |= 1;
  }

  public static void setPreviousId(MediationRequest instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.previousId_ = value;
    instance.bits |= 2;
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    if (((bits & 1) == 1)) {
      output.writeMessage(1, adRequest_ == null ? app.proto.AdRequestProto.defaultInstance : adRequest_);
    }
    if (((bits & 2) == 2)) {
      output.writeString(2, previousId_);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not computed yet. The cached size must match what writeTo emits, so both methods
    // test the same bits in the same order.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(1, adRequest_ == null ? app.proto.AdRequestProto.defaultInstance : adRequest_);
    }
    if (((bits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(2, previousId_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    defaultInstance = new MediationRequest();
    MediationRequest.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<MediationRequest> parser;

  public static final MediationRequest defaultInstance;

  public static protobuf.lite.Parser<MediationRequest> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MediationRequest();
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
        MediationRequest other = (MediationRequest) arg2;
        adRequest_ = visitor.visitMessage(adRequest_, other.adRequest_);
        previousId_ = visitor.visitString((bits & 2) == 2, previousId_, (other.bits & 2) == 2, other.previousId_);
        // Presence bits are unioned only when merging; any other visitor leaves this.bits
        // unchanged.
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
              // Tag 10 is field 1, length-delimited (1 << 3 | 2). A repeated occurrence is merged
              // into the message already read instead of replacing it.
              case 10: {
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                if (((bits & 1) == 1)) {
                  subBuilder = adRequest_.toBuilder();
                }
                adRequest_ = input.readMessage(app.proto.AdRequestProto.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(adRequest_);
                  adRequest_ = (app.proto.AdRequestProto) subBuilder.buildPartial();
                }
                bits |= 1;
                break;
              }
              // Tag 18 is field 2, length-delimited (2 << 3 | 2); the bytes must be valid UTF-8.
              case 18: {
                bits |= 2;
                previousId_ = input.readStringRequireUtf8();
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse failures leave wrapped in a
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
        // Double-checked lazy creation under the class lock; the volatile field lets other threads
        // see the parser only once it is fully built.
        if (parser == null) {
          synchronized (MediationRequest.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<MediationRequest>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<MediationRequest, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
