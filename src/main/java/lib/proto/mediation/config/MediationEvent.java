package lib.proto.mediation.config;

public final class MediationEvent extends h.f.c.m_2<MediationEvent, MediationEvent.Builder> implements h.f.c.x {
  // presence bits of the optional fields
  public int bitField0;
  public app.proto.AdRequestProto adRequest;
  public long startTime;
  public int delayMillis;
  public int durationSeconds;
  public int latencyMillis;
  public String mediationId = "";
  public h.f.c.o.e_2<EventResult> results = (h.f.c.o.e_2<EventResult>) (h.f.c.o.e_2) h.f.c.z.c;

  public static void setAdRequest(MediationEvent instance, app.proto.AdRequestProto value) {
    instance.adRequest = value;
    instance.bitField0 |= 1;
  }

  public app.proto.AdRequestProto getAdRequest() {
    return adRequest == null ? app.proto.AdRequestProto.defaultInstance : adRequest;
  }

  public static void setMediationId(MediationEvent instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.mediationId = value;
    instance.bitField0 |= 32;
  }

  @java.lang.Override
  public void d(h.f.c.h_2 output) {
    if (((bitField0 & 1) == 1)) {
      output.U(1, adRequest == null ? app.proto.AdRequestProto.defaultInstance : adRequest);
    }
    if (((bitField0 & 2) == 2)) {
      output.a0(2, startTime);
    }
    if (((bitField0 & 4) == 4)) {
      output.S(3, delayMillis);
    }
    if (((bitField0 & 8) == 8)) {
      output.S(4, durationSeconds);
    }
    if (((bitField0 & 16) == 16)) {
      output.S(5, latencyMillis);
    }
    if (((bitField0 & 32) == 32)) {
      output.W(6, mediationId);
    }
    for (int i = 0; i < results.size(); i++) {
      output.U(7, results.get(i));
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 1) == 1)) {
      size += h.f.c.h_2.s(1, adRequest == null ? app.proto.AdRequestProto.defaultInstance : adRequest);
    }
    if (((bitField0 & 2) == 2)) {
      size += h.f.c.h_2.p(2, startTime);
    }
    if (((bitField0 & 4) == 4)) {
      size += h.f.c.h_2.n(3, delayMillis);
    }
    if (((bitField0 & 8) == 8)) {
      size += h.f.c.h_2.n(4, durationSeconds);
    }
    if (((bitField0 & 16) == 16)) {
      size += h.f.c.h_2.n(5, latencyMillis);
    }
    if (((bitField0 & 32) == 32)) {
      size += h.f.c.h_2.x(6, mediationId);
    }
    for (int i = 0; i < results.size(); i++) {
      size += h.f.c.h_2.s(7, results.get(i));
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new MediationEvent();
    MediationEvent.defaultInstance.q();
  }

  public static volatile h.f.c.y<MediationEvent> parser;

  public static final MediationEvent defaultInstance;

  public static h.f.c.y<MediationEvent> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new MediationEvent();
      }
      case 0: {
        return defaultInstance;
      }
      case 3: {
        ((h.f.c.c_2) results).a_4 = false;
        return null;
      }
      case 5: {
        return new Builder();
      }
      case 1: {
        h.f.c.m_2.j_2 visitor = (h.f.c.m_2.j_2) arg1;
        MediationEvent other = (MediationEvent) arg2;
        adRequest = visitor.e(adRequest, other.adRequest);
        startTime = visitor.l((bitField0 & 2) == 2, startTime, (other.bitField0 & 2) == 2, other.startTime);
        delayMillis = visitor.p((bitField0 & 4) == 4, delayMillis, (other.bitField0 & 4) == 4, other.delayMillis);
        durationSeconds = visitor.p((bitField0 & 8) == 8, durationSeconds, (other.bitField0 & 8) == 8, other.durationSeconds);
        latencyMillis = visitor.p((bitField0 & 16) == 16, latencyMillis, (other.bitField0 & 16) == 16, other.latencyMillis);
        mediationId = visitor.c((bitField0 & 32) == 32, mediationId, (other.bitField0 & 32) == 32, other.mediationId);
        results = visitor.i(results, other.results);
        if (visitor == h.f.c.m_2.h_2.a) {
          this.bitField0 |= other.bitField0;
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
                if (((bitField0 & 1) == 1)) {
                  subBuilder = adRequest.c();
                }
                adRequest = input.o(app.proto.AdRequestProto.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.l(adRequest);
                  adRequest = (app.proto.AdRequestProto) subBuilder.i();
                }
                bitField0 |= 1;
                break;
              }
              case 16: {
                bitField0 |= 2;
                startTime = input.u();
                break;
              }
              case 24: {
                bitField0 |= 4;
                delayMillis = input.t();
                break;
              }
              case 32: {
                bitField0 |= 8;
                durationSeconds = input.t();
                break;
              }
              case 40: {
                bitField0 |= 16;
                latencyMillis = input.t();
                break;
              }
              case 50: {
                bitField0 |= 32;
                mediationId = input.w();
                break;
              }
              case 58: {
                if (!((h.f.c.c_2) results).a_4) {
                  results = h.f.c.m_2.v(results);
                }
                results.add(input.o(EventResult.parser(), extensionRegistry));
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
          synchronized (MediationEvent.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<MediationEvent>(defaultInstance);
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

  public static final class Builder extends h.f.c.m_2.b_2<MediationEvent, Builder> implements h.f.c.x {
    public Builder() {
      super(defaultInstance);
    }

    public long getStartTime() {
      return b.startTime;
    }
  }
}
