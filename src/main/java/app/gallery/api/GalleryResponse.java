package app.gallery.api;

import app.gallery.model.GalleryEntryProto;

/**
 * The gallery service's answer to a "list" request: one page of entries and the token of the next
 * page, which is absent on the last page.
 */
public final class GalleryResponse extends h.f.c.m_2<GalleryResponse, GalleryResponse.Builder> implements h.f.c.x {
  // presence bits: nextPageToken 1
  public int bits;
  public h.f.c.o.e_2<GalleryEntryProto> entries = (h.f.c.o.e_2<GalleryEntryProto>) (h.f.c.o.e_2) h.f.c.z.c;
  public String nextPageToken = "";

  public static void addEntry(GalleryResponse instance, GalleryEntryProto value) {
    if (value == null) { throw new NullPointerException(); }
    if (!((h.f.c.c_2) instance.entries).a_4) {
      instance.entries = h.f.c.m_2.v(instance.entries);
    }
    instance.entries.add(value);
  }

  public static void setNextPageToken(GalleryResponse instance, String value) {
    if (value == null) { throw new NullPointerException(); }
    instance.bits |= 1;
    instance.nextPageToken = value;
  }

  public boolean hasNextPageToken() {
    return ((bits & 1) == 1);
  }

  @java.lang.Override
  public void d(h.f.c.h_2 output) {
    for (int i = 0; i < entries.size(); i++) {
      output.U(1, entries.get(i));
    }
    if (((bits & 1) == 1)) {
      output.W(2, nextPageToken);
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < entries.size(); i++) {
      size += h.f.c.h_2.s(1, entries.get(i));
    }
    if (((bits & 1) == 1)) {
      size += h.f.c.h_2.x(2, nextPageToken);
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new GalleryResponse();
    GalleryResponse.defaultInstance.q();
  }

  public static volatile h.f.c.y<GalleryResponse> parser;

  public static final GalleryResponse defaultInstance;

  public static GalleryResponse parseFrom(byte[] data) throws h.f.c.p {
    return h.f.c.m_2.w(defaultInstance, new java.io.ByteArrayInputStream(data));
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new GalleryResponse();
      }
      case 0: {
        return defaultInstance;
      }
      case 3: {
        ((h.f.c.c_2) entries).a_4 = false;
        return null;
      }
      case 5: {
        return new Builder();
      }
      case 1: {
        h.f.c.m_2.j_2 visitor = (h.f.c.m_2.j_2) arg1;
        GalleryResponse other = (GalleryResponse) arg2;
        entries = visitor.i(entries, other.entries);
        nextPageToken = visitor.c((bits & 1) == 1, nextPageToken, (other.bits & 1) == 1, other.nextPageToken);
        if (visitor == h.f.c.m_2.h_2.a) {
          this.bits |= other.bits;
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
                if (!((h.f.c.c_2) entries).a_4) {
                  entries = h.f.c.m_2.v(entries);
                }
                entries.add(input.o(GalleryEntryProto.parser(), extensionRegistry));
                break;
              }
              case 18: {
                bits |= 1;
                nextPageToken = input.w();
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
          synchronized (GalleryResponse.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<GalleryResponse>(defaultInstance);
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

  public static final class Builder extends h.f.c.m_2.b_2<GalleryResponse, Builder> implements h.f.c.x {
    public Builder() {
      super(defaultInstance);
    }
  }
}
