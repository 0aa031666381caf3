package h.ads.config.proto;

/**
 * Message with optional fields 1 to 4 (bits 1, 2, 4, 8) and repeated events in field 5, which
 * needs no bit.
 */
public final class StatsPayload extends protobuf.lite.GeneratedMessageLite<StatsPayload, StatsPayload.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bitField0_;
  /**
   * Strings start empty and are written only once their presence bit is set.
   */
  public String version_ = "";
  public app.message.Header deviceInfo_;
  public String appId_ = "";
  public AdConfig extra_;
  public protobuf.lite.Internal.ProtobufList<TrackedEvent> events_ = emptyProtobufList();

  public static void setVersion(StatsPayload instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.version_ = value;
    instance.bitField0_ |= 1;
  }

  /**
   * Null is accepted here. Bit 2 is still set, and writeTo then writes the default Header.
   */
  public static void setDeviceInfo(StatsPayload instance, app.message.Header value) {
    instance.deviceInfo_ = value;
    instance.bitField0_ |= 2;
  }

  public static void setAppId(StatsPayload instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.appId_ = value;
    instance.bitField0_ |= 4;
  }

  public static void setExtra(StatsPayload instance, AdConfig value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.extra_ = value;
    instance.bitField0_ |= 8;
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    // Fields are written in field-number order, each only when its bit is set. Events follow, one
    // message per element.
    if (((bitField0_ & 1) == 1)) {
      output.writeString(1, version_);
    }
    if (((bitField0_ & 2) == 2)) {
      output.writeMessage(2, deviceInfo_ == null ? app.message.Header.defaultInstance : deviceInfo_);
    }
    if (((bitField0_ & 4) == 4)) {
      output.writeString(3, appId_);
    }
    if (((bitField0_ & 8) == 8)) {
      output.writeMessage(4, extra_ == null ? AdConfig.defaultInstance : extra_);
    }
    for (int i = 0; i < events_.size(); i++) {
      output.writeMessage(5, events_.get(i));
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not computed yet. Each branch must mirror writeTo, or the length prefix written by
    // an enclosing message will not match.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(1, version_);
    }
    if (((bitField0_ & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(2, deviceInfo_ == null ? app.message.Header.defaultInstance : deviceInfo_);
    }
    if (((bitField0_ & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(3, appId_);
    }
    if (((bitField0_ & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(4, extra_ == null ? AdConfig.defaultInstance : extra_);
    }
    for (int i = 0; i < events_.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(5, events_.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    defaultInstance = new StatsPayload();
    StatsPayload.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<StatsPayload> parser;

  public static final StatsPayload defaultInstance;

  public static protobuf.lite.Parser<StatsPayload> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new StatsPayload();
      }
      case IS_INITIALIZED: {
        return defaultInstance;
      }
      // Freezes the events list so a later parse or builder copies it before adding.
      case MAKE_IMMUTABLE: {
        ((protobuf.lite.AbstractProtobufList) events_).isMutable = false;
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        StatsPayload other = (StatsPayload) arg2;
        // Strings and scalars go through the visitor with both presence flags. Message and list
        // fields pass only their values.
        version_ = visitor.visitString((bitField0_ & 1) == 1, version_, (other.bitField0_ & 1) == 1, other.version_);
        deviceInfo_ = visitor.visitMessage(deviceInfo_, other.deviceInfo_);
        appId_ = visitor.visitString((bitField0_ & 4) == 4, appId_, (other.bitField0_ & 4) == 4, other.appId_);
        extra_ = visitor.visitMessage(extra_, other.extra_);
        events_ = visitor.visitList(events_, other.events_);
        // Bits are ORed only for a merge, so a field set on either side stays set.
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
              case 0:
              done = true;
              break;
              default: {
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              // Tag = field << 3 | wire type. Tags 10, 18, 26, 34 and 42 are fields 1 to 5, all
              // length-delimited.
              case 10: {
                bitField0_ |= 1;
                // Invalid UTF-8 raises InvalidProtocolBufferException, which the catch below
                // rethrows inside a RuntimeException.
                version_ = input.readStringRequireUtf8();
                break;
              }
              case 18: {
                // A second occurrence of field 2 is merged into the Header already held rather
                // than replacing it.
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                if (((bitField0_ & 2) == 2)) {
                  subBuilder = deviceInfo_.toBuilder();
                }
                deviceInfo_ = input.readMessage(app.message.Header.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(deviceInfo_);
                  deviceInfo_ = (app.message.Header) subBuilder.buildPartial();
                }
                bitField0_ |= 2;
                break;
              }
              case 26: {
                bitField0_ |= 4;
                appId_ = input.readStringRequireUtf8();
                break;
              }
              case 34: {
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                if (((bitField0_ & 8) == 8)) {
                  subBuilder = extra_.toBuilder();
                }
                extra_ = input.readMessage(AdConfig.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(extra_);
                  extra_ = (AdConfig) subBuilder.buildPartial();
                }
                bitField0_ |= 8;
                break;
              }
              case 42: {
                // The default list is shared and frozen, so it is copied before the first add.
                if (!((protobuf.lite.AbstractProtobufList) events_).isMutable) {
                  events_ = protobuf.lite.GeneratedMessageLite.mutableCopy(events_);
                }
                events_.add(input.readMessage(TrackedEvent.parser(), extensionRegistry));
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
          synchronized (StatsPayload.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<StatsPayload>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<StatsPayload, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
