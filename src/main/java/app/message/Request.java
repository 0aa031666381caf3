package app.message;

public final class Request extends h.f.c.m_2<Request, Request.Builder> implements h.f.c.x {
  // presence bits of the optional fields
  public int bits;
  public Header header_;

  public static void setHeader(Request instance, Header value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.header_ = value;
    instance.bits |= 1;
  }

  @java.lang.Override
  public void d(h.f.c.h_2 output) {
    if (((bits & 1) == 1)) {
      output.U(1, header_ == null ? Header.defaultInstance : header_);
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += h.f.c.h_2.s(1, header_ == null ? Header.defaultInstance : header_);
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new Request();
    Request.defaultInstance.q();
  }

  public static volatile h.f.c.y<Request> parser;

  public static final Request defaultInstance;

  public static h.f.c.y<Request> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new Request();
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
        Request other = (Request) arg2;
        header_ = visitor.e(header_, other.header_);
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
                h.f.c.m_2.b_2 subBuilder = null;
                if (((bits & 1) == 1)) {
                  subBuilder = header_.c();
                }
                header_ = input.o(Header.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.l(header_);
                  header_ = (Header) subBuilder.i();
                }
                bits |= 1;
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
          synchronized (Request.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<Request>(defaultInstance);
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

  public static final class Builder extends h.f.c.m_2.b_2<Request, Builder> implements h.f.c.x {
    public Builder() {
      super(defaultInstance);
    }
  }
}
