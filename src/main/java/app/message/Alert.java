package app.message;

public final class Alert extends h.f.c.m_2<Alert, Alert.Builder> implements h.f.c.x {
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
  public void d(h.f.c.h_2 output) {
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
      size += h.f.c.h_2.n(1, id);
    }
    if (((bits & 2) == 2)) {
      size += h.f.c.h_2.x(2, url);
    }
    if (((bits & 4) == 4)) {
      size += h.f.c.h_2.x(3, html);
    }
    if (((bits & 8) == 8)) {
      size += h.f.c.h_2.x(4, text);
    }
    if (((bits & 16) == 16)) {
      size += h.f.c.h_2.n(5, style);
    }
    if (((bits & 32) == 32)) {
      size += h.f.c.h_2.x(6, link);
    }
    if (((bits & 64) == 64)) {
      size += h.f.c.h_2.b(7, recurring);
    }
    if (((bits & 128) == 128)) {
      size += h.f.c.h_2.b(8, dismissForever);
    }
    if (((bits & 256) == 256)) {
      size += h.f.c.h_2.x(9, linkExtras);
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new Alert();
    Alert.defaultInstance.q();
  }

  public static volatile h.f.c.y<Alert> parser;

  public static final Alert defaultInstance;

  public static h.f.c.y<Alert> parser() {
    return defaultInstance.o();
  }

  public static Alert parseFrom(byte[] data) throws h.f.c.p {
    return h.f.c.m_2.w(defaultInstance, new java.io.ByteArrayInputStream(data));
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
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
        h.f.c.m_2.j_2 visitor = (h.f.c.m_2.j_2) arg1;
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
          synchronized (Alert.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<Alert>(defaultInstance);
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

  public static final class Builder extends h.f.c.m_2.b_2<Alert, Builder> implements h.f.c.x {
    public Builder() {
      super(defaultInstance);
    }
  }
}
