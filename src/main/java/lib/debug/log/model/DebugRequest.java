package lib.debug.log.model;

public final class DebugRequest extends h.f.c.m_2<DebugRequest, DebugRequest.Builder> implements h.f.c.x {
  // presence bits of the optional fields
  public int bits;
  public h.f.c.f_2 data_ = h.f.c.f_2.i(new byte[0], 0, 0);
  public app.message.Header header_;

  public static void setData(DebugRequest instance, h.f.c.f_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.data_ = value;
    instance.bits |= 1;
  }

  public static void setHeader(DebugRequest instance, app.message.Header value) {
    instance.header_ = value;
    instance.bits |= 2;
  }

  @java.lang.Override
  public void d(h.f.c.h_2 output) {
    if (((bits & 1) == 1)) {
      output.writeBytes(1, data_);
    }
    if (((bits & 2) == 2)) {
      output.U(2, header_ == null ? app.message.Header.defaultInstance : header_);
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += h.f.c.h_2.computeBytesSize(1, data_);
    }
    if (((bits & 2) == 2)) {
      size += h.f.c.h_2.s(2, header_ == null ? app.message.Header.defaultInstance : header_);
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new DebugRequest();
    DebugRequest.defaultInstance.q();
  }

  public static volatile h.f.c.y<DebugRequest> parser;

  public static final DebugRequest defaultInstance;

  public static h.f.c.y<DebugRequest> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new DebugRequest();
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
        DebugRequest other = (DebugRequest) arg2;
        header_ = visitor.e(header_, other.header_);
        // The visitor has no member for these fields: for a merge the set value of other wins.
        if (visitor == h.f.c.m_2.h_2.a) {
          if ((other.bits & 1) == 1) {
            data_ = other.data_;
          }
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
                data_ = input.readBytes();
                break;
              }
              case 18: {
                h.f.c.m_2.b_2 subBuilder = null;
                if (((bits & 2) == 2)) {
                  subBuilder = header_.c();
                }
                header_ = input.o(app.message.Header.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.l(header_);
                  header_ = (app.message.Header) subBuilder.i();
                }
                bits |= 2;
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
          synchronized (DebugRequest.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<DebugRequest>(defaultInstance);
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

  public static final class Builder extends h.f.c.m_2.b_2<DebugRequest, Builder> implements h.f.c.x {
    public Builder() {
      super(defaultInstance);
    }

    public Builder setData(h.f.c.f_2 value) {
      j();
      DebugRequest.setData(b, value);
      return this;
    }

    public Builder setHeader(app.message.Header value) {
      j();
      DebugRequest.setHeader(b, value);
      return this;
    }
  }
}
