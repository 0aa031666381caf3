package lib.proto.mediation.config;

public final class EventResult extends h.f.c.m_2<EventResult, EventResult.Builder> implements h.f.c.x {
  // presence bits of the optional fields
  public int bits;
  public h.f.c.f_2 adapterInfo_ = h.f.c.f_2.i(new byte[0], 0, 0);
  /** The wire number of the FetchResult. */
  public int result_;

  public static void setAdapterInfo(EventResult instance, h.f.c.f_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.adapterInfo_ = value;
    instance.bits |= 1;
  }

  public static void setResult(EventResult instance, FetchResult value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.bits |= 2;
    instance.result_ = value.getNumber();
  }

  @java.lang.Override
  public void d(h.f.c.h_2 output) {
    if (((bits & 1) == 1)) {
      output.writeBytes(1, adapterInfo_);
    }
    if (((bits & 2) == 2)) {
      output.S(2, result_);
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += h.f.c.h_2.computeBytesSize(1, adapterInfo_);
    }
    if (((bits & 2) == 2)) {
      size += h.f.c.h_2.n(2, result_);
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new EventResult();
    EventResult.defaultInstance.q();
  }

  public static volatile h.f.c.y<EventResult> parser;

  public static final EventResult defaultInstance;

  public static h.f.c.y<EventResult> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new EventResult();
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
        EventResult other = (EventResult) arg2;
        result_ = visitor.p((bits & 2) == 2, result_, (other.bits & 2) == 2, other.result_);
        // The visitor has no member for these fields: for a merge the set value of other wins.
        if (visitor == h.f.c.m_2.h_2.a) {
          if ((other.bits & 1) == 1) {
            adapterInfo_ = other.adapterInfo_;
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
                adapterInfo_ = input.readBytes();
                break;
              }
              case 16: {
                bits |= 2;
                result_ = input.t();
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
          synchronized (EventResult.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<EventResult>(defaultInstance);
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

  public static final class Builder extends h.f.c.m_2.b_2<EventResult, Builder> implements h.f.c.x {
    public Builder() {
      super(defaultInstance);
    }
  }
}
