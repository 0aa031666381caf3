package app.message;

import h.f.c.x;
import h.f.c.y;

/**
 * The header that requests carry as their field 1: the device report that the ad library builds
 * (ads.DeviceInfoCollector.buildPayload). Its fields are not declared yet; whatever a header holds
 * is kept as unknown fields, so it is written back unchanged.
 */
public final class Header extends h.f.c.m_2<Header, Header.Builder> implements x {

  @java.lang.Override
  public void d(h.f.c.h_2 output) {
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new Header();
    Header.defaultInstance.q();
  }

  public static volatile y<Header> parser;

  public static final Header defaultInstance;

  @java.lang.Override
  public final Object k(
      h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new Header();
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
        return this;
      }
      case 2: {
        h.f.c.g_2 input = (h.f.c.g_2) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.x();
            if (tag == 0 || !z(tag, input)) {
              done = true;
            }
          } catch (h.f.c.p e) {
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new h.f.c.p(
                    e.getMessage()));
          }
        }
        return defaultInstance;
      }
      case 6: {
        return defaultInstance;
      }
      case 7: {
        if (parser == null) {
          synchronized (Header.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<Header>(
                  defaultInstance);
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static y<Header> parser() {
    return defaultInstance.o();
  }

  public static final class Builder extends
      h.f.c.m_2.b_2<
        app.message.Header, Builder> implements
      x {
    public Builder() {
      super(app.message.Header.defaultInstance);
    }

  }
}
