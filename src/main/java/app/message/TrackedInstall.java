package app.message;

/**
 * Four optional fields, each with its own presence bit in bitField0: status 1, startTime 2,
 * trackingToken 4, params 8.
 */
public final class TrackedInstall extends protobuf.lite.GeneratedMessageLite<TrackedInstall, TrackedInstall.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bitField0;
  public int status;
  public long startTime;
  public String trackingToken = "";
  public String params = "";

  /**
   * Any int is accepted; setting 0 still marks the field present, so 0 is written.
   */
  public static void setStatus(TrackedInstall instance, int value) {
    instance.status = value;
    instance.bitField0 |= 1;
  }

  /**
   * Any long is accepted; 0 still sets bit 2 and is written.
   */
  public static void setStartTime(TrackedInstall instance, long value) {
    instance.startTime = value;
    instance.bitField0 |= 2;
  }

  /**
   * Null is rejected; "" is valid and still sets bit 4.
   */
  public static void setTrackingToken(TrackedInstall instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.trackingToken = value;
    instance.bitField0 |= 4;
  }

  /**
   * Null is rejected; "" is valid and still sets bit 8.
   */
  public static void setParams(TrackedInstall instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.params = value;
    instance.bitField0 |= 8;
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    // Fields are written in field-number order, each only when its bit is set; unset fields add no
    // bytes.
    if (((bitField0 & 1) == 1)) {
      output.writeInt32(1, status);
    }
    if (((bitField0 & 2) == 2)) {
      output.writeInt64(2, startTime);
    }
    if (((bitField0 & 4) == 4)) {
      output.writeString(3, trackingToken);
    }
    if (((bitField0 & 8) == 8)) {
      output.writeString(4, params);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed; any other value is returned as cached.
    if (size != -1) return size;

    size = 0;
    // A negative status is sign-extended, so it takes 10 value bytes plus 1 tag byte; status 1
    // takes 2 bytes in all.
    if (((bitField0 & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(1, status);
    }
    if (((bitField0 & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(2, startTime);
    }
    if (((bitField0 & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(3, trackingToken);
    }
    if (((bitField0 & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(4, params);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    // Frozen before use; every builder starts from this shared instance.
    defaultInstance = new TrackedInstall();
    TrackedInstall.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<TrackedInstall> parser;

  public static final TrackedInstall defaultInstance;

  public static protobuf.lite.Parser<TrackedInstall> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TrackedInstall();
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
        TrackedInstall other = (TrackedInstall) arg2;
        // Each field is merged using its own presence bit on both sides, so an unset field in
        // other never overwrites a set one.
        status = visitor.visitInt((bitField0 & 1) == 1, status, (other.bitField0 & 1) == 1, other.status);
        startTime = visitor.visitLong((bitField0 & 2) == 2, startTime, (other.bitField0 & 2) == 2, other.startTime);
        trackingToken = visitor.visitString((bitField0 & 4) == 4, trackingToken, (other.bitField0 & 4) == 4, other.trackingToken);
        params = visitor.visitString((bitField0 & 8) == 8, params, (other.bitField0 & 8) == 8, other.params);
        // Only a merge ORs presence bits; other visitors leave bitField0 unchanged.
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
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
                // Unknown fields are kept; false means an end-group tag, which ends parsing.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              // Tags are field << 3 | wire type: 8 is field 1 and 16 is field 2 as varints, 26 and
              // 34 are fields 3 and 4 length-delimited. A later occurrence of a field replaces the
              // earlier value.
              case 8: {
                bitField0 |= 1;
                status = input.readInt32();
                break;
              }
              case 16: {
                bitField0 |= 2;
                startTime = input.readInt64();
                break;
              }
              case 26: {
                bitField0 |= 4;
                // Invalid UTF-8 throws and ends the parse.
                trackingToken = input.readStringRequireUtf8();
                break;
              }
              case 34: {
                bitField0 |= 8;
                params = input.readStringRequireUtf8();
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
          synchronized (TrackedInstall.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<TrackedInstall>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<TrackedInstall, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }

    public Builder setStatus(int value) {
      // Copies before writing so the shared default and messages built earlier stay unchanged.
      copyOnWrite();
      TrackedInstall.setStatus(instance, value);
      return this;
    }

    public Builder setStartTime(long value) {
      copyOnWrite();
      TrackedInstall.setStartTime(instance, value);
      return this;
    }

    public Builder setTrackingToken(String value) {
      copyOnWrite();
      TrackedInstall.setTrackingToken(instance, value);
      return this;
    }

    public Builder setParams(String value) {
      copyOnWrite();
      TrackedInstall.setParams(instance, value);
      return this;
    }
  }
}
