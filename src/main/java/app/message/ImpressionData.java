package app.message;

public final class ImpressionData extends h.f.c.m_2<ImpressionData, ImpressionData.Builder> implements h.f.c.x {
  // presence bits of the optional fields
  public int bits;
  public String label = "";
  public h.f.c.o.e_2<String> package_ = (h.f.c.o.e_2<String>) (h.f.c.o.e_2) h.f.c.z.c;
  public h.f.c.o.e_2<String> offerUrls = (h.f.c.o.e_2<String>) (h.f.c.o.e_2) h.f.c.z.c;

  public int getPackageCount() {
    return package_.size();
  }

  public String getPackage(int index) {
    return package_.get(index);
  }

  @java.lang.Override
  public void d(h.f.c.h_2 output) {
    if (((bits & 1) == 1)) {
      output.W(1, label);
    }
    for (int i = 0; i < package_.size(); i++) {
      output.W(2, package_.get(i));
    }
    for (int i = 0; i < offerUrls.size(); i++) {
      output.W(3, offerUrls.get(i));
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += h.f.c.h_2.x(1, label);
    }
    for (int i = 0; i < package_.size(); i++) {
      size += h.f.c.h_2.x(2, package_.get(i));
    }
    for (int i = 0; i < offerUrls.size(); i++) {
      size += h.f.c.h_2.x(3, offerUrls.get(i));
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new ImpressionData();
    ImpressionData.defaultInstance.q();
  }

  public static volatile h.f.c.y<ImpressionData> parser;

  public static final ImpressionData defaultInstance;

  public static h.f.c.y<ImpressionData> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new ImpressionData();
      }
      case 0: {
        return defaultInstance;
      }
      case 3: {
        ((h.f.c.c_2) package_).a_4 = false;
        ((h.f.c.c_2) offerUrls).a_4 = false;
        return null;
      }
      case 5: {
        return new Builder();
      }
      case 1: {
        h.f.c.m_2.j_2 visitor = (h.f.c.m_2.j_2) arg1;
        ImpressionData other = (ImpressionData) arg2;
        label = visitor.c((bits & 1) == 1, label, (other.bits & 1) == 1, other.label);
        package_ = visitor.i(package_, other.package_);
        offerUrls = visitor.i(offerUrls, other.offerUrls);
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
              case 10: {
                bits |= 1;
                label = input.w();
                break;
              }
              case 18: {
                if (!((h.f.c.c_2) package_).a_4) {
                  package_ = h.f.c.m_2.v(package_);
                }
                package_.add(input.w());
                break;
              }
              case 26: {
                if (!((h.f.c.c_2) offerUrls).a_4) {
                  offerUrls = h.f.c.m_2.v(offerUrls);
                }
                offerUrls.add(input.w());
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
          synchronized (ImpressionData.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<ImpressionData>(defaultInstance);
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

  public static final class Builder extends h.f.c.m_2.b_2<ImpressionData, Builder> implements h.f.c.x {
    public Builder() {
      super(defaultInstance);
    }
  }
}
