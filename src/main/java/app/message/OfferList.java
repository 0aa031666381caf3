package app.message;

public final class OfferList extends protobuf.lite.GeneratedMessageLite<OfferList, OfferList.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  /** The shared empty list of repeated int32 fields; it is never made mutable. */
  public static final protobuf.lite.IntArrayList EMPTY_INT_LIST = new protobuf.lite.IntArrayList();
  /** The shared empty list of repeated float fields; it is never made mutable. */
  public static final protobuf.lite.FloatArrayList EMPTY_FLOAT_LIST = new protobuf.lite.FloatArrayList();
  static {
    EMPTY_INT_LIST.a_4 = false;
    EMPTY_FLOAT_LIST.a_4 = false;
  }

  // presence bits of the optional fields
  public int bits;
  public protobuf.lite.Internal.ProtobufList<String> appIds = (protobuf.lite.Internal.ProtobufList<String>) (protobuf.lite.Internal.ProtobufList) protobuf.lite.ProtobufArrayList.c;
  public protobuf.lite.Internal.ProtobufList<String> titles = (protobuf.lite.Internal.ProtobufList<String>) (protobuf.lite.Internal.ProtobufList) protobuf.lite.ProtobufArrayList.c;
  public protobuf.lite.Internal.ProtobufList<String> descriptions = (protobuf.lite.Internal.ProtobufList<String>) (protobuf.lite.Internal.ProtobufList) protobuf.lite.ProtobufArrayList.c;
  public protobuf.lite.Internal.ProtobufList<String> imageUrls = (protobuf.lite.Internal.ProtobufList<String>) (protobuf.lite.Internal.ProtobufList) protobuf.lite.ProtobufArrayList.c;
  public protobuf.lite.Internal.ProtobufList<String> targetUrls = (protobuf.lite.Internal.ProtobufList<String>) (protobuf.lite.Internal.ProtobufList) protobuf.lite.ProtobufArrayList.c;
  public protobuf.lite.Internal.ProtobufList<String> tokens = (protobuf.lite.Internal.ProtobufList<String>) (protobuf.lite.Internal.ProtobufList) protobuf.lite.ProtobufArrayList.c;
  public protobuf.lite.Internal.ProtobufList<Integer> scores = EMPTY_INT_LIST;
  public boolean trackClicks;
  public String label = "";
  public protobuf.lite.Internal.ProtobufList<AppPackage> packages = (protobuf.lite.Internal.ProtobufList<AppPackage>) (protobuf.lite.Internal.ProtobufList) protobuf.lite.ProtobufArrayList.c;
  public protobuf.lite.Internal.ProtobufList<String> extras = (protobuf.lite.Internal.ProtobufList<String>) (protobuf.lite.Internal.ProtobufList) protobuf.lite.ProtobufArrayList.c;
  public protobuf.lite.Internal.ProtobufList<Float> ratings = EMPTY_FLOAT_LIST;
  public protobuf.lite.Internal.ProtobufList<String> captions = (protobuf.lite.Internal.ProtobufList<String>) (protobuf.lite.Internal.ProtobufList) protobuf.lite.ProtobufArrayList.c;
  public protobuf.lite.Internal.ProtobufList<String> subtitles = (protobuf.lite.Internal.ProtobufList<String>) (protobuf.lite.Internal.ProtobufList) protobuf.lite.ProtobufArrayList.c;

  @java.lang.Override
  public void d(protobuf.lite.CodedOutputStream output) {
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
      size += protobuf.lite.CodedOutputStream.x(1, appIds.get(i));
    }
    for (int i = 0; i < titles.size(); i++) {
      size += protobuf.lite.CodedOutputStream.x(2, titles.get(i));
    }
    for (int i = 0; i < descriptions.size(); i++) {
      size += protobuf.lite.CodedOutputStream.x(3, descriptions.get(i));
    }
    for (int i = 0; i < imageUrls.size(); i++) {
      size += protobuf.lite.CodedOutputStream.x(4, imageUrls.get(i));
    }
    for (int i = 0; i < targetUrls.size(); i++) {
      size += protobuf.lite.CodedOutputStream.x(5, targetUrls.get(i));
    }
    for (int i = 0; i < tokens.size(); i++) {
      size += protobuf.lite.CodedOutputStream.x(6, tokens.get(i));
    }
    for (int i = 0; i < scores.size(); i++) {
      size += protobuf.lite.CodedOutputStream.n(7, scores.get(i));
    }
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.b(8, trackClicks);
    }
    if (((bits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.x(9, label);
    }
    for (int i = 0; i < packages.size(); i++) {
      size += protobuf.lite.CodedOutputStream.s(10, packages.get(i));
    }
    for (int i = 0; i < extras.size(); i++) {
      size += protobuf.lite.CodedOutputStream.x(11, extras.get(i));
    }
    for (int i = 0; i < ratings.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeFloatSize(12, ratings.get(i));
    }
    for (int i = 0; i < captions.size(); i++) {
      size += protobuf.lite.CodedOutputStream.x(13, captions.get(i));
    }
    for (int i = 0; i < subtitles.size(); i++) {
      size += protobuf.lite.CodedOutputStream.x(14, subtitles.get(i));
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new OfferList();
    OfferList.defaultInstance.q();
  }

  public static volatile protobuf.lite.Parser<OfferList> parser;

  public static final OfferList defaultInstance;

  public static protobuf.lite.Parser<OfferList> parser() {
    return defaultInstance.o();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 4: {
        return new OfferList();
      }
      case 0: {
        return defaultInstance;
      }
      case 3: {
        ((protobuf.lite.AbstractProtobufList) appIds).a_4 = false;
        ((protobuf.lite.AbstractProtobufList) titles).a_4 = false;
        ((protobuf.lite.AbstractProtobufList) descriptions).a_4 = false;
        ((protobuf.lite.AbstractProtobufList) imageUrls).a_4 = false;
        ((protobuf.lite.AbstractProtobufList) targetUrls).a_4 = false;
        ((protobuf.lite.AbstractProtobufList) tokens).a_4 = false;
        ((protobuf.lite.AbstractProtobufList) scores).a_4 = false;
        ((protobuf.lite.AbstractProtobufList) packages).a_4 = false;
        ((protobuf.lite.AbstractProtobufList) extras).a_4 = false;
        ((protobuf.lite.AbstractProtobufList) ratings).a_4 = false;
        ((protobuf.lite.AbstractProtobufList) captions).a_4 = false;
        ((protobuf.lite.AbstractProtobufList) subtitles).a_4 = false;
        return null;
      }
      case 5: {
        return new Builder();
      }
      case 1: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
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
                if (!((protobuf.lite.AbstractProtobufList) appIds).a_4) {
                  appIds = protobuf.lite.GeneratedMessageLite.v(appIds);
                }
                appIds.add(input.w());
                break;
              }
              case 18: {
                if (!((protobuf.lite.AbstractProtobufList) titles).a_4) {
                  titles = protobuf.lite.GeneratedMessageLite.v(titles);
                }
                titles.add(input.w());
                break;
              }
              case 26: {
                if (!((protobuf.lite.AbstractProtobufList) descriptions).a_4) {
                  descriptions = protobuf.lite.GeneratedMessageLite.v(descriptions);
                }
                descriptions.add(input.w());
                break;
              }
              case 34: {
                if (!((protobuf.lite.AbstractProtobufList) imageUrls).a_4) {
                  imageUrls = protobuf.lite.GeneratedMessageLite.v(imageUrls);
                }
                imageUrls.add(input.w());
                break;
              }
              case 42: {
                if (!((protobuf.lite.AbstractProtobufList) targetUrls).a_4) {
                  targetUrls = protobuf.lite.GeneratedMessageLite.v(targetUrls);
                }
                targetUrls.add(input.w());
                break;
              }
              case 50: {
                if (!((protobuf.lite.AbstractProtobufList) tokens).a_4) {
                  tokens = protobuf.lite.GeneratedMessageLite.v(tokens);
                }
                tokens.add(input.w());
                break;
              }
              case 56: {
                if (!((protobuf.lite.AbstractProtobufList) scores).a_4) {
                  scores = protobuf.lite.GeneratedMessageLite.v(scores);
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
                if (!((protobuf.lite.AbstractProtobufList) packages).a_4) {
                  packages = protobuf.lite.GeneratedMessageLite.v(packages);
                }
                packages.add(input.o(AppPackage.parser(), extensionRegistry));
                break;
              }
              case 90: {
                if (!((protobuf.lite.AbstractProtobufList) extras).a_4) {
                  extras = protobuf.lite.GeneratedMessageLite.v(extras);
                }
                extras.add(input.w());
                break;
              }
              case 101: {
                if (!((protobuf.lite.AbstractProtobufList) ratings).a_4) {
                  ratings = protobuf.lite.GeneratedMessageLite.v(ratings);
                }
                ratings.add(input.readFloat());
                break;
              }
              case 106: {
                if (!((protobuf.lite.AbstractProtobufList) captions).a_4) {
                  captions = protobuf.lite.GeneratedMessageLite.v(captions);
                }
                captions.add(input.w());
                break;
              }
              case 114: {
                if (!((protobuf.lite.AbstractProtobufList) subtitles).a_4) {
                  subtitles = protobuf.lite.GeneratedMessageLite.v(subtitles);
                }
                subtitles.add(input.w());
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
          synchronized (OfferList.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<OfferList>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<OfferList, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
