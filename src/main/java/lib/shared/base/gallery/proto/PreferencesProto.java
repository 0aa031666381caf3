package lib.shared.base.gallery.proto;

/**
 * Preferences message with one field, preferencesChanged, as field 3. Its presence bit is 4 (1 <<
 * 2), following the rule of bit 1 << (n - 1) for field n. Bits 1 and 2 are never set here.
 */
public final class PreferencesProto extends protobuf.lite.GeneratedMessageLite<PreferencesProto, PreferencesProto.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bitField0_;
  public boolean preferencesChanged;

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    // Written only when bit 4 is set. The field then costs 2 bytes, 1 tag byte and 1 value byte;
    // otherwise only unknown fields are written.
    if (((bitField0_ & 4) == 4)) {
      output.writeBool(3, preferencesChanged);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeBoolSize(3, preferencesChanged);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    defaultInstance = new PreferencesProto();
    PreferencesProto.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<PreferencesProto> parser;

  public static final PreferencesProto defaultInstance;

  public static protobuf.lite.Parser<PreferencesProto> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PreferencesProto();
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
        PreferencesProto other = (PreferencesProto) arg2;
        // The two presence flags let the visitor tell an unset false from an explicitly set false.
        preferencesChanged = visitor.visitBoolean((bitField0_ & 4) == 4, preferencesChanged, (other.bitField0_ & 4) == 4, other.preferencesChanged);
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
                // Unrecognised tags are kept in unknownFields so writeTo emits them again. A false
                // return ends the loop.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              // Tag 24 is field 3 as a varint (3 << 3 | 0). Any nonzero varint reads as true.
              case 24: {
                bitField0_ |= 4;
                preferencesChanged = input.readBool();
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
        // Double-checked lazy creation under the class lock; the volatile field publishes only a
        // finished parser.
        if (parser == null) {
          synchronized (PreferencesProto.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<PreferencesProto>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<PreferencesProto, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
