package h.ads.config.proto;

public final class EventBatch extends h.f.c.m_2<EventBatch, EventBatch.Builder> implements h.f.c.x {
  public h.f.c.o.e_2<TrackedEvent> events_ = (h.f.c.o.e_2<TrackedEvent>) (h.f.c.o.e_2) h.f.c.z.c;

  @java.lang.Override
  public void d(h.f.c.h_2 output) {
    for (int i = 0; i < events_.size(); i++) {
      output.U(1, events_.get(i));
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < events_.size(); i++) {
      size += h.f.c.h_2.s(1, events_.get(i));
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    DEFAULT_INSTANCE = new EventBatch();
    EventBatch.DEFAULT_INSTANCE.q();
  }

  public static volatile h.f.c.y<EventBatch> parser;

  public static final EventBatch DEFAULT_INSTANCE;

  public static h.f.c.y<EventBatch> parser() {
    return DEFAULT_INSTANCE.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new EventBatch();
      }
      case 0: {
        return DEFAULT_INSTANCE;
      }
      case 3: {
        ((h.f.c.c_2) events_).a_4 = false;
        return null;
      }
      case 5: {
        return new Builder();
      }
      case 1: {
        h.f.c.m_2.j_2 visitor = (h.f.c.m_2.j_2) arg1;
        EventBatch other = (EventBatch) arg2;
        events_ = visitor.i(events_, other.events_);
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
                if (!((h.f.c.c_2) events_).a_4) {
                  events_ = h.f.c.m_2.v(events_);
                }
                events_.add(input.o(TrackedEvent.parser(), extensionRegistry));
                break;
              }
            }
          } catch (h.f.c.p e) {
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(new h.f.c.p(e.getMessage()));
          }
        }
        return DEFAULT_INSTANCE;
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      case 7: {
        if (parser == null) {
          synchronized (EventBatch.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<EventBatch>(DEFAULT_INSTANCE);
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
    return (Builder) DEFAULT_INSTANCE.c();
  }

  public static final class Builder extends h.f.c.m_2.b_2<EventBatch, Builder> implements h.f.c.x {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
