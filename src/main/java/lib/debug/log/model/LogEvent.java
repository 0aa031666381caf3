package lib.debug.log.model;

public final class LogEvent extends protobuf.lite.GeneratedMessageLite<LogEvent, LogEvent.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  /** One entry of the counters map, written as a map field is: key 1, value 2. */
  public static final class CountersEntry extends protobuf.lite.GeneratedMessageLite<CountersEntry, CountersEntry.Builder> implements protobuf.lite.MessageLiteOrBuilder {
    // presence bits of the optional fields
    public int bits;
    public int key;
    public int value;

    static CountersEntry of(int key, int value) {
      CountersEntry entry = new CountersEntry();
      entry.key = key;
      entry.value = value;
      entry.bits = 3;
      return entry;
    }

    @java.lang.Override
    public void d(protobuf.lite.CodedOutputStream output) {
      if (((bits & 1) == 1)) {
        output.S(1, key);
      }
      if (((bits & 2) == 2)) {
        output.S(2, value);
      }
      b.d(output);
    }

    @java.lang.Override
    public int a() {
      int size = c;
      if (size != -1) return size;

      size = 0;
      if (((bits & 1) == 1)) {
        size += protobuf.lite.CodedOutputStream.n(1, key);
      }
      if (((bits & 2) == 2)) {
        size += protobuf.lite.CodedOutputStream.n(2, value);
      }
      size += b.a();
      c = size;
      return size;
    }

    static {
      defaultInstance = new CountersEntry();
      CountersEntry.defaultInstance.q();
    }

    public static volatile protobuf.lite.Parser<CountersEntry> parser;

    public static final CountersEntry defaultInstance;

    public static protobuf.lite.Parser<CountersEntry> parser() {
      return defaultInstance.o();
    }

    @SuppressWarnings("unchecked")
    @java.lang.Override
    public final Object k(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
      switch (method.ordinal()) {
        case 4: {
          return new CountersEntry();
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
          protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
          CountersEntry other = (CountersEntry) arg2;
          key = visitor.p((bits & 1) == 1, key, (other.bits & 1) == 1, other.key);
          value = visitor.p((bits & 2) == 2, value, (other.bits & 2) == 2, other.value);
          if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.a) {
            this.bits |= other.bits;
          }
          return this;
        }
        case 2: {
          protobuf.lite.CodedInputStream input = (protobuf.lite.CodedInputStream) arg1;
          protobuf.lite.ExtensionRegistryLite extensionRegistry = (protobuf.lite.ExtensionRegistryLite) arg2;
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
                  key = input.t();
                  break;
                }
                case 16: {
                  bits |= 2;
                  value = input.t();
                  break;
                }
              }
            } catch (protobuf.lite.InvalidProtocolBufferException e) {
              throw new RuntimeException(e);
            } catch (java.io.IOException e) {
              throw new RuntimeException(new protobuf.lite.InvalidProtocolBufferException(e.getMessage()));
            }
          }
          return defaultInstance;
        }
        case 6: {
          return defaultInstance;
        }
        case 7: {
          if (parser == null) {
            synchronized (CountersEntry.class) {
              if (parser == null) {
                parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<CountersEntry>(defaultInstance);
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

    public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<CountersEntry, Builder> implements protobuf.lite.MessageLiteOrBuilder {
      public Builder() {
        super(defaultInstance);
      }
    }
  }

  // presence bits of the optional fields
  public int bits;
  public long timestamp;
  public long elapsed;
  /** The wire number of the app.ads.config.log.LogCategory. */
  public int category;
  public String tag = "";
  public String message = "";
  public protobuf.lite.Internal.ProtobufList<Long> ids = (protobuf.lite.Internal.ProtobufList<Long>) (protobuf.lite.Internal.ProtobufList) protobuf.lite.ProtobufArrayList.c;
  public java.util.Map<Integer, Integer> counters = java.util.Collections.emptyMap();
  public app.message.Event event;

  public static void setTimestamp(LogEvent instance, long value) {
    instance.timestamp = value;
    instance.bits |= 1;
  }

  public static void setElapsed(LogEvent instance, long value) {
    instance.elapsed = value;
    instance.bits |= 2;
  }

  public static void setCategory(LogEvent instance, app.ads.config.log.LogCategory value) {
    instance.bits |= 4;
    instance.category = value.getNumber();
  }

  public static void setTag(LogEvent instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.tag = value;
    instance.bits |= 8;
  }

  public static void setMessage(LogEvent instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.message = value;
    instance.bits |= 16;
  }

  public java.util.Map<Integer, Integer> getCounters() {
    return java.util.Collections.unmodifiableMap(counters);
  }

  public static void setEvent(LogEvent instance, app.message.Event value) {
    instance.event = value;
    instance.bits |= 32;
  }

  @java.lang.Override
  public void d(protobuf.lite.CodedOutputStream output) {
    if (((bits & 1) == 1)) {
      output.a0(1, timestamp);
    }
    if (((bits & 2) == 2)) {
      output.a0(2, elapsed);
    }
    if (((bits & 4) == 4)) {
      output.S(3, category);
    }
    if (((bits & 8) == 8)) {
      output.W(4, tag);
    }
    if (((bits & 16) == 16)) {
      output.W(5, message);
    }
    for (int i = 0; i < ids.size(); i++) {
      output.a0(6, ids.get(i));
    }
    for (java.util.Map.Entry<Integer, Integer> e : counters.entrySet()) {
      output.U(7, CountersEntry.of(e.getKey(), e.getValue()));
    }
    if (((bits & 32) == 32)) {
      output.U(8, event == null ? app.message.Event.defaultInstance : event);
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.p(1, timestamp);
    }
    if (((bits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.p(2, elapsed);
    }
    if (((bits & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.n(3, category);
    }
    if (((bits & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.x(4, tag);
    }
    if (((bits & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.x(5, message);
    }
    for (int i = 0; i < ids.size(); i++) {
      size += protobuf.lite.CodedOutputStream.p(6, ids.get(i));
    }
    for (java.util.Map.Entry<Integer, Integer> e : counters.entrySet()) {
      size += protobuf.lite.CodedOutputStream.s(7, CountersEntry.of(e.getKey(), e.getValue()));
    }
    if (((bits & 32) == 32)) {
      size += protobuf.lite.CodedOutputStream.s(8, event == null ? app.message.Event.defaultInstance : event);
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new LogEvent();
    LogEvent.defaultInstance.q();
  }

  public static volatile protobuf.lite.Parser<LogEvent> parser;

  public static final LogEvent defaultInstance;

  public static protobuf.lite.Parser<LogEvent> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new LogEvent();
      }
      case 0: {
        return defaultInstance;
      }
      case 3: {
        ((protobuf.lite.AbstractProtobufList) ids).a_4 = false;
        counters = java.util.Collections.unmodifiableMap(counters);
        return null;
      }
      case 5: {
        return new Builder();
      }
      case 1: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        LogEvent other = (LogEvent) arg2;
        timestamp = visitor.l((bits & 1) == 1, timestamp, (other.bits & 1) == 1, other.timestamp);
        elapsed = visitor.l((bits & 2) == 2, elapsed, (other.bits & 2) == 2, other.elapsed);
        category = visitor.p((bits & 4) == 4, category, (other.bits & 4) == 4, other.category);
        tag = visitor.c((bits & 8) == 8, tag, (other.bits & 8) == 8, other.tag);
        message = visitor.c((bits & 16) == 16, message, (other.bits & 16) == 16, other.message);
        ids = visitor.i(ids, other.ids);
        event = visitor.e(event, other.event);
        // The visitor has no member for these fields: for a merge the set value of other wins.
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.a) {
          if (!other.counters.isEmpty()) {
            java.util.Map<Integer, Integer> merged = new java.util.LinkedHashMap<Integer, Integer>(counters);
            merged.putAll(other.counters);
            counters = merged;
          }
          this.bits |= other.bits;
        }
        return this;
      }
      case 2: {
        protobuf.lite.CodedInputStream input = (protobuf.lite.CodedInputStream) arg1;
        protobuf.lite.ExtensionRegistryLite extensionRegistry = (protobuf.lite.ExtensionRegistryLite) arg2;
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
                timestamp = input.u();
                break;
              }
              case 16: {
                bits |= 2;
                elapsed = input.u();
                break;
              }
              case 24: {
                bits |= 4;
                category = input.t();
                break;
              }
              case 34: {
                bits |= 8;
                this.tag = input.w();
                break;
              }
              case 42: {
                bits |= 16;
                message = input.w();
                break;
              }
              case 48: {
                if (!((protobuf.lite.AbstractProtobufList) ids).a_4) {
                  ids = protobuf.lite.GeneratedMessageLite.v(ids);
                }
                ids.add(input.u());
                break;
              }
              case 58: {
                CountersEntry entry = input.o(CountersEntry.parser(), extensionRegistry);
                if (!(counters instanceof java.util.LinkedHashMap)) {
                  counters = new java.util.LinkedHashMap<Integer, Integer>(counters);
                }
                counters.put(entry.key, entry.value);
                break;
              }
              case 66: {
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                if (((bits & 32) == 32)) {
                  subBuilder = event.c();
                }
                event = input.o(app.message.Event.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.l(event);
                  event = (app.message.Event) subBuilder.i();
                }
                bits |= 32;
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(new protobuf.lite.InvalidProtocolBufferException(e.getMessage()));
          }
        }
        return defaultInstance;
      }
      case 6: {
        return defaultInstance;
      }
      case 7: {
        if (parser == null) {
          synchronized (LogEvent.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<LogEvent>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<LogEvent, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }

    public Builder setTimestamp(long value) {
      j();
      LogEvent.setTimestamp(b, value);
      return this;
    }

    public Builder setElapsed(long value) {
      j();
      LogEvent.setElapsed(b, value);
      return this;
    }

    public Builder setCategory(app.ads.config.log.LogCategory value) {
      j();
      LogEvent.setCategory(b, value);
      return this;
    }

    public Builder setTag(String value) {
      j();
      LogEvent.setTag(b, value);
      return this;
    }

    public Builder setMessage(String value) {
      j();
      LogEvent.setMessage(b, value);
      return this;
    }

    public Builder setEvent(app.message.Event value) {
      j();
      LogEvent.setEvent(b, value);
      return this;
    }

    public String getMessage() {
      return b.message;
    }

    public java.util.List<Long> getMutableIds() {
      j();
      if (!((protobuf.lite.AbstractProtobufList) b.ids).a_4) {
        b.ids = protobuf.lite.GeneratedMessageLite.v(b.ids);
      }
      return b.ids;
    }

    public java.util.Map<Integer, Integer> getMutableCounters() {
      j();
      if (!(b.counters instanceof java.util.LinkedHashMap)) {
        b.counters = new java.util.LinkedHashMap<Integer, Integer>(b.counters);
      }
      return b.counters;
    }
  }
}
