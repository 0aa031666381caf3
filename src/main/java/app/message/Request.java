package app.message;

public final class Request extends protobuf.lite.GeneratedMessageLite<Request, Request.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bits;
  public Header header_;

  public static void setHeader(Request instance, Header value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.header_ = value;
    instance.bits |= 1;
  }

  @java.lang.Override
  public void d(protobuf.lite.CodedOutputStream output) {
    if (((bits & 1) == 1)) {
      output.U(1, header_ == null ? Header.defaultInstance : header_);
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.s(1, header_ == null ? Header.defaultInstance : header_);
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new Request();
    Request.defaultInstance.q();
  }

  public static volatile protobuf.lite.Parser<Request> parser;

  public static final Request defaultInstance;

  public static protobuf.lite.Parser<Request> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new Request();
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
        Request other = (Request) arg2;
        header_ = visitor.e(header_, other.header_);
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
              case 10: {
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                if (((bits & 1) == 1)) {
                  subBuilder = header_.c();
                }
                header_ = input.o(Header.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.l(header_);
                  header_ = (Header) subBuilder.i();
                }
                bits |= 1;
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
          synchronized (Request.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<Request>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<Request, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
