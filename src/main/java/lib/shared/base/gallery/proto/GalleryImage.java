package lib.shared.base.gallery.proto;

/**
 * Stored gallery item. Field n uses presence bit 1 << (n - 1): id 1, details 2, name 4, savedTime
 * 8, favorite 16, viewedTime 32, uri 64. Only fields whose bit is set are written, so an
 * explicitly set 0, false or empty value is still sent.
 */
public final class GalleryImage extends protobuf.lite.GeneratedMessageLite<GalleryImage, GalleryImage.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bitField0_;
  public long id;
  public app.wallpaper.fx.gallery.proto.ItemDetails details;
  public String name = "";
  public long savedTime;
  public boolean favorite;
  public long viewedTime;
  public String uri = "";

  public static void setId(GalleryImage instance, long value) {
    instance.id = value;
    instance.bitField0_ |= 1;
  }

  public boolean hasId() {
    return ((bitField0_ & 1) == 1);
  }

  /**
   * Accepts null and still sets bit 2; getDetails and the writers then fall back to
   * ItemDetails.defaultInstance.
   */
  public static void setDetails(GalleryImage instance, app.wallpaper.fx.gallery.proto.ItemDetails value) {
    instance.details = value;
    instance.bitField0_ |= 2;
  }

  /**
   * Never returns null: an unset or null details reads as the default instance.
   */
  public app.wallpaper.fx.gallery.proto.ItemDetails getDetails() {
    return details == null ? app.wallpaper.fx.gallery.proto.ItemDetails.defaultInstance : details;
  }

  /**
   * Null is rejected before the field or the bit changes, so a failed call leaves the message as
   * it was.
   */
  public static void setName(GalleryImage instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.name = value;
    instance.bitField0_ |= 4;
  }

  public boolean hasSavedTime() {
    return ((bitField0_ & 8) == 8);
  }

  public static void setUri(GalleryImage instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.uri = value;
    instance.bitField0_ |= 64;
  }

  public boolean hasUri() {
    return ((bitField0_ & 64) == 64);
  }

  /**
   * Starts from the empty default and merges prototype in, so only the fields set in prototype are
   * carried over.
   */
  public static Builder newBuilderFrom(GalleryImage prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    if (((bitField0_ & 1) == 1)) {
      output.writeInt64(1, id);
    }
    if (((bitField0_ & 2) == 2)) {
      output.writeMessage(2, details == null ? app.wallpaper.fx.gallery.proto.ItemDetails.defaultInstance : details);
    }
    if (((bitField0_ & 4) == 4)) {
      output.writeString(3, name);
    }
    if (((bitField0_ & 8) == 8)) {
      output.writeInt64(4, savedTime);
    }
    if (((bitField0_ & 16) == 16)) {
      output.writeBool(5, favorite);
    }
    if (((bitField0_ & 32) == 32)) {
      output.writeInt64(6, viewedTime);
    }
    if (((bitField0_ & 64) == 64)) {
      output.writeString(7, uri);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // int64 is written as a plain varint. An id of 300 costs 2 bytes plus 1 tag byte; a negative
    // id costs 10 plus 1.
    if (((bitField0_ & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(1, id);
    }
    if (((bitField0_ & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(2, details == null ? app.wallpaper.fx.gallery.proto.ItemDetails.defaultInstance : details);
    }
    if (((bitField0_ & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(3, name);
    }
    if (((bitField0_ & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(4, savedTime);
    }
    if (((bitField0_ & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.computeBoolSize(5, favorite);
    }
    if (((bitField0_ & 32) == 32)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(6, viewedTime);
    }
    if (((bitField0_ & 64) == 64)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(7, uri);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    DEFAULT_INSTANCE = new GalleryImage();
    GalleryImage.DEFAULT_INSTANCE.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<GalleryImage> parser;

  public static final GalleryImage DEFAULT_INSTANCE;

  public static protobuf.lite.Parser<GalleryImage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GalleryImage();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        GalleryImage other = (GalleryImage) arg2;
        id = visitor.visitLong((bitField0_ & 1) == 1, id, (other.bitField0_ & 1) == 1, other.id);
        // details is merged from the two references alone, without consulting bit 2.
        details = visitor.visitMessage(details, other.details);
        name = visitor.visitString((bitField0_ & 4) == 4, name, (other.bitField0_ & 4) == 4, other.name);
        savedTime = visitor.visitLong((bitField0_ & 8) == 8, savedTime, (other.bitField0_ & 8) == 8, other.savedTime);
        favorite = visitor.visitBoolean((bitField0_ & 16) == 16, favorite, (other.bitField0_ & 16) == 16, other.favorite);
        viewedTime = visitor.visitLong((bitField0_ & 32) == 32, viewedTime, (other.bitField0_ & 32) == 32, other.viewedTime);
        uri = visitor.visitString((bitField0_ & 64) == 64, uri, (other.bitField0_ & 64) == 64, other.uri);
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
              // Tag 8 is field 1 as a varint (1 << 3 | 0). Tags 32, 40 and 48 follow the same
              // pattern for fields 4 to 6.
              case 8: {
                bitField0_ |= 1;
                id = input.readInt64();
                break;
              }
              // Tag 18 is field 2, length-delimited. When details was already read, the new copy
              // is merged into it instead of replacing it.
              case 18: {
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                if (((bitField0_ & 2) == 2)) {
                  subBuilder = details.toBuilder();
                }
                details = input.readMessage(app.wallpaper.fx.gallery.proto.ItemDetails.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(details);
                  details = (app.wallpaper.fx.gallery.proto.ItemDetails) subBuilder.buildPartial();
                }
                bitField0_ |= 2;
                break;
              }
              case 26: {
                bitField0_ |= 4;
                name = input.readStringRequireUtf8();
                break;
              }
              case 32: {
                bitField0_ |= 8;
                savedTime = input.readInt64();
                break;
              }
              case 40: {
                bitField0_ |= 16;
                favorite = input.readBool();
                break;
              }
              case 48: {
                bitField0_ |= 32;
                viewedTime = input.readInt64();
                break;
              }
              // Tag 58 is field 7, length-delimited (7 << 3 | 2); uri must be valid UTF-8.
              case 58: {
                bitField0_ |= 64;
                uri = input.readStringRequireUtf8();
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
        if (parser == null) {
          synchronized (GalleryImage.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<GalleryImage>(DEFAULT_INSTANCE);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<GalleryImage, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * copyOnWrite runs first, so a message already built from this builder is not changed.
     */
    public Builder setId(long value) {
      copyOnWrite();
      GalleryImage.setId(instance, value);
      return this;
    }
  }
}
