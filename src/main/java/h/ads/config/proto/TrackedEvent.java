package h.ads.config.proto;

public final class TrackedEvent extends h.f.c.m_2<TrackedEvent, TrackedEvent.Builder> implements h.f.c.x {
  // presence bits of the optional fields
  public int bitField0_;
  public long timestamp_;
  /** The wire number of the EventType. */
  public int type_;
  public h.f.c.f_2 payload_ = h.f.c.f_2.i(new byte[0], 0, 0);
  public int sampleExp_;

  public static void setType(TrackedEvent instance, EventType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.bitField0_ |= 2;
    instance.type_ = value.getNumber();
  }

  public static void setPayload(TrackedEvent instance, h.f.c.f_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.payload_ = value;
    instance.bitField0_ |= 4;
  }

  @java.lang.Override
  public void d(h.f.c.h_2 output) {
    if (((bitField0_ & 1) == 1)) {
      output.a0(1, timestamp_);
    }
    if (((bitField0_ & 2) == 2)) {
      output.S(2, type_);
    }
    if (((bitField0_ & 4) == 4)) {
      output.writeBytes(3, payload_);
    }
    if (((bitField0_ & 32) == 32)) {
      output.S(6, sampleExp_);
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 1) == 1)) {
      size += h.f.c.h_2.p(1, timestamp_);
    }
    if (((bitField0_ & 2) == 2)) {
      size += h.f.c.h_2.n(2, type_);
    }
    if (((bitField0_ & 4) == 4)) {
      size += h.f.c.h_2.computeBytesSize(3, payload_);
    }
    if (((bitField0_ & 32) == 32)) {
      size += h.f.c.h_2.n(6, sampleExp_);
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new TrackedEvent();
    TrackedEvent.defaultInstance.q();
  }

  public static volatile h.f.c.y<TrackedEvent> parser;

  public static final TrackedEvent defaultInstance;

  public static h.f.c.y<TrackedEvent> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new TrackedEvent();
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
        TrackedEvent other = (TrackedEvent) arg2;
        timestamp_ = visitor.l((bitField0_ & 1) == 1, timestamp_, (other.bitField0_ & 1) == 1, other.timestamp_);
        type_ = visitor.p((bitField0_ & 2) == 2, type_, (other.bitField0_ & 2) == 2, other.type_);
        sampleExp_ = visitor.p((bitField0_ & 32) == 32, sampleExp_, (other.bitField0_ & 32) == 32, other.sampleExp_);
        // The visitor has no member for these fields: for a merge the set value of other wins.
        if (visitor == h.f.c.m_2.h_2.a) {
          if ((other.bitField0_ & 4) == 4) {
            payload_ = other.payload_;
          }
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
              case 8: {
                bitField0_ |= 1;
                timestamp_ = input.u();
                break;
              }
              case 16: {
                bitField0_ |= 2;
                type_ = input.t();
                break;
              }
              case 26: {
                bitField0_ |= 4;
                payload_ = input.readBytes();
                break;
              }
              case 48: {
                bitField0_ |= 32;
                sampleExp_ = input.t();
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
          synchronized (TrackedEvent.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<TrackedEvent>(defaultInstance);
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

  public static final class Builder extends h.f.c.m_2.b_2<TrackedEvent, Builder> implements h.f.c.x {
    public Builder() {
      super(defaultInstance);
    }
  }
}
