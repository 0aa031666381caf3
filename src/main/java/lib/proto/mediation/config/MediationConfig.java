package lib.proto.mediation.config;

public final class MediationConfig extends h.f.c.m_2<MediationConfig, MediationConfig.Builder> implements h.f.c.x {
  // presence bits of the optional fields
  public int bits;
  public String name = "";
  /** The wire number of the AdType. */
  public int adType;
  public String adUnitId = "";
  public String noFillAdUnitId = "";
  public h.f.c.f_2 configId = h.f.c.f_2.i(new byte[0], 0, 0);

  public String getName() {
    return name;
  }

  public boolean hasAdType() {
    return ((bits & 2) == 2);
  }

  /** The AdType of the wire number; an unknown number gives the first constant. */
  public AdType getAdType() {
    AdType value = AdType.forNumber(adType);
    return value == null ? AdType.values()[0] : value;
  }

  public boolean hasNoFillAdUnitId() {
    return ((bits & 8) == 8);
  }

  @java.lang.Override
  public void d(h.f.c.h_2 output) {
    if (((bits & 1) == 1)) {
      output.W(1, name);
    }
    if (((bits & 2) == 2)) {
      output.S(2, adType);
    }
    if (((bits & 4) == 4)) {
      output.W(3, adUnitId);
    }
    if (((bits & 8) == 8)) {
      output.W(4, noFillAdUnitId);
    }
    if (((bits & 16) == 16)) {
      output.writeBytes(5, configId);
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += h.f.c.h_2.x(1, name);
    }
    if (((bits & 2) == 2)) {
      size += h.f.c.h_2.n(2, adType);
    }
    if (((bits & 4) == 4)) {
      size += h.f.c.h_2.x(3, adUnitId);
    }
    if (((bits & 8) == 8)) {
      size += h.f.c.h_2.x(4, noFillAdUnitId);
    }
    if (((bits & 16) == 16)) {
      size += h.f.c.h_2.computeBytesSize(5, configId);
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new MediationConfig();
    MediationConfig.defaultInstance.q();
  }

  public static volatile h.f.c.y<MediationConfig> parser;

  public static final MediationConfig defaultInstance;

  public static h.f.c.y<MediationConfig> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new MediationConfig();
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
        MediationConfig other = (MediationConfig) arg2;
        name = visitor.c((bits & 1) == 1, name, (other.bits & 1) == 1, other.name);
        adType = visitor.p((bits & 2) == 2, adType, (other.bits & 2) == 2, other.adType);
        adUnitId = visitor.c((bits & 4) == 4, adUnitId, (other.bits & 4) == 4, other.adUnitId);
        noFillAdUnitId = visitor.c((bits & 8) == 8, noFillAdUnitId, (other.bits & 8) == 8, other.noFillAdUnitId);
        // The visitor has no member for these fields: for a merge the set value of other wins.
        if (visitor == h.f.c.m_2.h_2.a) {
          if ((other.bits & 16) == 16) {
            configId = other.configId;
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
                name = input.w();
                break;
              }
              case 16: {
                bits |= 2;
                adType = input.t();
                break;
              }
              case 26: {
                bits |= 4;
                adUnitId = input.w();
                break;
              }
              case 34: {
                bits |= 8;
                noFillAdUnitId = input.w();
                break;
              }
              case 42: {
                bits |= 16;
                configId = input.readBytes();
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
          synchronized (MediationConfig.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<MediationConfig>(defaultInstance);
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

  public static final class Builder extends h.f.c.m_2.b_2<MediationConfig, Builder> implements h.f.c.x {
    public Builder() {
      super(defaultInstance);
    }
  }
}
