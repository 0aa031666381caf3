package app.wallpaper.fx.gallery.proto;

public final class ItemDetails extends h.f.c.m_2<ItemDetails, ItemDetails.Builder> implements h.f.c.x {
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

  public static void setId(ItemDetails instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.id = value;
    instance.bitField0_ |= 1;
  }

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
  public void d(h.f.c.h_2 output) {
    if (((bitField0_ & 1) == 1)) {
      output.W(1, id);
    }
    if (((bitField0_ & 2) == 2)) {
      output.W(2, title);
    }
    if (((bitField0_ & 4) == 4)) {
      output.W(3, subtitle);
    }
    if (((bitField0_ & 8) == 8)) {
      output.W(4, description);
    }
    if (((bitField0_ & 16) == 16)) {
      output.J(5, local);
    }
    if (((bitField0_ & 32) == 32)) {
      output.J(6, modified);
    }
    if (((bitField0_ & 64) == 64)) {
      output.W(7, previewUrl);
    }
    if (((bitField0_ & 128) == 128)) {
      output.W(8, thumbnailUrl);
    }
    if (((bitField0_ & 256) == 256)) {
      output.W(9, url);
    }
    if (((bitField0_ & 512) == 512)) {
      output.W(10, author);
    }
    if (((bitField0_ & 1024) == 1024)) {
      output.W(11, sourceId);
    }
    if (((bitField0_ & 2048) == 2048)) {
      output.U(12, location == null ? GalleryLocation.defaultInstance : location);
    }
    if (((bitField0_ & 4096) == 4096)) {
      output.W(13, fileName);
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 1) == 1)) {
      size += h.f.c.h_2.x(1, id);
    }
    if (((bitField0_ & 2) == 2)) {
      size += h.f.c.h_2.x(2, title);
    }
    if (((bitField0_ & 4) == 4)) {
      size += h.f.c.h_2.x(3, subtitle);
    }
    if (((bitField0_ & 8) == 8)) {
      size += h.f.c.h_2.x(4, description);
    }
    if (((bitField0_ & 16) == 16)) {
      size += h.f.c.h_2.b(5, local);
    }
    if (((bitField0_ & 32) == 32)) {
      size += h.f.c.h_2.b(6, modified);
    }
    if (((bitField0_ & 64) == 64)) {
      size += h.f.c.h_2.x(7, previewUrl);
    }
    if (((bitField0_ & 128) == 128)) {
      size += h.f.c.h_2.x(8, thumbnailUrl);
    }
    if (((bitField0_ & 256) == 256)) {
      size += h.f.c.h_2.x(9, url);
    }
    if (((bitField0_ & 512) == 512)) {
      size += h.f.c.h_2.x(10, author);
    }
    if (((bitField0_ & 1024) == 1024)) {
      size += h.f.c.h_2.x(11, sourceId);
    }
    if (((bitField0_ & 2048) == 2048)) {
      size += h.f.c.h_2.s(12, location == null ? GalleryLocation.defaultInstance : location);
    }
    if (((bitField0_ & 4096) == 4096)) {
      size += h.f.c.h_2.x(13, fileName);
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new ItemDetails();
    ItemDetails.defaultInstance.q();
  }

  public static volatile h.f.c.y<ItemDetails> parser;

  public static final ItemDetails defaultInstance;

  public static h.f.c.y<ItemDetails> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new ItemDetails();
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
        h.f.c.m_2.j_2 visitor = (h.f.c.m_2.j_2) arg1;
        ItemDetails other = (ItemDetails) arg2;
        id = visitor.c((bitField0_ & 1) == 1, id, (other.bitField0_ & 1) == 1, other.id);
        title = visitor.c((bitField0_ & 2) == 2, title, (other.bitField0_ & 2) == 2, other.title);
        subtitle = visitor.c((bitField0_ & 4) == 4, subtitle, (other.bitField0_ & 4) == 4, other.subtitle);
        description = visitor.c((bitField0_ & 8) == 8, description, (other.bitField0_ & 8) == 8, other.description);
        local = visitor.j((bitField0_ & 16) == 16, local, (other.bitField0_ & 16) == 16, other.local);
        modified = visitor.j((bitField0_ & 32) == 32, modified, (other.bitField0_ & 32) == 32, other.modified);
        previewUrl = visitor.c((bitField0_ & 64) == 64, previewUrl, (other.bitField0_ & 64) == 64, other.previewUrl);
        thumbnailUrl = visitor.c((bitField0_ & 128) == 128, thumbnailUrl, (other.bitField0_ & 128) == 128, other.thumbnailUrl);
        url = visitor.c((bitField0_ & 256) == 256, url, (other.bitField0_ & 256) == 256, other.url);
        author = visitor.c((bitField0_ & 512) == 512, author, (other.bitField0_ & 512) == 512, other.author);
        sourceId = visitor.c((bitField0_ & 1024) == 1024, sourceId, (other.bitField0_ & 1024) == 1024, other.sourceId);
        location = visitor.e(location, other.location);
        fileName = visitor.c((bitField0_ & 4096) == 4096, fileName, (other.bitField0_ & 4096) == 4096, other.fileName);
        if (visitor == h.f.c.m_2.h_2.a) {
          this.bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case 2: {
        h.f.c.g_2 input = (h.f.c.g_2) arg1;
        h.f.c.j_2 extensionRegistry = (h.f.c.j_2) arg2;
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
                bitField0_ |= 1;
                id = input.w();
                break;
              }
              case 18: {
                bitField0_ |= 2;
                title = input.w();
                break;
              }
              case 26: {
                bitField0_ |= 4;
                subtitle = input.w();
                break;
              }
              case 34: {
                bitField0_ |= 8;
                description = input.w();
                break;
              }
              case 40: {
                bitField0_ |= 16;
                local = input.g();
                break;
              }
              case 48: {
                bitField0_ |= 32;
                modified = input.g();
                break;
              }
              case 58: {
                bitField0_ |= 64;
                previewUrl = input.w();
                break;
              }
              case 66: {
                bitField0_ |= 128;
                thumbnailUrl = input.w();
                break;
              }
              case 74: {
                bitField0_ |= 256;
                url = input.w();
                break;
              }
              case 82: {
                bitField0_ |= 512;
                author = input.w();
                break;
              }
              case 90: {
                bitField0_ |= 1024;
                sourceId = input.w();
                break;
              }
              case 98: {
                h.f.c.m_2.b_2 subBuilder = null;
                if (((bitField0_ & 2048) == 2048)) {
                  subBuilder = location.c();
                }
                location = input.o(GalleryLocation.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.l(location);
                  location = (GalleryLocation) subBuilder.i();
                }
                bitField0_ |= 2048;
                break;
              }
              case 106: {
                bitField0_ |= 4096;
                fileName = input.w();
                break;
              }
            }
          } catch (h.f.c.p e) {
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(new h.f.c.p(e.getMessage()));
          }
        }
        return defaultInstance;
      }
      case 6: {
        return defaultInstance;
      }
      case 7: {
        if (parser == null) {
          synchronized (ItemDetails.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<ItemDetails>(defaultInstance);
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

  public static final class Builder extends h.f.c.m_2.b_2<ItemDetails, Builder> implements h.f.c.x {
    public Builder() {
      super(defaultInstance);
    }
  }
}
