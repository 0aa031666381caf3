package app.wallpaper.fx.gallery.proto;

public final class GalleryLocation extends h.f.c.m_2<GalleryLocation, GalleryLocation.Builder> implements h.f.c.x {

  @java.lang.Override
  public void d(h.f.c.h_2 output) {
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new GalleryLocation();
    GalleryLocation.defaultInstance.q();
  }

  public static volatile h.f.c.y<GalleryLocation> parser;

  public static final GalleryLocation defaultInstance;

  public static h.f.c.y<GalleryLocation> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new GalleryLocation();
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
        GalleryLocation other = (GalleryLocation) arg2;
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
          synchronized (GalleryLocation.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<GalleryLocation>(defaultInstance);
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

  public static final class Builder extends h.f.c.m_2.b_2<GalleryLocation, Builder> implements h.f.c.x {
    public Builder() {
      super(defaultInstance);
    }
  }
}
