package app.message;

public final class AdError2 {
  private AdError2() {
  }

  public enum EventType {
    USER_COMEBACK, ACTIVITY_STARTED;
  }

  public static final class ThrottlingParams extends h.f.c.m_2<ThrottlingParams, ThrottlingParams.Builder> implements h.f.c.x {
    // presence bits of the optional fields
    public int bits;
    public long minIntervalMillis;
    public double chance;

    @java.lang.Override
    public void d(h.f.c.h_2 output) {
      if (((bits & 1) == 1)) {
        output.a0(1, minIntervalMillis);
      }
      if (((bits & 2) == 2)) {
        output.writeDouble(2, chance);
      }
      b.d(output);
    }

    @java.lang.Override
    public int a() {
      int size = c;
      if (size != -1) return size;

      size = 0;
      if (((bits & 1) == 1)) {
        size += h.f.c.h_2.p(1, minIntervalMillis);
      }
      if (((bits & 2) == 2)) {
        size += h.f.c.h_2.computeDoubleSize(2, chance);
      }
      size += b.a();
      c = size;
      return size;
    }

    static {
      defaultInstance = new ThrottlingParams();
      ThrottlingParams.defaultInstance.q();
    }

    public static volatile h.f.c.y<ThrottlingParams> parser;

    public static final ThrottlingParams defaultInstance;

    public static h.f.c.y<ThrottlingParams> parser() {
      return defaultInstance.o();
    }

    @SuppressWarnings("unchecked")
    @java.lang.Override
    public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
      switch (method.ordinal()) {
        case 4: {
          return new ThrottlingParams();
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
          ThrottlingParams other = (ThrottlingParams) arg2;
          minIntervalMillis = visitor.l((bits & 1) == 1, minIntervalMillis, (other.bits & 1) == 1, other.minIntervalMillis);
          chance = Double.longBitsToDouble(visitor.l((bits & 2) == 2, Double.doubleToLongBits(chance), (other.bits & 2) == 2, Double.doubleToLongBits(other.chance)));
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
                case 8: {
                  bits |= 1;
                  minIntervalMillis = input.u();
                  break;
                }
                case 17: {
                  bits |= 2;
                  chance = input.readDouble();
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
            synchronized (ThrottlingParams.class) {
              if (parser == null) {
                parser = new h.f.c.m_2.c_2<ThrottlingParams>(defaultInstance);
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

    public static final class Builder extends h.f.c.m_2.b_2<ThrottlingParams, Builder> implements h.f.c.x {
      public Builder() {
        super(defaultInstance);
      }

      public Builder setMinIntervalMillis(long value) {
        j();
        b.bits |= 1;
        b.minIntervalMillis = value;
        return this;
      }

      public Builder setShowRatio(double value) {
        j();
        b.bits |= 2;
        b.chance = value;
        return this;
      }

      public ThrottlingParams build() {
        return h();
      }
    }
  }
}
