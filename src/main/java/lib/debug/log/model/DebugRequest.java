package lib.debug.log.model;

/**
 * Request with optional bytes data (field 1, bit 1) and a Header (field 2, bit 2).
 */
public final class DebugRequest extends protobuf.lite.GeneratedMessageLite<DebugRequest, DebugRequest.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bits;
  public protobuf.lite.ByteString data_ = protobuf.lite.ByteString.copyFrom(new byte[0], 0, 0);
  public app.message.Header header_;

  public static void setData(DebugRequest instance, protobuf.lite.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.data_ = value;
    instance.bits |= 1;
  }

  /**
   * Null is accepted and still sets bit 2. writeTo then writes the default Header.
   */
  public static void setHeader(DebugRequest instance, app.message.Header value) {
    instance.header_ = value;
    instance.bits |= 2;
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    if (((bits & 1) == 1)) {
      // An empty data value is still written when bit 1 is set.
      output.writeBytes(1, data_);
    }
    if (((bits & 2) == 2)) {
      output.writeMessage(2, header_ == null ? app.message.Header.defaultInstance : header_);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Cached after the first call. It must mirror writeTo, since an enclosing message uses it as
    // the length prefix.
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeBytesSize(1, data_);
    }
    if (((bits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(2, header_ == null ? app.message.Header.defaultInstance : header_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    defaultInstance = new DebugRequest();
    DebugRequest.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<DebugRequest> parser;

  public static final DebugRequest defaultInstance;

  public static protobuf.lite.Parser<DebugRequest> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DebugRequest();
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
        DebugRequest other = (DebugRequest) arg2;
        header_ = visitor.visitMessage(header_, other.header_);
        // The visitor has no member for these fields: for a merge the set value of other wins.
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          // Only data set in other replaces ours. Unset data in other leaves ours, even if other
          // holds a value.
          if ((other.bits & 1) == 1) {
            data_ = other.data_;
          }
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
              // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. A later field 1
              // replaces the earlier bytes.
              case 10: {
                bits |= 1;
                data_ = input.readBytes();
                break;
              }
              case 18: {
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                // A header already present is merged with the newly read one instead of being
                // replaced.
                if (((bits & 2) == 2)) {
                  subBuilder = header_.toBuilder();
                }
                header_ = input.readMessage(app.message.Header.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(header_);
                  header_ = (app.message.Header) subBuilder.buildPartial();
                }
                bits |= 2;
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
          // Built lazily once. The volatile read and the recheck under the lock give all threads
          // one parser.
          synchronized (DebugRequest.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<DebugRequest>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<DebugRequest, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }

    /**
     * copyOnWrite comes first, so a message already built from this builder is not changed.
     */
    public Builder setData(protobuf.lite.ByteString value) {
      copyOnWrite();
      DebugRequest.setData(instance, value);
      return this;
    }

    public Builder setHeader(app.message.Header value) {
      copyOnWrite();
      DebugRequest.setHeader(instance, value);
      return this;
    }
  }
}
