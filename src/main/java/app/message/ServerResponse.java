package app.message;

public final class ServerResponse extends protobuf.lite.GeneratedMessageLite<ServerResponse, ServerResponse.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bits;
  public String settings_ = "";
  /** Field 2: the offers of a banner answer. */
  public protobuf.lite.Internal.ProtobufList<ads.Offer> offers = (protobuf.lite.Internal.ProtobufList<ads.Offer>) (protobuf.lite.Internal.ProtobufList) protobuf.lite.ProtobufArrayList.c;

  public String getSettings() {
    return settings_;
  }

  @java.lang.Override
  public void d(protobuf.lite.CodedOutputStream output) {
    if (((bits & 1) == 1)) {
      output.W(1, settings_);
    }
    for (int i = 0; i < offers.size(); i++) {
      output.U(2, offers.get(i));
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.x(1, settings_);
    }
    for (int i = 0; i < offers.size(); i++) {
      size += protobuf.lite.CodedOutputStream.s(2, offers.get(i));
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new ServerResponse();
    ServerResponse.defaultInstance.q();
  }

  public static volatile protobuf.lite.Parser<ServerResponse> parser;

  public static final ServerResponse defaultInstance;

  public static protobuf.lite.Parser<ServerResponse> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new ServerResponse();
      }
      case 0: {
        return defaultInstance;
      }
      case 3: {
        ((protobuf.lite.AbstractProtobufList) offers).a_4 = false;
        return null;
      }
      case 5: {
        return new Builder();
      }
      case 1: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        ServerResponse other = (ServerResponse) arg2;
        settings_ = visitor.c((bits & 1) == 1, settings_, (other.bits & 1) == 1, other.settings_);
        offers = visitor.i(offers, other.offers);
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
                bits |= 1;
                settings_ = input.w();
                break;
              }
              case 18: {
                if (!((protobuf.lite.AbstractProtobufList) offers).a_4) {
                  offers = protobuf.lite.GeneratedMessageLite.v(offers);
                }
                offers.add(input.o(ads.Offer.parser(), extensionRegistry));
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
          synchronized (ServerResponse.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<ServerResponse>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<ServerResponse, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
