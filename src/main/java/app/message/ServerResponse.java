package app.message;

/**
 * Answer with an optional settings string (field 1, bit 1) and repeated offers (field 2), which
 * have no presence bit.
 */
public final class ServerResponse extends protobuf.lite.GeneratedMessageLite<ServerResponse, ServerResponse.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bits;
  public String settings_ = "";
  /** Field 2: the offers of a banner answer. */
  public protobuf.lite.Internal.ProtobufList<ads.Offer> offers = emptyProtobufList();

  /**
   * Returns "" when field 1 was never set.
   */
  public String getSettings() {
    return settings_;
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    // Settings are written only when bit 1 is set, even if the string is "".
    if (((bits & 1) == 1)) {
      output.writeString(1, settings_);
    }
    // Each offer is its own field 2 entry, in list order; an empty list writes nothing.
    for (int i = 0; i < offers.size(); i++) {
      output.writeMessage(2, offers.get(i));
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Example: settings "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(1, settings_);
    }
    for (int i = 0; i < offers.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(2, offers.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    defaultInstance = new ServerResponse();
    ServerResponse.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<ServerResponse> parser;

  public static final ServerResponse defaultInstance;

  public static protobuf.lite.Parser<ServerResponse> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ServerResponse();
      }
      case IS_INITIALIZED: {
        return defaultInstance;
      }
      case MAKE_IMMUTABLE: {
        ((protobuf.lite.AbstractProtobufList) offers).isMutable = false;
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        ServerResponse other = (ServerResponse) arg2;
        // Presence of settings comes from bit 1 on each side, not from the string being non-empty.
        settings_ = visitor.visitString((bits & 1) == 1, settings_, (other.bits & 1) == 1, other.settings_);
        // On a merge the other message's offers are appended after this one's.
        offers = visitor.visitList(offers, other.offers);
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
                // Unknown fields are kept; false means an end-group tag, which ends parsing.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1, wire type 2; invalid UTF-8 throws instead of being stored.
              case 10: {
                bits |= 1;
                settings_ = input.readStringRequireUtf8();
                break;
              }
              // Tag 18 is field 2, wire type 2 (2 << 3 | 2); each occurrence adds one offer.
              case 18: {
                // The list may be frozen, such as the shared empty list, so it is copied before
                // the first add.
                if (!((protobuf.lite.AbstractProtobufList) offers).isMutable) {
                  offers = protobuf.lite.GeneratedMessageLite.mutableCopy(offers);
                }
                offers.add(input.readMessage(ads.Offer.parser(), extensionRegistry));
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Parse failures surface as unchecked exceptions wrapping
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
        // Double-checked locking on the volatile field builds the parser at most once.
        if (parser == null) {
          synchronized (ServerResponse.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<ServerResponse>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<ServerResponse, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
