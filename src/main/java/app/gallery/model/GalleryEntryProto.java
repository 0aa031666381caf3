package app.gallery.model;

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
  public app.wallpaper.fx.gallery.proto.GalleryLocation location;
  public String internalId = "";
  /** The wire number of the License. */
  public int license;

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
    return value == null ? License.values()[0] : value;
  }

  @java.lang.Override
  public void d(protobuf.lite.CodedOutputStream output) {
    if (((bits & 1) == 1)) {
      output.W(1, id);
    }
    if (((bits & 2) == 2)) {
      output.W(2, url);
    }
    if (((bits & 4) == 4)) {
      output.W(3, title);
    }
    if (((bits & 8) == 8)) {
      output.W(4, previewUrl);
    }
    if (((bits & 16) == 16)) {
      output.W(5, description);
    }
    if (((bits & 32) == 32)) {
      output.W(6, thumbnailUrl);
    }
    if (((bits & 64) == 64)) {
      output.W(7, author);
    }
    if (((bits & 128) == 128)) {
      output.W(8, query);
    }
    if (((bits & 256) == 256)) {
      output.W(9, category);
    }
    if (((bits & 512) == 512)) {
      output.U(10, location == null ? app.wallpaper.fx.gallery.proto.GalleryLocation.defaultInstance : location);
    }
    if (((bits & 1024) == 1024)) {
      output.W(11, internalId);
    }
    if (((bits & 2048) == 2048)) {
      output.S(12, license);
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.x(1, id);
    }
    if (((bits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.x(2, url);
    }
    if (((bits & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.x(3, title);
    }
    if (((bits & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.x(4, previewUrl);
    }
    if (((bits & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.x(5, description);
    }
    if (((bits & 32) == 32)) {
      size += protobuf.lite.CodedOutputStream.x(6, thumbnailUrl);
    }
    if (((bits & 64) == 64)) {
      size += protobuf.lite.CodedOutputStream.x(7, author);
    }
    if (((bits & 128) == 128)) {
      size += protobuf.lite.CodedOutputStream.x(8, query);
    }
    if (((bits & 256) == 256)) {
      size += protobuf.lite.CodedOutputStream.x(9, category);
    }
    if (((bits & 512) == 512)) {
      size += protobuf.lite.CodedOutputStream.s(10, location == null ? app.wallpaper.fx.gallery.proto.GalleryLocation.defaultInstance : location);
    }
    if (((bits & 1024) == 1024)) {
      size += protobuf.lite.CodedOutputStream.x(11, internalId);
    }
    if (((bits & 2048) == 2048)) {
      size += protobuf.lite.CodedOutputStream.n(12, license);
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new GalleryEntryProto();
    GalleryEntryProto.defaultInstance.q();
  }

  public static volatile protobuf.lite.Parser<GalleryEntryProto> parser;

  public static final GalleryEntryProto defaultInstance;

  public static protobuf.lite.Parser<GalleryEntryProto> parser() {
    return defaultInstance.o();
  }

  public static GalleryEntryProto parseFrom(byte[] data) throws protobuf.lite.InvalidProtocolBufferException {
    return protobuf.lite.GeneratedMessageLite.w(defaultInstance, new java.io.ByteArrayInputStream(data));
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new GalleryEntryProto();
      }
      case 0: {
        return defaultInstance;
      }
      case 3: {
        return null;
      }
      case 5: {
        return new Builder();
      }
      case 1: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        GalleryEntryProto other = (GalleryEntryProto) arg2;
        id = visitor.c((bits & 1) == 1, id, (other.bits & 1) == 1, other.id);
        url = visitor.c((bits & 2) == 2, url, (other.bits & 2) == 2, other.url);
        title = visitor.c((bits & 4) == 4, title, (other.bits & 4) == 4, other.title);
        previewUrl = visitor.c((bits & 8) == 8, previewUrl, (other.bits & 8) == 8, other.previewUrl);
        description = visitor.c((bits & 16) == 16, description, (other.bits & 16) == 16, other.description);
        thumbnailUrl = visitor.c((bits & 32) == 32, thumbnailUrl, (other.bits & 32) == 32, other.thumbnailUrl);
        author = visitor.c((bits & 64) == 64, author, (other.bits & 64) == 64, other.author);
        query = visitor.c((bits & 128) == 128, query, (other.bits & 128) == 128, other.query);
        category = visitor.c((bits & 256) == 256, category, (other.bits & 256) == 256, other.category);
        location = visitor.e(location, other.location);
        internalId = visitor.c((bits & 1024) == 1024, internalId, (other.bits & 1024) == 1024, other.internalId);
        license = visitor.p((bits & 2048) == 2048, license, (other.bits & 2048) == 2048, other.license);
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.a) {
          this.bits |= other.bits;
        }
        return this;
      }
      case 2: {
        protobuf.lite.CodedInputStream input = (protobuf.lite.CodedInputStream) arg1;
        protobuf.lite.ExtensionRegistryLite extensionRegistry = (protobuf.lite.ExtensionRegistryLite) arg2;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.x();
            switch (tag) {
              case 0:
              done = true;
              break;
              default: {
                if (!z(tag, input)) {
                  done = true;
                }
                break;
              }
              case 10: {
                bits |= 1;
                id = input.w();
                break;
              }
              case 18: {
                bits |= 2;
                url = input.w();
                break;
              }
              case 26: {
                bits |= 4;
                title = input.w();
                break;
              }
              case 34: {
                bits |= 8;
                previewUrl = input.w();
                break;
              }
              case 42: {
                bits |= 16;
                description = input.w();
                break;
              }
              case 50: {
                bits |= 32;
                thumbnailUrl = input.w();
                break;
              }
              case 58: {
                bits |= 64;
                author = input.w();
                break;
              }
              case 66: {
                bits |= 128;
                query = input.w();
                break;
              }
              case 74: {
                bits |= 256;
                category = input.w();
                break;
              }
              case 82: {
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                if (((bits & 512) == 512)) {
                  subBuilder = location.c();
                }
                location = input.o(app.wallpaper.fx.gallery.proto.GalleryLocation.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.l(location);
                  location = (app.wallpaper.fx.gallery.proto.GalleryLocation) subBuilder.i();
                }
                bits |= 512;
                break;
              }
              case 90: {
                bits |= 1024;
                internalId = input.w();
                break;
              }
              case 96: {
                bits |= 2048;
                license = input.t();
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
      case 6: {
        return defaultInstance;
      }
      case 7: {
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
    return (Builder) defaultInstance.c();
  }

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<GalleryEntryProto, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
