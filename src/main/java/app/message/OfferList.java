package app.message;

public final class OfferList extends h.f.c.m_2<OfferList, OfferList.Builder> implements h.f.c.x {
  /** The shared empty list of repeated int32 fields; it is never made mutable. */
  public static final h.f.c.n EMPTY_INT_LIST = new h.f.c.n();
  /** The shared empty list of repeated float fields; it is never made mutable. */
  public static final h.f.c.l_2 EMPTY_FLOAT_LIST = new h.f.c.l_2();
  static {
    EMPTY_INT_LIST.a_4 = false;
    EMPTY_FLOAT_LIST.a_4 = false;
  }

  // presence bits of the optional fields
  public int bits;
  public h.f.c.o.e_2<String> appIds = (h.f.c.o.e_2<String>) (h.f.c.o.e_2) h.f.c.z.c;
  public h.f.c.o.e_2<String> titles = (h.f.c.o.e_2<String>) (h.f.c.o.e_2) h.f.c.z.c;
  public h.f.c.o.e_2<String> descriptions = (h.f.c.o.e_2<String>) (h.f.c.o.e_2) h.f.c.z.c;
  public h.f.c.o.e_2<String> imageUrls = (h.f.c.o.e_2<String>) (h.f.c.o.e_2) h.f.c.z.c;
  public h.f.c.o.e_2<String> targetUrls = (h.f.c.o.e_2<String>) (h.f.c.o.e_2) h.f.c.z.c;
  public h.f.c.o.e_2<String> tokens = (h.f.c.o.e_2<String>) (h.f.c.o.e_2) h.f.c.z.c;
  public h.f.c.o.e_2<Integer> scores = EMPTY_INT_LIST;
  public boolean trackClicks;
  public String label = "";
  public h.f.c.o.e_2<AppPackage> packages = (h.f.c.o.e_2<AppPackage>) (h.f.c.o.e_2) h.f.c.z.c;
  public h.f.c.o.e_2<String> extras = (h.f.c.o.e_2<String>) (h.f.c.o.e_2) h.f.c.z.c;
  public h.f.c.o.e_2<Float> ratings = EMPTY_FLOAT_LIST;
  public h.f.c.o.e_2<String> captions = (h.f.c.o.e_2<String>) (h.f.c.o.e_2) h.f.c.z.c;
  public h.f.c.o.e_2<String> subtitles = (h.f.c.o.e_2<String>) (h.f.c.o.e_2) h.f.c.z.c;

