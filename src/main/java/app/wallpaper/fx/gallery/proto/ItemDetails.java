package app.wallpaper.fx.gallery.proto;

/**
 * Thirteen optional fields, numbered 1 to 13 in the order declared. Bit 1 << (n - 1) of bitField0_
 * records that field n is present, and only present fields are written. For example, subtitle is
 * field 3 and uses bit 4.
 */
public final class ItemDetails extends protobuf.lite.GeneratedMessageLite<ItemDetails, ItemDetails.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bitField0_;
  public String id = "";
  public String title = "";
  public String subtitle = "";
  public String description = "";
  public boolean local;
  public boolean modified;
  public String previewUrl = "";
  public String thumbnailUrl = "";
  public String url = "";
  public String author = "";
  public String sourceId = "";
  public GalleryLocation location;
  public String fileName = "";

  /**
   * Each static setter changes the given instance and sets that field's presence bit. Null is
   * refused, so a present string field never holds null.
   */
  public static void setId(ItemDetails instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.id = value;
    instance.bitField0_ |= 1;
  }

  /**
   * True once id was set or parsed, even to "". An id that was never set also reads as "", and
   * only this bit tells the two apart.
   */
  public boolean hasId() {
    return ((bitField0_ & 1) == 1);
  }

  public static void setTitle(ItemDetails instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.title = value;
    instance.bitField0_ |= 2;
  }

  public static void setDescription(ItemDetails instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.description = value;
    instance.bitField0_ |= 8;
  }

  public static void setPreviewUrl(ItemDetails instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.previewUrl = value;
    instance.bitField0_ |= 64;
  }

  public static void setThumbnailUrl(ItemDetails instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.thumbnailUrl = value;
    instance.bitField0_ |= 128;
  }

  public static void setUrl(ItemDetails instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.url = value;
    instance.bitField0_ |= 256;
  }

  public static void setAuthor(ItemDetails instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.author = value;
    instance.bitField0_ |= 512;
  }

  public static void setSourceId(ItemDetails instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.sourceId = value;
    instance.bitField0_ |= 1024;
  }

  public static void setLocation(ItemDetails instance, GalleryLocation value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.location = value;
    instance.bitField0_ |= 2048;
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    // Fields are written in field-number order. writeTo and getSerializedSize must test the same
    // bits, or the memoized size will not match the bytes written.
    if (((bitField0_ & 1) == 1)) {
      output.writeString(1, id);
    }
    if (((bitField0_ & 2) == 2)) {
      output.writeString(2, title);
    }
    if (((bitField0_ & 4) == 4)) {
      output.writeString(3, subtitle);
    }
    if (((bitField0_ & 8) == 8)) {
      output.writeString(4, description);
    }
    if (((bitField0_ & 16) == 16)) {
      output.writeBool(5, local);
    }
    if (((bitField0_ & 32) == 32)) {
      output.writeBool(6, modified);
    }
    if (((bitField0_ & 64) == 64)) {
      output.writeString(7, previewUrl);
    }
    if (((bitField0_ & 128) == 128)) {
      output.writeString(8, thumbnailUrl);
    }
    if (((bitField0_ & 256) == 256)) {
      output.writeString(9, url);
    }
    if (((bitField0_ & 512) == 512)) {
      output.writeString(10, author);
    }
    if (((bitField0_ & 1024) == 1024)) {
      output.writeString(11, sourceId);
    }
    if (((bitField0_ & 2048) == 2048)) {
      // A present location that is null is written as the empty default message.
      output.writeMessage(12, location == null ? GalleryLocation.defaultInstance : location);
    }
    if (((bitField0_ & 4096) == 4096)) {
      output.writeString(13, fileName);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Computed once and memoized; -1 means not yet computed.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(1, id);
    }
    if (((bitField0_ & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(2, title);
    }
    if (((bitField0_ & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(3, subtitle);
    }
    if (((bitField0_ & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(4, description);
    }
    if (((bitField0_ & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.computeBoolSize(5, local);
    }
    if (((bitField0_ & 32) == 32)) {
      size += protobuf.lite.CodedOutputStream.computeBoolSize(6, modified);
    }
    if (((bitField0_ & 64) == 64)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(7, previewUrl);
    }
    if (((bitField0_ & 128) == 128)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(8, thumbnailUrl);
    }
    if (((bitField0_ & 256) == 256)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(9, url);
    }
    if (((bitField0_ & 512) == 512)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(10, author);
    }
    if (((bitField0_ & 1024) == 1024)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(11, sourceId);
    }
    if (((bitField0_ & 2048) == 2048)) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(12, location == null ? GalleryLocation.defaultInstance : location);
    }
    if (((bitField0_ & 4096) == 4096)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(13, fileName);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    defaultInstance = new ItemDetails();
    // Frozen before any builder or parser takes it as their prototype.
    ItemDetails.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<ItemDetails> parser;

  public static final ItemDetails defaultInstance;

  public static protobuf.lite.Parser<ItemDetails> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ItemDetails();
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
        ItemDetails other = (ItemDetails) arg2;
        // Each string and bool visit is given both sides' presence bits, so the visitor can decide
        // per field. Location is passed without bits and is visited as a message.
        id = visitor.visitString((bitField0_ & 1) == 1, id, (other.bitField0_ & 1) == 1, other.id);
        title = visitor.visitString((bitField0_ & 2) == 2, title, (other.bitField0_ & 2) == 2, other.title);
        subtitle = visitor.visitString((bitField0_ & 4) == 4, subtitle, (other.bitField0_ & 4) == 4, other.subtitle);
        description = visitor.visitString((bitField0_ & 8) == 8, description, (other.bitField0_ & 8) == 8, other.description);
        local = visitor.visitBoolean((bitField0_ & 16) == 16, local, (other.bitField0_ & 16) == 16, other.local);
        modified = visitor.visitBoolean((bitField0_ & 32) == 32, modified, (other.bitField0_ & 32) == 32, other.modified);
        previewUrl = visitor.visitString((bitField0_ & 64) == 64, previewUrl, (other.bitField0_ & 64) == 64, other.previewUrl);
        thumbnailUrl = visitor.visitString((bitField0_ & 128) == 128, thumbnailUrl, (other.bitField0_ & 128) == 128, other.thumbnailUrl);
        url = visitor.visitString((bitField0_ & 256) == 256, url, (other.bitField0_ & 256) == 256, other.url);
        author = visitor.visitString((bitField0_ & 512) == 512, author, (other.bitField0_ & 512) == 512, other.author);
        sourceId = visitor.visitString((bitField0_ & 1024) == 1024, sourceId, (other.bitField0_ & 1024) == 1024, other.sourceId);
        location = visitor.visitMessage(location, other.location);
        fileName = visitor.visitString((bitField0_ & 4096) == 4096, fileName, (other.bitField0_ & 4096) == 4096, other.fileName);
        // Only a merge adds the other message's presence bits; any other visitor leaves bitField0_
        // as it was.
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
            // A tag is (field number << 3) | wire type. Strings and messages use wire type 2 and
            // bools use 0. So field 1's string is 10 (1 * 8 + 2), field 5's bool is 40 and field
            // 13's string is 106.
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
              // A later occurrence of a scalar field replaces the earlier value. A string that is
              // not valid UTF-8 fails the parse.
              case 10: {
                bitField0_ |= 1;
                id = input.readStringRequireUtf8();
                break;
              }
              case 18: {
                bitField0_ |= 2;
                title = input.readStringRequireUtf8();
                break;
              }
              case 26: {
                bitField0_ |= 4;
                subtitle = input.readStringRequireUtf8();
                break;
              }
              case 34: {
                bitField0_ |= 8;
                description = input.readStringRequireUtf8();
                break;
              }
              case 40: {
                bitField0_ |= 16;
                local = input.readBool();
                break;
              }
              case 48: {
                bitField0_ |= 32;
                modified = input.readBool();
                break;
              }
              case 58: {
                bitField0_ |= 64;
                previewUrl = input.readStringRequireUtf8();
                break;
              }
              case 66: {
                bitField0_ |= 128;
                thumbnailUrl = input.readStringRequireUtf8();
                break;
              }
              case 74: {
                bitField0_ |= 256;
                url = input.readStringRequireUtf8();
                break;
              }
              case 82: {
                bitField0_ |= 512;
                author = input.readStringRequireUtf8();
                break;
              }
              case 90: {
                bitField0_ |= 1024;
                sourceId = input.readStringRequireUtf8();
                break;
              }
              case 98: {
                // A second occurrence of field 12 is merged into the location already held instead
                // of replacing it.
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                if (((bitField0_ & 2048) == 2048)) {
                  subBuilder = location.toBuilder();
                }
                location = input.readMessage(GalleryLocation.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(location);
                  location = (GalleryLocation) subBuilder.buildPartial();
                }
                bitField0_ |= 2048;
                break;
              }
              case 106: {
                bitField0_ |= 4096;
                fileName = input.readStringRequireUtf8();
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Same wrapping of parse errors as in GalleryLocation.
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
          synchronized (ItemDetails.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<ItemDetails>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<ItemDetails, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
