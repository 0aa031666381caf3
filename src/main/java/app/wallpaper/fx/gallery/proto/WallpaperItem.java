package app.wallpaper.fx.gallery.proto;

/**
 * Three optional fields: details is field 1 (bit 1), query is field 2 (bit 2) and category is
 * field 3 (bit 4). Their presence bits are kept in bits.
 */
public final class WallpaperItem extends protobuf.lite.GeneratedMessageLite<WallpaperItem, WallpaperItem.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bits;
  public ItemDetails details_;
  public String query_ = "";
  public String category_ = "";

  /**
   * Null is refused and bit 1 is set, so getDetails returns this value from now on.
   */
  public static void setDetails(WallpaperItem instance, ItemDetails value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.details_ = value;
    instance.bits |= 1;
  }

  /**
   * Never returns null. When details are unset it returns the empty default ItemDetails, whose
   * strings are all "".
   */
  public ItemDetails getDetails() {
    return details_ == null ? ItemDetails.defaultInstance : details_;
  }

  public static void setQuery(WallpaperItem instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.query_ = value;
    instance.bits |= 2;
  }

  public static void setCategory(WallpaperItem instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.category_ = value;
    instance.bits |= 4;
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    if (((bits & 1) == 1)) {
      // A present but null details is written as the empty default message.
      output.writeMessage(1, details_ == null ? ItemDetails.defaultInstance : details_);
    }
    if (((bits & 2) == 2)) {
      output.writeString(2, query_);
    }
    if (((bits & 4) == 4)) {
      output.writeString(3, category_);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Memoized size; -1 means not yet computed.
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(1, details_ == null ? ItemDetails.defaultInstance : details_);
    }
    if (((bits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(2, query_);
    }
    if (((bits & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(3, category_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    defaultInstance = new WallpaperItem();
    WallpaperItem.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<WallpaperItem> parser;

  public static final WallpaperItem defaultInstance;

  public static protobuf.lite.Parser<WallpaperItem> parser() {
    return defaultInstance.getParserForType();
  }

  /**
   * Reads the whole array as one message; the array must not be null. An empty array gives a
   * message with no fields set.
   */
  public static WallpaperItem parseFrom(byte[] data) throws protobuf.lite.InvalidProtocolBufferException {
    return protobuf.lite.GeneratedMessageLite.parseFrom(defaultInstance, new java.io.ByteArrayInputStream(data));
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new WallpaperItem();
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
        WallpaperItem other = (WallpaperItem) arg2;
        // Details are visited without presence bits; only the merge below combines the bits.
        details_ = visitor.visitMessage(details_, other.details_);
        query_ = visitor.visitString((bits & 2) == 2, query_, (other.bits & 2) == 2, other.query_);
        category_ = visitor.visitString((bits & 4) == 4, category_, (other.bits & 4) == 4, other.category_);
        // A merge unions the presence bits; other visitors keep this message's bits.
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
            // Tag 10 is field 1 as a message, and tags 18 and 26 are fields 2 and 3 as strings,
            // all with wire type 2.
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
              case 10: {
                // When details are already present, the newly read details are merged into them
                // rather than replacing them.
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                if (((bits & 1) == 1)) {
                  subBuilder = details_.toBuilder();
                }
                details_ = input.readMessage(ItemDetails.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(details_);
                  details_ = (ItemDetails) subBuilder.buildPartial();
                }
                bits |= 1;
                break;
              }
              case 18: {
                bits |= 2;
                query_ = input.readStringRequireUtf8();
                break;
              }
              case 26: {
                bits |= 4;
                category_ = input.readStringRequireUtf8();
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
        // Lazy parser creation, checked again under the class lock.
        if (parser == null) {
          synchronized (WallpaperItem.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<WallpaperItem>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<WallpaperItem, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
