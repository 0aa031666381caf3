package app.gallery.model;

/**
 * One gallery entry. The presence bit of field n is 1 << (n - 1): field 1 id is bit 1, field 10
 * location is bit 512, field 12 license is bit 2048.
 */
public final class GalleryEntryProto extends protobuf.lite.GeneratedMessageLite<GalleryEntryProto, GalleryEntryProto.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  /** InfoDialog maps these by ordinal; 6 to 8 have no label there. */
  public enum License {
    CC_BY_NC(0),
    CC_BY_NC_SA(1),
    CC_BY_NC_ND(2),
    CC_BY(3),
    CC_BY_ND(4),
    CC_BY_SA(5),
    UNLISTED_6(6),
    UNLISTED_7(7),
    UNLISTED_8(8),
    US_GOVERNMENT_WORK(9),
    PUBLIC_DOMAIN_DEDICATION(10),
    PUBLIC_DOMAIN_MARK(11);

    public final int number;

    License(int number) {
      this.number = number;
    }

    public int getNumber() {
      return number;
    }

    /** The constant with this wire number, or null. */
    public static License forNumber(int number) {
      // A linear scan over the twelve constants; a number with no constant gives null.
      for (License value : values()) {
        if (value.number == number) {
          return value;
        }
      }
      return null;
    }
  }

  // presence bits of the optional fields
  public int bits;
  public String id = "";
  public String url = "";
  public String title = "";
  public String previewUrl = "";
  public String description = "";
  public String thumbnailUrl = "";
  public String author = "";
  public String query = "";
  public String category = "";
  /**
   * Null until it is set or parsed; getLocation returns the default instance in its place.
   */
  public app.wallpaper.fx.gallery.proto.GalleryLocation location;
  public String internalId = "";
  /** The wire number of the License. */
  public int license;

  /**
   * Presence comes from the bit, not the value, so a field set to "" still counts as present.
   */
  public boolean hasQuery() {
    return ((bits & 128) == 128);
  }

  public boolean hasCategory() {
    return ((bits & 256) == 256);
  }

  public boolean hasLocation() {
    return ((bits & 512) == 512);
  }

  public app.wallpaper.fx.gallery.proto.GalleryLocation getLocation() {
    return location == null ? app.wallpaper.fx.gallery.proto.GalleryLocation.defaultInstance : location;
  }

  /** The License of the wire number; an unknown number gives the first constant. */
  public License license() {
    License value = License.forNumber(license);
    // A wire number of 42 gives CC_BY_NC; 7 gives UNLISTED_7.
    return value == null ? License.values()[0] : value;
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    // Fields are written in field-number order, and only those whose presence bit is set.
    if (((bits & 1) == 1)) {
      output.writeString(1, id);
    }
    if (((bits & 2) == 2)) {
      output.writeString(2, url);
    }
    if (((bits & 4) == 4)) {
      output.writeString(3, title);
    }
    if (((bits & 8) == 8)) {
      output.writeString(4, previewUrl);
    }
    if (((bits & 16) == 16)) {
      output.writeString(5, description);
    }
    if (((bits & 32) == 32)) {
      output.writeString(6, thumbnailUrl);
    }
    if (((bits & 64) == 64)) {
      output.writeString(7, author);
    }
    if (((bits & 128) == 128)) {
      output.writeString(8, query);
    }
    if (((bits & 256) == 256)) {
      output.writeString(9, category);
    }
    // A location that is marked present but still null is written as the default instance, so
    // field 10 still appears.
    if (((bits & 512) == 512)) {
      output.writeMessage(10, location == null ? app.wallpaper.fx.gallery.proto.GalleryLocation.defaultInstance : location);
    }
    if (((bits & 1024) == 1024)) {
      output.writeString(11, internalId);
    }
    if (((bits & 2048) == 2048)) {
      // A negative license is sign-extended and takes 10 bytes after the tag.
      output.writeInt32(12, license);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed; each term below must mirror the write in writeTo.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(1, id);
    }
    if (((bits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(2, url);
    }
    if (((bits & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(3, title);
    }
    if (((bits & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(4, previewUrl);
    }
    if (((bits & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(5, description);
    }
    if (((bits & 32) == 32)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(6, thumbnailUrl);
    }
    if (((bits & 64) == 64)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(7, author);
    }
    if (((bits & 128) == 128)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(8, query);
    }
    if (((bits & 256) == 256)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(9, category);
    }
    if (((bits & 512) == 512)) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(10, location == null ? app.wallpaper.fx.gallery.proto.GalleryLocation.defaultInstance : location);
    }
    if (((bits & 1024) == 1024)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(11, internalId);
    }
    if (((bits & 2048) == 2048)) {
      // Must use the int32 size, so a negative value counts as 10 bytes, as writeInt32 writes it.
      size += protobuf.lite.CodedOutputStream.computeInt32Size(12, license);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    // The frozen default instance is the prototype for newBuilder, parser() and parseFrom.
    defaultInstance = new GalleryEntryProto();
    GalleryEntryProto.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<GalleryEntryProto> parser;

  public static final GalleryEntryProto defaultInstance;

  /**
   * Lazily creates one parser shared by all callers, through GET_PARSER.
   */
  public static protobuf.lite.Parser<GalleryEntryProto> parser() {
    return defaultInstance.getParserForType();
  }

  public static GalleryEntryProto parseFrom(byte[] data) throws protobuf.lite.InvalidProtocolBufferException {
    return protobuf.lite.GeneratedMessageLite.parseFrom(defaultInstance, new java.io.ByteArrayInputStream(data));
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GalleryEntryProto();
      }
      case IS_INITIALIZED: {
        return defaultInstance;
      }
      // This message has no list fields, so there is nothing to freeze here.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        GalleryEntryProto other = (GalleryEntryProto) arg2;
        id = visitor.visitString((bits & 1) == 1, id, (other.bits & 1) == 1, other.id);
        url = visitor.visitString((bits & 2) == 2, url, (other.bits & 2) == 2, other.url);
        title = visitor.visitString((bits & 4) == 4, title, (other.bits & 4) == 4, other.title);
        previewUrl = visitor.visitString((bits & 8) == 8, previewUrl, (other.bits & 8) == 8, other.previewUrl);
        description = visitor.visitString((bits & 16) == 16, description, (other.bits & 16) == 16, other.description);
        thumbnailUrl = visitor.visitString((bits & 32) == 32, thumbnailUrl, (other.bits & 32) == 32, other.thumbnailUrl);
        author = visitor.visitString((bits & 64) == 64, author, (other.bits & 64) == 64, other.author);
        query = visitor.visitString((bits & 128) == 128, query, (other.bits & 128) == 128, other.query);
        category = visitor.visitString((bits & 256) == 256, category, (other.bits & 256) == 256, other.category);
        // Location is merged as a message, with no presence check, unlike the string fields.
        location = visitor.visitMessage(location, other.location);
        internalId = visitor.visitString((bits & 1024) == 1024, internalId, (other.bits & 1024) == 1024, other.internalId);
        license = visitor.visitInt((bits & 2048) == 2048, license, (other.bits & 2048) == 2048, other.license);
        // Presence bits are ORed only when merging; other visitors keep this instance's bits.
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
              // String tags are (field << 3) | 2: id is 10, url 18, and so on up to internalId at
              // 90. A repeated field keeps its last value.
              case 10: {
                bits |= 1;
                id = input.readStringRequireUtf8();
                break;
              }
              case 18: {
                bits |= 2;
                url = input.readStringRequireUtf8();
                break;
              }
              case 26: {
                bits |= 4;
                title = input.readStringRequireUtf8();
                break;
              }
              case 34: {
                bits |= 8;
                previewUrl = input.readStringRequireUtf8();
                break;
              }
              case 42: {
                bits |= 16;
                description = input.readStringRequireUtf8();
                break;
              }
              case 50: {
                bits |= 32;
                thumbnailUrl = input.readStringRequireUtf8();
                break;
              }
              case 58: {
                bits |= 64;
                author = input.readStringRequireUtf8();
                break;
              }
              case 66: {
                bits |= 128;
                query = input.readStringRequireUtf8();
                break;
              }
              case 74: {
                bits |= 256;
                category = input.readStringRequireUtf8();
                break;
              }
              // Tag 82 is field 10 with wire type 2. A second location merges into the first
              // instead of replacing it.
              case 82: {
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                if (((bits & 512) == 512)) {
                  subBuilder = location.toBuilder();
                }
                location = input.readMessage(app.wallpaper.fx.gallery.proto.GalleryLocation.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(location);
                  location = (app.wallpaper.fx.gallery.proto.GalleryLocation) subBuilder.buildPartial();
                }
                bits |= 512;
                break;
              }
              case 90: {
                bits |= 1024;
                internalId = input.readStringRequireUtf8();
                break;
              }
              // Tag 96 is field 12 with wire type 0 (12 << 3). The number is stored as read, so a
              // number with no License constant is kept.
              case 96: {
                bits |= 2048;
                license = input.readInt32();
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Parse failures leave this method as a RuntimeException that wraps an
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
        if (parser == null) {
          synchronized (GalleryEntryProto.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<GalleryEntryProto>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<GalleryEntryProto, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
