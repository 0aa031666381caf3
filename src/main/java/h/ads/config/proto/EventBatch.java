package h.ads.config.proto;

/**
 * Message holding repeated field 1 of TrackedEvent messages. It has no presence bits, so an empty
 * list writes nothing.
 */
public final class EventBatch extends protobuf.lite.GeneratedMessageLite<EventBatch, EventBatch.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  public protobuf.lite.Internal.ProtobufList<TrackedEvent> events_ = emptyProtobufList();

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    for (int i = 0; i < events_.size(); i++) {
      output.writeMessage(1, events_.get(i));
    }
    // Unknown fields go last, so fields this class has no case for survive a parse and rewrite.
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not yet computed. The cached size is right only while the fields stay as they were
    // when it was computed.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Must match writeTo field for field, since an enclosing message writes this value as the
    // length prefix.
    for (int i = 0; i < events_.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(1, events_.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    DEFAULT_INSTANCE = new EventBatch();
    // The shared default is frozen so that builders and parsing copy its list instead of adding to
    // it.
    EventBatch.DEFAULT_INSTANCE.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<EventBatch> parser;

  public static final EventBatch DEFAULT_INSTANCE;

  public static protobuf.lite.Parser<EventBatch> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EventBatch();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        ((protobuf.lite.AbstractProtobufList) events_).isMutable = false;
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        EventBatch other = (EventBatch) arg2;
        events_ = visitor.visitList(events_, other.events_);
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
              // Tag 0 marks end of input. A false from parseUnknownField also ends the loop.
              case 0:
              done = true;
              break;
              default: {
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Each occurrence appends one
              // event.
              case 10: {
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
        return DEFAULT_INSTANCE;
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The volatile field and the recheck under the class lock leave one parser for all
        // callers.
        if (parser == null) {
          synchronized (EventBatch.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<EventBatch>(DEFAULT_INSTANCE);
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
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<EventBatch, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
