package lib.proto.mediation.config;

public final class MediationResponse extends h.f.c.m_2<MediationResponse, MediationResponse.Builder> implements h.f.c.x {
  /** The shared empty list of repeated float fields; it is never made mutable. */
  public static final h.f.c.l_2 EMPTY_FLOAT_LIST = new h.f.c.l_2();
  static {
    EMPTY_FLOAT_LIST.a_4 = false;
  }

  // presence bits of the optional fields
  public int bits;
  public h.f.c.o.e_2<MediationConfig> configs = (h.f.c.o.e_2<MediationConfig>) (h.f.c.o.e_2) h.f.c.z.c;
  public h.f.c.o.e_2<Float> weights = EMPTY_FLOAT_LIST;
  public String id = "";
  public int validSeconds;

  public int getConfigsCount() {
    return configs.size();
  }

  @java.lang.Override
  public void d(h.f.c.h_2 output) {
    for (int i = 0; i < configs.size(); i++) {
      output.U(1, configs.get(i));
    }
    for (int i = 0; i < weights.size(); i++) {
      output.writeFloat(2, weights.get(i));
    }
    if (((bits & 1) == 1)) {
      output.W(3, id);
    }
    if (((bits & 2) == 2)) {
      output.S(4, validSeconds);
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < configs.size(); i++) {
      size += h.f.c.h_2.s(1, configs.get(i));
    }
    for (int i = 0; i < weights.size(); i++) {
      size += h.f.c.h_2.computeFloatSize(2, weights.get(i));
    }
    if (((bits & 1) == 1)) {
      size += h.f.c.h_2.x(3, id);
    }
    if (((bits & 2) == 2)) {
      size += h.f.c.h_2.n(4, validSeconds);
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new MediationResponse();
    MediationResponse.defaultInstance.q();
  }

  public static volatile h.f.c.y<MediationResponse> parser;

  public static final MediationResponse defaultInstance;

  public static h.f.c.y<MediationResponse> parser() {
    return defaultInstance.o();
  }

  public static MediationResponse parseFrom(byte[] data) throws h.f.c.p {
    return h.f.c.m_2.w(defaultInstance, new java.io.ByteArrayInputStream(data));
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new MediationResponse();
      }
      case 0: {
        return defaultInstance;
      }
      case 3: {
        ((h.f.c.c_2) configs).a_4 = false;
        ((h.f.c.c_2) weights).a_4 = false;
        return null;
      }
      case 5: {
        return new Builder();
      }
      case 1: {
        h.f.c.m_2.j_2 visitor = (h.f.c.m_2.j_2) arg1;
        MediationResponse other = (MediationResponse) arg2;
        configs = visitor.i(configs, other.configs);
        weights = visitor.i(weights, other.weights);
        id = visitor.c((bits & 1) == 1, id, (other.bits & 1) == 1, other.id);
        validSeconds = visitor.p((bits & 2) == 2, validSeconds, (other.bits & 2) == 2, other.validSeconds);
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
                if (!((h.f.c.c_2) configs).a_4) {
                  configs = h.f.c.m_2.v(configs);
                }
                configs.add(input.o(MediationConfig.parser(), extensionRegistry));
                break;
              }
              case 21: {
                if (!((h.f.c.c_2) weights).a_4) {
                  weights = h.f.c.m_2.v(weights);
                }
                weights.add(input.readFloat());
                break;
              }
              case 26: {
                bits |= 1;
                id = input.w();
                break;
              }
              case 32: {
                bits |= 2;
                validSeconds = input.t();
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
          synchronized (MediationResponse.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<MediationResponse>(defaultInstance);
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

  public static final class Builder extends h.f.c.m_2.b_2<MediationResponse, Builder> implements h.f.c.x {
    public Builder() {
      super(defaultInstance);
    }
  }
}
