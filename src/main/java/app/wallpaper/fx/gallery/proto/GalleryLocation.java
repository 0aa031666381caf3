package app.wallpaper.fx.gallery.proto;

/**
 * Message with no fields of its own. Every field read is kept as an unknown field and written back
 * unchanged, so its size and output are those of the unknown fields alone.
 */
public final class GalleryLocation extends protobuf.lite.GeneratedMessageLite<GalleryLocation, GalleryLocation.Builder> implements protobuf.lite.MessageLiteOrBuilder {

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // The size is computed once and stored in memoizedSerializedSize, where -1 means not yet
    // computed. Later calls return the stored value, even if unknownFields changed since.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    defaultInstance = new GalleryLocation();
    // The default instance is frozen before any builder or parser uses it as their prototype.
    GalleryLocation.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<GalleryLocation> parser;

  public static final GalleryLocation defaultInstance;

  public static protobuf.lite.Parser<GalleryLocation> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GalleryLocation();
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
        GalleryLocation other = (GalleryLocation) arg2;
        return this;
      }
      case MERGE_FROM_STREAM: {
        protobuf.lite.CodedInputStream input = (protobuf.lite.CodedInputStream) arg1;
        protobuf.lite.ExtensionRegistryLite extensionRegistry = (protobuf.lite.ExtensionRegistryLite) arg2;
        boolean done = false;
        while (!done) {
          try {
            // Tag 0 marks the end of input. Any other tag is kept as an unknown field, and a false
            // from parseUnknownField also ends the loop.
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
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Parse errors leave as a RuntimeException. An IOException is first wrapped in an
            // InvalidProtocolBufferException that carries its message.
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
        // Lazy creation with a second check under the lock. Because parser is volatile, a thread
        // that sees it non-null sees it fully built.
        if (parser == null) {
          synchronized (GalleryLocation.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<GalleryLocation>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<GalleryLocation, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