  @java.lang.Override
  public void d(h.f.c.h_2 output) {
    for (int i = 0; i < appIds.size(); i++) {
      output.W(1, appIds.get(i));
    }
    for (int i = 0; i < titles.size(); i++) {
      output.W(2, titles.get(i));
    }
    for (int i = 0; i < descriptions.size(); i++) {
      output.W(3, descriptions.get(i));
    }
    for (int i = 0; i < imageUrls.size(); i++) {
      output.W(4, imageUrls.get(i));
    }
    for (int i = 0; i < targetUrls.size(); i++) {
      output.W(5, targetUrls.get(i));
    }
    for (int i = 0; i < tokens.size(); i++) {
      output.W(6, tokens.get(i));
    }
    for (int i = 0; i < scores.size(); i++) {
      output.S(7, scores.get(i));
    }
    if (((bits & 1) == 1)) {
      output.J(8, trackClicks);
    }
    if (((bits & 2) == 2)) {
      output.W(9, label);
    }
    for (int i = 0; i < packages.size(); i++) {
      output.U(10, packages.get(i));
    }
    for (int i = 0; i < extras.size(); i++) {
      output.W(11, extras.get(i));
    }
    for (int i = 0; i < ratings.size(); i++) {
      output.writeFloat(12, ratings.get(i));
    }
    for (int i = 0; i < captions.size(); i++) {
      output.W(13, captions.get(i));
    }
    for (int i = 0; i < subtitles.size(); i++) {
      output.W(14, subtitles.get(i));
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < appIds.size(); i++) {
      size += h.f.c.h_2.x(1, appIds.get(i));
    }
    for (int i = 0; i < titles.size(); i++) {
      size += h.f.c.h_2.x(2, titles.get(i));
    }
    for (int i = 0; i < descriptions.size(); i++) {
      size += h.f.c.h_2.x(3, descriptions.get(i));
    }
    for (int i = 0; i < imageUrls.size(); i++) {
      size += h.f.c.h_2.x(4, imageUrls.get(i));
    }
    for (int i = 0; i < targetUrls.size(); i++) {
      size += h.f.c.h_2.x(5, targetUrls.get(i));
    }
    for (int i = 0; i < tokens.size(); i++) {
      size += h.f.c.h_2.x(6, tokens.get(i));
    }
    for (int i = 0; i < scores.size(); i++) {
      size += h.f.c.h_2.n(7, scores.get(i));
    }
    if (((bits & 1) == 1)) {
      size += h.f.c.h_2.b(8, trackClicks);
    }
    if (((bits & 2) == 2)) {
      size += h.f.c.h_2.x(9, label);
    }
    for (int i = 0; i < packages.size(); i++) {
      size += h.f.c.h_2.s(10, packages.get(i));
    }
    for (int i = 0; i < extras.size(); i++) {
      size += h.f.c.h_2.x(11, extras.get(i));
    }
    for (int i = 0; i < ratings.size(); i++) {
      size += h.f.c.h_2.computeFloatSize(12, ratings.get(i));
    }
    for (int i = 0; i < captions.size(); i++) {
      size += h.f.c.h_2.x(13, captions.get(i));
    }
    for (int i = 0; i < subtitles.size(); i++) {
      size += h.f.c.h_2.x(14, subtitles.get(i));
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new OfferList();
    OfferList.defaultInstance.q();
  }

  public static volatile h.f.c.y<OfferList> parser;

  public static final OfferList defaultInstance;

  public static h.f.c.y<OfferList> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(h.f.c.m_2.i_2 method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new OfferList();
      }
      case 0: {
        return defaultInstance;
      }
      case 3: {
        ((h.f.c.c_2) appIds).a_4 = false;
        ((h.f.c.c_2) titles).a_4 = false;
        ((h.f.c.c_2) descriptions).a_4 = false;
        ((h.f.c.c_2) imageUrls).a_4 = false;
        ((h.f.c.c_2) targetUrls).a_4 = false;
        ((h.f.c.c_2) tokens).a_4 = false;
        ((h.f.c.c_2) scores).a_4 = false;
        ((h.f.c.c_2) packages).a_4 = false;
        ((h.f.c.c_2) extras).a_4 = false;
        ((h.f.c.c_2) ratings).a_4 = false;
        ((h.f.c.c_2) captions).a_4 = false;
        ((h.f.c.c_2) subtitles).a_4 = false;
        return null;
      }
      case 5: {
        return new Builder();
      }
      case 1: {
        h.f.c.m_2.j_2 visitor = (h.f.c.m_2.j_2) arg1;
        OfferList other = (OfferList) arg2;
        appIds = visitor.i(appIds, other.appIds);
        titles = visitor.i(titles, other.titles);
        descriptions = visitor.i(descriptions, other.descriptions);
        imageUrls = visitor.i(imageUrls, other.imageUrls);
        targetUrls = visitor.i(targetUrls, other.targetUrls);
        tokens = visitor.i(tokens, other.tokens);
        scores = visitor.i(scores, other.scores);
        trackClicks = visitor.j((bits & 1) == 1, trackClicks, (other.bits & 1) == 1, other.trackClicks);
        label = visitor.c((bits & 2) == 2, label, (other.bits & 2) == 2, other.label);
        packages = visitor.i(packages, other.packages);
        extras = visitor.i(extras, other.extras);
        ratings = visitor.i(ratings, other.ratings);
        captions = visitor.i(captions, other.captions);
        subtitles = visitor.i(subtitles, other.subtitles);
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
                if (!((h.f.c.c_2) appIds).a_4) {
                  appIds = h.f.c.m_2.v(appIds);
                }
                appIds.add(input.w());
                break;
              }
              case 18: {
                if (!((h.f.c.c_2) titles).a_4) {
                  titles = h.f.c.m_2.v(titles);
                }
                titles.add(input.w());
                break;
              }
              case 26: {
                if (!((h.f.c.c_2) descriptions).a_4) {
                  descriptions = h.f.c.m_2.v(descriptions);
                }
                descriptions.add(input.w());
                break;
              }
              case 34: {
                if (!((h.f.c.c_2) imageUrls).a_4) {
                  imageUrls = h.f.c.m_2.v(imageUrls);
                }
                imageUrls.add(input.w());
                break;
              }
              case 42: {
                if (!((h.f.c.c_2) targetUrls).a_4) {
                  targetUrls = h.f.c.m_2.v(targetUrls);
                }
                targetUrls.add(input.w());
                break;
              }
              case 50: {
                if (!((h.f.c.c_2) tokens).a_4) {
                  tokens = h.f.c.m_2.v(tokens);
                }
                tokens.add(input.w());
                break;
              }
              case 56: {
                if (!((h.f.c.c_2) scores).a_4) {
                  scores = h.f.c.m_2.v(scores);
                }
                scores.add(input.t());
                break;
              }
              case 64: {
                bits |= 1;
                trackClicks = input.g();
                break;
              }
              case 74: {
                bits |= 2;
                label = input.w();
                break;
              }
              case 82: {
                if (!((h.f.c.c_2) packages).a_4) {
                  packages = h.f.c.m_2.v(packages);
                }
                packages.add(input.o(AppPackage.parser(), extensionRegistry));
                break;
              }
              case 90: {
                if (!((h.f.c.c_2) extras).a_4) {
                  extras = h.f.c.m_2.v(extras);
                }
                extras.add(input.w());
                break;
              }
              case 101: {
                if (!((h.f.c.c_2) ratings).a_4) {
                  ratings = h.f.c.m_2.v(ratings);
                }
                ratings.add(input.readFloat());
                break;
              }
              case 106: {
                if (!((h.f.c.c_2) captions).a_4) {
                  captions = h.f.c.m_2.v(captions);
                }
                captions.add(input.w());
                break;
              }
              case 114: {
                if (!((h.f.c.c_2) subtitles).a_4) {
                  subtitles = h.f.c.m_2.v(subtitles);
                }
                subtitles.add(input.w());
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
          synchronized (OfferList.class) {
            if (parser == null) {
              parser = new h.f.c.m_2.c_2<OfferList>(defaultInstance);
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

  public static final class Builder extends h.f.c.m_2.b_2<OfferList, Builder> implements h.f.c.x {
    public Builder() {
      super(defaultInstance);
    }
  }
}
