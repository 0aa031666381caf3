package app.message;

/**
 * Holds only nested types; the private constructor prevents instances.
 */
public final class AdError2 {
  private AdError2() {
  }

  public enum EventType {
    USER_COMEBACK, ACTIVITY_STARTED;
  }

  /**
   * Two optional fields: field 1 minIntervalMillis (bit 1) and field 2 chance (bit 2).
   */
  public static final class ThrottlingParams extends protobuf.lite.GeneratedMessageLite<ThrottlingParams, ThrottlingParams.Builder> implements protobuf.lite.MessageLiteOrBuilder {
    // presence bits of the optional fields
    public int bits;
    public long minIntervalMillis;
    public double chance;

    @java.lang.Override
    public void writeTo(protobuf.lite.CodedOutputStream output) {
      if (((bits & 1) == 1)) {
        // A negative value is written as a 10-byte varint.
        output.writeInt64(1, minIntervalMillis);
      }
      if (((bits & 2) == 2)) {
        // A double always takes 8 bytes, so with its one-byte tag the field takes 9.
        output.writeDouble(2, chance);
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 marks the size as not yet computed; the terms below must mirror writeTo.
      if (size != -1) return size;

      size = 0;
      if (((bits & 1) == 1)) {
        size += protobuf.lite.CodedOutputStream.computeInt64Size(1, minIntervalMillis);
      }
      if (((bits & 2) == 2)) {
        size += protobuf.lite.CodedOutputStream.computeDoubleSize(2, chance);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    static {
      defaultInstance = new ThrottlingParams();
      ThrottlingParams.defaultInstance.makeImmutable();
    }

    public static volatile protobuf.lite.Parser<ThrottlingParams> parser;

    public static final ThrottlingParams defaultInstance;

    public static protobuf.lite.Parser<ThrottlingParams> parser() {
      return defaultInstance.getParserForType();
    }

    @SuppressWarnings("unchecked")
    @java.lang.Override
    public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ThrottlingParams();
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
          ThrottlingParams other = (ThrottlingParams) arg2;
          minIntervalMillis = visitor.visitLong((bits & 1) == 1, minIntervalMillis, (other.bits & 1) == 1, other.minIntervalMillis);
          // The double travels as its raw bits, so merging copies it exactly, NaN payloads
          // included.
          chance = Double.longBitsToDouble(visitor.visitLong((bits & 2) == 2, Double.doubleToLongBits(chance), (other.bits & 2) == 2, Double.doubleToLongBits(other.chance)));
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
                // Tag 0 means the end of the input; unknown tags go to unknownFields.
                case 0:
                done = true;
                break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 with wire type 0 (varint).
                case 8: {
                  bits |= 1;
                  minIntervalMillis = input.readInt64();
                  break;
                }
                // Tag 17 is field 2 with wire type 1 (fixed 64-bit: 2 << 3 | 1).
                case 17: {
                  bits |= 2;
                  chance = input.readDouble();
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
            synchronized (ThrottlingParams.class) {
              if (parser == null) {
                parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<ThrottlingParams>(defaultInstance);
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

    public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<ThrottlingParams, Builder> implements protobuf.lite.MessageLiteOrBuilder {
      public Builder() {
        super(defaultInstance);
      }

      /**
       * copyOnWrite runs first, so a message this builder already built is not changed.
       */
      public Builder setMinIntervalMillis(long value) {
        copyOnWrite();
        instance.bits |= 1;
        instance.minIntervalMillis = value;
        return this;
      }

      /**
       * Sets the chance field (field 2) and its presence bit; copyOnWrite keeps messages already
       * built unchanged.
       */
      public Builder setShowRatio(double value) {
        copyOnWrite();
        instance.bits |= 2;
        instance.chance = value;
        return this;
      }
    }
  }
}
