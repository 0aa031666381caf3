package app.message;

public final class ServerResponse extends h.f.c.m_2<ServerResponse, ServerResponse.Builder> implements h.f.c.x {
  // presence bits of the optional fields
  public int bits;
  public String settings_ = "";
  /** Field 2: the offers of a banner answer. */
  public h.f.c.o.e_2<ads.Offer> offers = (h.f.c.o.e_2<ads.Offer>) (h.f.c.o.e_2) h.f.c.z.c;

  public String getSettings() {
    return settings_;
  }

  @java.lang.Override
  public void d(h.f.c.h_2 output) {
    if (((bits & 1) == 1)) {
      output.W(1, settings_);
    }
    for (int i = 0; i < offers.size(); i++) {
      output.U(2, offers.get(i));
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += h.f.c.h_2.x(1, settings_);
    }
    for (int i = 0; i < offers.size(); i++) {
      size += h.f.c.h_2.s(2, offers.get(i));
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new ServerResponse();
    ServerResponse.defaultInstance.q();
  }

  public static volatile h.f.c.y<ServerResponse> parser;

  public static final ServerResponse defaultInstance;

  public static h.f.c.y<ServerResponse> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new ServerResponse();
      }
      case 0: {
        return defaultInstance;
      }
      case 3: {
        ((h.f.c.c_2) offers).a_4 = false;
        return null;
      }
      case 5: {
        return new Builder();
      }
      case 1: {
        h.f.c.m_2.j_2 visitor = (h.f.c.m_2.j_2) arg1;
        ServerResponse other = (ServerResponse) arg2;
        settings_ = visitor.c((bits & 1) == 1, settings_, (other.bits & 1) == 1, other.settings_);
        offers = visitor.i(offers, other.offers);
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
                bits |= 1;
                settings_ = input.w();
                break;
              }
              case 18: {
                if (!((h.f.c.c_2) offers).a_4) {
                  offers = h.f.c.m_2.v(offers);
                }
                offers.add(input.o(ads.Offer.parser(), extensionRegistry));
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
          synchronized (ServerResponse.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<ServerResponse>(defaultInstance);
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

  public static final class Builder extends h.f.c.m_2.b_2<ServerResponse, Builder> implements h.f.c.x {
    public Builder() {
      super(defaultInstance);
    }
  }
}
