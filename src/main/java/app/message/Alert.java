package app.message;

public final class Alert extends protobuf.lite.GeneratedMessageLite<Alert, Alert.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bits;
  public int id;
  public String url = "";
  public String html = "";
  public String text = "";
  public int style;
  public String link = "";
  public boolean recurring;
  public boolean dismissForever;
  public String linkExtras = "";

  public boolean hasUrl() {
    return ((bits & 2) == 2);
  }

  public boolean hasHtml() {
    return ((bits & 4) == 4);
  }

  public boolean hasLink() {
    return ((bits & 32) == 32);
  }

  public String getLinkExtras() {
    return linkExtras;
  }

  public boolean isRecurring() {
    return recurring;
  }

  @java.lang.Override
  public void d(protobuf.lite.CodedOutputStream output) {
    if (((bits & 1) == 1)) {
      output.S(1, id);
    }
    if (((bits & 2) == 2)) {
      output.W(2, url);
    }
    if (((bits & 4) == 4)) {
      output.W(3, html);
    }
    if (((bits & 8) == 8)) {
      output.W(4, text);
    }
    if (((bits & 16) == 16)) {
      output.S(5, style);
    }
    if (((bits & 32) == 32)) {
      output.W(6, link);
    }
    if (((bits & 64) == 64)) {
      output.J(7, recurring);
    }
    if (((bits & 128) == 128)) {
      output.J(8, dismissForever);
    }
    if (((bits & 256) == 256)) {
      output.W(9, linkExtras);
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.n(1, id);
    }
    if (((bits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.x(2, url);
    }
    if (((bits & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.x(3, html);
    }
    if (((bits & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.x(4, text);
    }
    if (((bits & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.n(5, style);
    }
    if (((bits & 32) == 32)) {
      size += protobuf.lite.CodedOutputStream.x(6, link);
    }
    if (((bits & 64) == 64)) {
      size += protobuf.lite.CodedOutputStream.b(7, recurring);
    }
    if (((bits & 128) == 128)) {
      size += protobuf.lite.CodedOutputStream.b(8, dismissForever);
    }
    if (((bits & 256) == 256)) {
      size += protobuf.lite.CodedOutputStream.x(9, linkExtras);
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new Alert();
    Alert.defaultInstance.q();
  }

  public static volatile protobuf.lite.Parser<Alert> parser;

  public static final Alert defaultInstance;

  public static protobuf.lite.Parser<Alert> parser() {
    return defaultInstance.o();
  }

  public static Alert parseFrom(byte[] data) throws protobuf.lite.InvalidProtocolBufferException {
    return protobuf.lite.GeneratedMessageLite.w(defaultInstance, new java.io.ByteArrayInputStream(data));
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new Alert();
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
        Alert other = (Alert) arg2;
        id = visitor.p((bits & 1) == 1, id, (other.bits & 1) == 1, other.id);
        url = visitor.c((bits & 2) == 2, url, (other.bits & 2) == 2, other.url);
        html = visitor.c((bits & 4) == 4, html, (other.bits & 4) == 4, other.html);
        text = visitor.c((bits & 8) == 8, text, (other.bits & 8) == 8, other.text);
        style = visitor.p((bits & 16) == 16, style, (other.bits & 16) == 16, other.style);
        link = visitor.c((bits & 32) == 32, link, (other.bits & 32) == 32, other.link);
        recurring = visitor.j((bits & 64) == 64, recurring, (other.bits & 64) == 64, other.recurring);
        dismissForever = visitor.j((bits & 128) == 128, dismissForever, (other.bits & 128) == 128, other.dismissForever);
        linkExtras = visitor.c((bits & 256) == 256, linkExtras, (other.bits & 256) == 256, other.linkExtras);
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
                id = input.t();
                break;
              }
              case 18: {
                bits |= 2;
                url = input.w();
                break;
              }
              case 26: {
                bits |= 4;
                html = input.w();
                break;
              }
              case 34: {
                bits |= 8;
                text = input.w();
                break;
              }
              case 40: {
                bits |= 16;
                style = input.t();
                break;
              }
              case 50: {
                bits |= 32;
                link = input.w();
                break;
              }
              case 56: {
                bits |= 64;
                recurring = input.g();
                break;
              }
              case 64: {
                bits |= 128;
                dismissForever = input.g();
                break;
              }
              case 74: {
                bits |= 256;
                linkExtras = input.w();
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
          synchronized (Alert.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<Alert>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<Alert, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
