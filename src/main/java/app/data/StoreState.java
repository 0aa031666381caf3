package app.data;

/**
 * The state that ads.StoreManager keeps: field 3, enabled, under presence bit 4.
 */
public final class StoreState extends h.f.c.m_2<StoreState, StoreState.Builder> implements h.f.c.x {
  // presence bits of the optional fields
  public int bitField0_;
  public boolean enabled_;

  @java.lang.Override
  public void d(h.f.c.h_2 output) {
    if (((bitField0_ & 4) == 4)) {
      output.J(3, enabled_);
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 4) == 4)) {
      size += h.f.c.h_2.b(3, enabled_);
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new StoreState();
    StoreState.defaultInstance.q();
  }

  public static volatile h.f.c.y<StoreState> parser;

  public static final StoreState defaultInstance;

  public static h.f.c.y<StoreState> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new StoreState();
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
        StoreState other = (StoreState) arg2;
        enabled_ = visitor.j((bitField0_ & 4) == 4, enabled_, (other.bitField0_ & 4) == 4, other.enabled_);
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
              case 24: {
                bitField0_ |= 4;
                enabled_ = input.g();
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
          synchronized (StoreState.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<StoreState>(defaultInstance);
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

  public static final class Builder extends h.f.c.m_2.b_2<StoreState, Builder> implements h.f.c.x {
    public Builder() {
      super(defaultInstance);
    }
  }
}
