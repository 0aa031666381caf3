package lib.proto.mediation.config;

/**
 * Bits: 1 adRequest, 2 startTime, 4 delayMillis, 8 durationSeconds, 16 latencyMillis, 32
 * mediationId. results is repeated and has no bit; an empty list writes nothing.
 */
public final class MediationEvent extends protobuf.lite.GeneratedMessageLite<MediationEvent, MediationEvent.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bitField0;
  public app.proto.AdRequestProto adRequest;
  public long startTime;
  public int delayMillis;
  public int durationSeconds;
  public int latencyMillis;
  public String mediationId = "";
  public protobuf.lite.Internal.ProtobufList<EventResult> results = emptyProtobufList();

  /**
   * Sets bit 1 even for null. writeTo and getSerializedSize then use
   * AdRequestProto.defaultInstance in its place.
   */
  public static void setAdRequest(MediationEvent instance, app.proto.AdRequestProto value) {
    instance.adRequest = value;
    instance.bitField0 |= 1;
  }

  public app.proto.AdRequestProto getAdRequest() {
    // Never returns null, so callers can read fields without a check.
    return adRequest == null ? app.proto.AdRequestProto.defaultInstance : adRequest;
  }

  /**
   * Rejects null and marks field 6 present.
   */
  public static void setMediationId(MediationEvent instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.mediationId = value;
    instance.bitField0 |= 32;
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    // Singular fields go out in field order before results. getSerializedSize must test the same
    // bits.
    if (((bitField0 & 1) == 1)) {
      output.writeMessage(1, adRequest == null ? app.proto.AdRequestProto.defaultInstance : adRequest);
    }
    if (((bitField0 & 2) == 2)) {
      output.writeInt64(2, startTime);
    }
    if (((bitField0 & 4) == 4)) {
      output.writeInt32(3, delayMillis);
    }
    if (((bitField0 & 8) == 8)) {
      output.writeInt32(4, durationSeconds);
    }
    if (((bitField0 & 16) == 16)) {
      output.writeInt32(5, latencyMillis);
    }
    if (((bitField0 & 32) == 32)) {
      output.writeString(6, mediationId);
    }
    // One field-7 entry per result, in list order.
    for (int i = 0; i < results.size(); i++) {
      output.writeMessage(7, results.get(i));
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed; after the first computation the cached value is returned.
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(1, adRequest == null ? app.proto.AdRequestProto.defaultInstance : adRequest);
    }
    if (((bitField0 & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(2, startTime);
    }
    if (((bitField0 & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(3, delayMillis);
    }
    if (((bitField0 & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(4, durationSeconds);
    }
    if (((bitField0 & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(5, latencyMillis);
    }
    if (((bitField0 & 32) == 32)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(6, mediationId);
    }
    for (int i = 0; i < results.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(7, results.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    defaultInstance = new MediationEvent();
    MediationEvent.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<MediationEvent> parser;

  public static final MediationEvent defaultInstance;

  public static protobuf.lite.Parser<MediationEvent> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MediationEvent();
      }
      case IS_INITIALIZED: {
        return defaultInstance;
      }
      case MAKE_IMMUTABLE: {
        ((protobuf.lite.AbstractProtobufList) results).isMutable = false;
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        MediationEvent other = (MediationEvent) arg2;
        // adRequest is visited by reference rather than by bit. The scalars below take other's
        // value only where other's bit is set.
        adRequest = visitor.visitMessage(adRequest, other.adRequest);
        startTime = visitor.visitLong((bitField0 & 2) == 2, startTime, (other.bitField0 & 2) == 2, other.startTime);
        delayMillis = visitor.visitInt((bitField0 & 4) == 4, delayMillis, (other.bitField0 & 4) == 4, other.delayMillis);
        durationSeconds = visitor.visitInt((bitField0 & 8) == 8, durationSeconds, (other.bitField0 & 8) == 8, other.durationSeconds);
        latencyMillis = visitor.visitInt((bitField0 & 16) == 16, latencyMillis, (other.bitField0 & 16) == 16, other.latencyMillis);
        mediationId = visitor.visitString((bitField0 & 32) == 32, mediationId, (other.bitField0 & 32) == 32, other.mediationId);
        results = visitor.visitList(results, other.results);
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          // Presence becomes the union of both bit sets.
          this.bitField0 |= other.bitField0;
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
              // Tag 10 is field 1 with wire type 2. A second occurrence merges into the first
              // instead of replacing it: the old value goes into a builder, the new one is merged
              // over it, and fields set in the later occurrence win.
              case 10: {
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                if (((bitField0 & 1) == 1)) {
                  subBuilder = adRequest.toBuilder();
                }
                adRequest = input.readMessage(app.proto.AdRequestProto.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(adRequest);
                  adRequest = (app.proto.AdRequestProto) subBuilder.buildPartial();
                }
                bitField0 |= 1;
                break;
              }
              // Tags 16, 24, 32 and 40 are fields 2 to 5 with wire type 0. Tags 50 and 58 are
              // fields 6 and 7 with wire type 2.
              case 16: {
                bitField0 |= 2;
                startTime = input.readInt64();
                break;
              }
              case 24: {
                bitField0 |= 4;
                delayMillis = input.readInt32();
                break;
              }
              case 32: {
                bitField0 |= 8;
                durationSeconds = input.readInt32();
                break;
              }
              case 40: {
                bitField0 |= 16;
                latencyMillis = input.readInt32();
                break;
              }
              case 50: {
                bitField0 |= 32;
                mediationId = input.readStringRequireUtf8();
                break;
              }
              case 58: {
                // The list is copied before the first add while it is still the shared immutable
                // empty list.
                if (!((protobuf.lite.AbstractProtobufList) results).isMutable) {
                  results = protobuf.lite.GeneratedMessageLite.mutableCopy(results);
                }
                results.add(input.readMessage(EventResult.parser(), extensionRegistry));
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
        // Double-checked locking on the class, with a volatile field, so the parser is built once.
        if (parser == null) {
          synchronized (MediationEvent.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<MediationEvent>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<MediationEvent, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }

    /**
     * Reads the instance being built with no presence check, so it gives 0 when startTime was
     * never set.
     */
    public long getStartTime() {
      return instance.startTime;
    }
  }
}
