package app.message;

public final class Event extends protobuf.lite.GeneratedMessageLite<Event, Event.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bitField0;
  public String packageName = "";
  /** The wire number of the EventType. */
  public int type;
  public long elapsed;
  public long timestamp;
  public String payload = "";
  public String detail = "";
  public boolean finalCheck;
  public Header header;
  public long installTime;

  public static void setPackageName(Event instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.packageName = value;
    instance.bitField0 |= 1;
  }

  public static void setType(Event instance, EventType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.bitField0 |= 2;
    instance.type = value.getNumber();
  }

  public static void setElapsed(Event instance, long value) {
    instance.elapsed = value;
    instance.bitField0 |= 4;
  }

  public static void setTimestamp(Event instance, long value) {
    instance.timestamp = value;
    instance.bitField0 |= 8;
  }

  public static void setPayload(Event instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.payload = value;
    instance.bitField0 |= 16;
  }

  public static void setDetail(Event instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.detail = value;
    instance.bitField0 |= 32;
  }

  public static void setFinalCheck(Event instance, boolean value) {
    instance.finalCheck = value;
    instance.bitField0 |= 64;
  }

  public static void setHeader(Event instance, Header value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.header = value;
    instance.bitField0 |= 128;
  }

  @java.lang.Override
  public void d(protobuf.lite.CodedOutputStream output) {
    if (((bitField0 & 1) == 1)) {
      output.W(1, packageName);
    }
    if (((bitField0 & 2) == 2)) {
      output.S(2, type);
    }
    if (((bitField0 & 4) == 4)) {
      output.a0(3, elapsed);
    }
    if (((bitField0 & 8) == 8)) {
      output.a0(4, timestamp);
    }
    if (((bitField0 & 16) == 16)) {
      output.W(5, payload);
    }
    if (((bitField0 & 32) == 32)) {
      output.W(6, detail);
    }
    if (((bitField0 & 64) == 64)) {
      output.J(7, finalCheck);
    }
    if (((bitField0 & 128) == 128)) {
      output.U(8, header == null ? Header.defaultInstance : header);
    }
    if (((bitField0 & 256) == 256)) {
      output.a0(9, installTime);
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.x(1, packageName);
    }
    if (((bitField0 & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.n(2, type);
    }
    if (((bitField0 & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.p(3, elapsed);
    }
    if (((bitField0 & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.p(4, timestamp);
    }
    if (((bitField0 & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.x(5, payload);
    }
    if (((bitField0 & 32) == 32)) {
      size += protobuf.lite.CodedOutputStream.x(6, detail);
    }
    if (((bitField0 & 64) == 64)) {
      size += protobuf.lite.CodedOutputStream.b(7, finalCheck);
    }
    if (((bitField0 & 128) == 128)) {
      size += protobuf.lite.CodedOutputStream.s(8, header == null ? Header.defaultInstance : header);
    }
    if (((bitField0 & 256) == 256)) {
      size += protobuf.lite.CodedOutputStream.p(9, installTime);
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new Event();
    Event.defaultInstance.q();
  }

  public static volatile protobuf.lite.Parser<Event> parser;

  public static final Event defaultInstance;

  public static protobuf.lite.Parser<Event> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new Event();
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
        Event other = (Event) arg2;
        packageName = visitor.c((bitField0 & 1) == 1, packageName, (other.bitField0 & 1) == 1, other.packageName);
        type = visitor.p((bitField0 & 2) == 2, type, (other.bitField0 & 2) == 2, other.type);
        elapsed = visitor.l((bitField0 & 4) == 4, elapsed, (other.bitField0 & 4) == 4, other.elapsed);
        timestamp = visitor.l((bitField0 & 8) == 8, timestamp, (other.bitField0 & 8) == 8, other.timestamp);
        payload = visitor.c((bitField0 & 16) == 16, payload, (other.bitField0 & 16) == 16, other.payload);
        detail = visitor.c((bitField0 & 32) == 32, detail, (other.bitField0 & 32) == 32, other.detail);
        finalCheck = visitor.j((bitField0 & 64) == 64, finalCheck, (other.bitField0 & 64) == 64, other.finalCheck);
        header = visitor.e(header, other.header);
        installTime = visitor.l((bitField0 & 256) == 256, installTime, (other.bitField0 & 256) == 256, other.installTime);
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.a) {
          this.bitField0 |= other.bitField0;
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
              case 10: {
                bitField0 |= 1;
                packageName = input.w();
                break;
              }
              case 16: {
                bitField0 |= 2;
                type = input.t();
                break;
              }
              case 24: {
                bitField0 |= 4;
                elapsed = input.u();
                break;
              }
              case 32: {
                bitField0 |= 8;
                timestamp = input.u();
                break;
              }
              case 42: {
                bitField0 |= 16;
                payload = input.w();
                break;
              }
              case 50: {
                bitField0 |= 32;
                detail = input.w();
                break;
              }
              case 56: {
                bitField0 |= 64;
                finalCheck = input.g();
                break;
              }
              case 66: {
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                if (((bitField0 & 128) == 128)) {
                  subBuilder = header.c();
                }
                header = input.o(Header.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.l(header);
                  header = (Header) subBuilder.i();
                }
                bitField0 |= 128;
                break;
              }
              case 72: {
                bitField0 |= 256;
                installTime = input.u();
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
          synchronized (Event.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<Event>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<Event, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }

    public Builder setPackageName(String value) {
      j();
      Event.setPackageName(b, value);
      return this;
    }

    public Builder setType(EventType value) {
      j();
      Event.setType(b, value);
      return this;
    }

    public Builder setElapsed(long value) {
      j();
      Event.setElapsed(b, value);
      return this;
    }

    public Builder setTimestamp(long value) {
      j();
      Event.setTimestamp(b, value);
      return this;
    }

    public Builder setPayload(String value) {
      j();
      Event.setPayload(b, value);
      return this;
    }

    public Builder setDetail(String value) {
      j();
      Event.setDetail(b, value);
      return this;
    }

    public Builder setFinalCheck(boolean value) {
      j();
      Event.setFinalCheck(b, value);
      return this;
    }

    public Builder setHeader(Header value) {
      j();
      Event.setHeader(b, value);
      return this;
    }
  }
}
