package app.message;

/**
 * Message with one optional field, header (field 1); bit 1 of bits records whether it was set.
 */
public final class Ping extends protobuf.lite.GeneratedMessageLite<Ping, Ping.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bits;
  public Header header_;

  /**
   * Rejects null, so a set header is never null, and sets presence bit 1 so writeTo emits field 1.
   */
  public static void setHeader(Ping instance, Header value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.header_ = value;
    instance.bits |= 1;
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    // Field 1 is written only when bit 1 is set; a null header falls back to the default Header.
    if (((bits & 1) == 1)) {
      output.writeMessage(1, header_ == null ? Header.defaultInstance : header_);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means the size is not computed yet; any other value is returned as cached.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(1, header_ == null ? Header.defaultInstance : header_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    // The shared default instance is frozen before use; builders start from it and copy on write.
    defaultInstance = new Ping();
    Ping.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<Ping> parser;

  public static final Ping defaultInstance;

  public static protobuf.lite.Parser<Ping> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Ping();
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
        Ping other = (Ping) arg2;
        header_ = visitor.visitMessage(header_, other.header_);
        // Only a merge ORs the presence bits; other visitors leave bits as they are.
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
              // Tag 0 marks the end of the input.
              case 0:
              done = true;
              break;
              default: {
                // Unknown fields are kept in unknownFields; false means an end-group tag, which
                // stops parsing.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1, wire type 2 (1 << 3 | 2). A second header merges into the one
              // already read instead of replacing it.
              case 10: {
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                if (((bits & 1) == 1)) {
                  subBuilder = header_.toBuilder();
                }
                header_ = input.readMessage(Header.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(header_);
                  header_ = (Header) subBuilder.buildPartial();
                }
                bits |= 1;
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Parse failures leave as unchecked exceptions; plain IOExceptions are first wrapped
            // as InvalidProtocolBufferException.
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
        // Double-checked locking; the volatile field makes the parser built once visible to every
        // thread.
        if (parser == null) {
          synchronized (Ping.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<Ping>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<Ping, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }

    public Builder setHeader(Header value) {
      // copyOnWrite keeps the shared default and messages built earlier unchanged.
      copyOnWrite();
      Ping.setHeader(instance, value);
      return this;
    }
  }
}
