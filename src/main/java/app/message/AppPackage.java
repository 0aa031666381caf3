package app.message;

/**
 * A message with one optional string field, name. It is field 1 on the wire and its presence bit
 * is 1.
 */
public final class AppPackage extends protobuf.lite.GeneratedMessageLite<AppPackage, AppPackage.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bits;
  public String name = "";

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    if (((bits & 1) == 1)) {
      output.writeString(1, name);
    }
    // Unknown fields kept from parsing are written after name, so a parse-then-write round trip
    // keeps them.
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet.
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(1, name);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    // The qualified name is required here because defaultInstance is declared further down.
    defaultInstance = new AppPackage();
    AppPackage.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<AppPackage> parser;

  public static final AppPackage defaultInstance;

  public static protobuf.lite.Parser<AppPackage> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AppPackage();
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
        AppPackage other = (AppPackage) arg2;
        // Name is visited with both presence flags. A merge only adds bits and never clears one.
        name = visitor.visitString((bits & 1) == 1, name, (other.bits & 1) == 1, other.name);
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
              // 10 = (1 << 3) | 2, which is field 1, length-delimited. Invalid UTF-8 makes the
              // read fail.
              case 10: {
                bits |= 1;
                name = input.readStringRequireUtf8();
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(new protobuf.lite.InvalidProtocolBufferException(e.getMessage()));
          }
        }
        // Parsed data stays in this instance. The return value is only a non-null marker.
        return defaultInstance;
      }
      case GET_DEFAULT_INSTANCE: {
        return defaultInstance;
      }
      case GET_PARSER: {
        if (parser == null) {
          synchronized (AppPackage.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<AppPackage>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<AppPackage, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
