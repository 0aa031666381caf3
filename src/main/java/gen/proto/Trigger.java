package gen.proto;

public final class Trigger extends h.f.c.m_2<Trigger, Trigger.Builder> implements h.f.c.x {
  public static final class Elapsed extends h.f.c.m_2<Elapsed, Elapsed.Builder> implements h.f.c.x {
    // presence bits of the optional fields
    public int bits;
    public long minMillis;

    @java.lang.Override
    public void d(h.f.c.h_2 output) {
      if (((bits & 1) == 1)) {
        output.a0(1, minMillis);
      }
      b.d(output);
    }

    @java.lang.Override
    public int a() {
      int size = c;
      if (size != -1) return size;

      size = 0;
      if (((bits & 1) == 1)) {
        size += h.f.c.h_2.p(1, minMillis);
      }
      size += b.a();
      c = size;
      return size;
    }

    static {
      DEFAULT_INSTANCE = new Elapsed();
      Elapsed.DEFAULT_INSTANCE.q();
    }

    public static volatile h.f.c.y<Elapsed> parser;

    public static final Elapsed DEFAULT_INSTANCE;

    public static h.f.c.y<Elapsed> parser() {
      return DEFAULT_INSTANCE.o();
    }

    @SuppressWarnings("unchecked")
    @java.lang.Override
    public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
      switch (method.ordinal()) {
        case 4: {
          return new Elapsed();
        }
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          return null;
        }
        case 5: {
          return new Builder();
        }
        case 1: {
          h.f.c.m_2.j_2 visitor = (h.f.c.m_2.j_2) arg1;
          Elapsed other = (Elapsed) arg2;
          minMillis = visitor.l((bits & 1) == 1, minMillis, (other.bits & 1) == 1, other.minMillis);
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
                  minMillis = input.u();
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
            synchronized (Elapsed.class) {
              if (parser == null) {
                parser = new h.f.c.m_2.c_2<Elapsed>(DEFAULT_INSTANCE);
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

    public static final class Builder extends h.f.c.m_2.b_2<Elapsed, Builder> implements h.f.c.x {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
  }

  public static final class ActivityMatch extends h.f.c.m_2<ActivityMatch, ActivityMatch.Builder> implements h.f.c.x {
    // presence bits of the optional fields
    public int bits;
    public boolean flag;
    public String pattern = "";

    @java.lang.Override
    public void d(h.f.c.h_2 output) {
      if (((bits & 1) == 1)) {
        output.J(1, flag);
      }
      if (((bits & 2) == 2)) {
        output.W(2, pattern);
      }
      b.d(output);
    }

    @java.lang.Override
    public int a() {
      int size = c;
      if (size != -1) return size;

      size = 0;
      if (((bits & 1) == 1)) {
        size += h.f.c.h_2.b(1, flag);
      }
      if (((bits & 2) == 2)) {
        size += h.f.c.h_2.x(2, pattern);
      }
      size += b.a();
      c = size;
      return size;
    }

    static {
      DEFAULT_INSTANCE = new ActivityMatch();
      ActivityMatch.DEFAULT_INSTANCE.q();
    }

    public static volatile h.f.c.y<ActivityMatch> parser;

    public static final ActivityMatch DEFAULT_INSTANCE;

    public static h.f.c.y<ActivityMatch> parser() {
      return DEFAULT_INSTANCE.o();
    }

    @SuppressWarnings("unchecked")
    @java.lang.Override
    public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
      switch (method.ordinal()) {
        case 4: {
          return new ActivityMatch();
        }
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          return null;
        }
        case 5: {
          return new Builder();
        }
        case 1: {
          h.f.c.m_2.j_2 visitor = (h.f.c.m_2.j_2) arg1;
          ActivityMatch other = (ActivityMatch) arg2;
          flag = visitor.j((bits & 1) == 1, flag, (other.bits & 1) == 1, other.flag);
          pattern = visitor.c((bits & 2) == 2, pattern, (other.bits & 2) == 2, other.pattern);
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
                  flag = input.g();
                  break;
                }
                case 18: {
                  bits |= 2;
                  pattern = input.w();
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
            synchronized (ActivityMatch.class) {
              if (parser == null) {
                parser = new h.f.c.m_2.c_2<ActivityMatch>(DEFAULT_INSTANCE);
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

    public static final class Builder extends h.f.c.m_2.b_2<ActivityMatch, Builder> implements h.f.c.x {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
  }

  /** The field number of the set member of the oneof, 0 if none. */
  public int conditionCase;
  public Object condition;

  @java.lang.Override
  public void d(h.f.c.h_2 output) {
    if (conditionCase == 2) {
      output.U(2, (Elapsed) condition);
    }
    if (conditionCase == 7) {
      output.U(7, (ActivityMatch) condition);
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (conditionCase == 2) {
      size += h.f.c.h_2.s(2, (Elapsed) condition);
    }
    if (conditionCase == 7) {
      size += h.f.c.h_2.s(7, (ActivityMatch) condition);
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new Trigger();
    Trigger.defaultInstance.q();
  }

  public static volatile h.f.c.y<Trigger> parser;

  public static final Trigger defaultInstance;

  public static h.f.c.y<Trigger> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new Trigger();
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
        Trigger other = (Trigger) arg2;
        // The visitor has no member for these fields: for a merge the set value of other wins.
        if (visitor == h.f.c.m_2.h_2.a) {
          if (other.conditionCase != 0) {
            condition = conditionCase == other.conditionCase
                ? visitor.e((h.f.c.m_2) condition, (h.f.c.m_2) other.condition) : other.condition;
            conditionCase = other.conditionCase;
          }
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
              case 18: {
                h.f.c.m_2.b_2 subBuilder = null;
                if (conditionCase == 2) {
                  subBuilder = ((Elapsed) condition).c();
                }
                condition = input.o(Elapsed.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.l((Elapsed) condition);
                  condition = subBuilder.i();
                }
                conditionCase = 2;
                break;
              }
              case 58: {
                h.f.c.m_2.b_2 subBuilder = null;
                if (conditionCase == 7) {
                  subBuilder = ((ActivityMatch) condition).c();
                }
                condition = input.o(ActivityMatch.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.l((ActivityMatch) condition);
                  condition = subBuilder.i();
                }
                conditionCase = 7;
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
          synchronized (Trigger.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<Trigger>(defaultInstance);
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

  public static final class Builder extends h.f.c.m_2.b_2<Trigger, Builder> implements h.f.c.x {
    public Builder() {
      super(defaultInstance);
    }
  }
}
