package app.message;

public final class OfferList extends protobuf.lite.GeneratedMessageLite<OfferList, OfferList.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  /** The shared empty list of repeated int32 fields; it is never made mutable. */
  public static final protobuf.lite.IntArrayList EMPTY_INT_LIST = new protobuf.lite.IntArrayList();
  /** The shared empty list of repeated float fields; it is never made mutable. */
  public static final protobuf.lite.FloatArrayList EMPTY_FLOAT_LIST = new protobuf.lite.FloatArrayList();
  static {
    // Every message starts out pointing at these lists. Freezing them means parsing copies a list
    // before adding and never writes into the shared one.
    EMPTY_INT_LIST.isMutable = false;
    EMPTY_FLOAT_LIST.isMutable = false;
  }

  // presence bits of the optional fields
  public int bits;
  public protobuf.lite.Internal.ProtobufList<String> appIds = emptyProtobufList();
  public protobuf.lite.Internal.ProtobufList<String> titles = emptyProtobufList();
  public protobuf.lite.Internal.ProtobufList<String> descriptions = emptyProtobufList();
  public protobuf.lite.Internal.ProtobufList<String> imageUrls = emptyProtobufList();
  public protobuf.lite.Internal.ProtobufList<String> targetUrls = emptyProtobufList();
  public protobuf.lite.Internal.ProtobufList<String> tokens = emptyProtobufList();
  /**
   * Starts as the shared frozen list. MERGE_FROM_STREAM copies it before the first add.
   */
  public protobuf.lite.Internal.ProtobufList<Integer> scores = EMPTY_INT_LIST;
  public boolean trackClicks;
  public String label = "";
  public protobuf.lite.Internal.ProtobufList<AppPackage> packages = emptyProtobufList();
  public protobuf.lite.Internal.ProtobufList<String> extras = emptyProtobufList();
  public protobuf.lite.Internal.ProtobufList<Float> ratings = EMPTY_FLOAT_LIST;
  public protobuf.lite.Internal.ProtobufList<String> captions = emptyProtobufList();
  public protobuf.lite.Internal.ProtobufList<String> subtitles = emptyProtobufList();

  /**
   * Fields are written in ascending number order, each repeated element under its own tag.
   * getSerializedSize must stay in step with this method.
   */
  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    for (int i = 0; i < appIds.size(); i++) {
      output.writeString(1, appIds.get(i));
    }
    for (int i = 0; i < titles.size(); i++) {
      output.writeString(2, titles.get(i));
    }
    for (int i = 0; i < descriptions.size(); i++) {
      output.writeString(3, descriptions.get(i));
    }
    for (int i = 0; i < imageUrls.size(); i++) {
      output.writeString(4, imageUrls.get(i));
    }
    for (int i = 0; i < targetUrls.size(); i++) {
      output.writeString(5, targetUrls.get(i));
    }
    for (int i = 0; i < tokens.size(); i++) {
      output.writeString(6, tokens.get(i));
    }
    // Each score is written as its own tag plus a varint. A negative value takes ten bytes.
    for (int i = 0; i < scores.size(); i++) {
      output.writeInt32(7, scores.get(i));
    }
    // Bit 1 guards trackClicks and bit 2 guards label. False or an empty string is still written
    // when its bit is set.
    if (((bits & 1) == 1)) {
      output.writeBool(8, trackClicks);
    }
    if (((bits & 2) == 2)) {
      output.writeString(9, label);
    }
    // Each package is written as a length-delimited nested message.
    for (int i = 0; i < packages.size(); i++) {
      output.writeMessage(10, packages.get(i));
    }
    for (int i = 0; i < extras.size(); i++) {
      output.writeString(11, extras.get(i));
    }
    for (int i = 0; i < ratings.size(); i++) {
      output.writeFloat(12, ratings.get(i));
    }
    for (int i = 0; i < captions.size(); i++) {
      output.writeString(13, captions.get(i));
    }
    for (int i = 0; i < subtitles.size(); i++) {
      output.writeString(14, subtitles.get(i));
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not yet computed. The cached total is returned on later calls, so it is only
    // correct while no field changes after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Each term must match a write in writeTo. For example, one rating adds 5 bytes (1 tag byte
    // plus 4), trackClicks adds 2, and a score of -1 adds 11.
    size = 0;
    for (int i = 0; i < appIds.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(1, appIds.get(i));
    }
    for (int i = 0; i < titles.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(2, titles.get(i));
    }
    for (int i = 0; i < descriptions.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(3, descriptions.get(i));
    }
    for (int i = 0; i < imageUrls.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(4, imageUrls.get(i));
    }
    for (int i = 0; i < targetUrls.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(5, targetUrls.get(i));
    }
    for (int i = 0; i < tokens.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(6, tokens.get(i));
    }
    for (int i = 0; i < scores.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(7, scores.get(i));
    }
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeBoolSize(8, trackClicks);
    }
    if (((bits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(9, label);
    }
    for (int i = 0; i < packages.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(10, packages.get(i));
    }
    for (int i = 0; i < extras.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(11, extras.get(i));
    }
    for (int i = 0; i < ratings.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeFloatSize(12, ratings.get(i));
    }
    for (int i = 0; i < captions.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(13, captions.get(i));
    }
    for (int i = 0; i < subtitles.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(14, subtitles.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    // The default instance is frozen when the class loads, so builders and parsers can share it.
    defaultInstance = new OfferList();
    OfferList.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<OfferList> parser;

  public static final OfferList defaultInstance;

  public static protobuf.lite.Parser<OfferList> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OfferList();
      }
      case IS_INITIALIZED: {
        return defaultInstance;
      }
      case MAKE_IMMUTABLE: {
        ((protobuf.lite.AbstractProtobufList) appIds).isMutable = false;
        ((protobuf.lite.AbstractProtobufList) titles).isMutable = false;
        ((protobuf.lite.AbstractProtobufList) descriptions).isMutable = false;
        ((protobuf.lite.AbstractProtobufList) imageUrls).isMutable = false;
        ((protobuf.lite.AbstractProtobufList) targetUrls).isMutable = false;
        ((protobuf.lite.AbstractProtobufList) tokens).isMutable = false;
        ((protobuf.lite.AbstractProtobufList) scores).isMutable = false;
        ((protobuf.lite.AbstractProtobufList) packages).isMutable = false;
        ((protobuf.lite.AbstractProtobufList) extras).isMutable = false;
        ((protobuf.lite.AbstractProtobufList) ratings).isMutable = false;
        ((protobuf.lite.AbstractProtobufList) captions).isMutable = false;
        ((protobuf.lite.AbstractProtobufList) subtitles).isMutable = false;
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        OfferList other = (OfferList) arg2;
        appIds = visitor.visitList(appIds, other.appIds);
        titles = visitor.visitList(titles, other.titles);
        descriptions = visitor.visitList(descriptions, other.descriptions);
        imageUrls = visitor.visitList(imageUrls, other.imageUrls);
        targetUrls = visitor.visitList(targetUrls, other.targetUrls);
        tokens = visitor.visitList(tokens, other.tokens);
        scores = visitor.visitList(scores, other.scores);
        // Scalar fields pass both presence bits, so a merge takes the other value only when the
        // other message has it set.
        trackClicks = visitor.visitBoolean((bits & 1) == 1, trackClicks, (other.bits & 1) == 1, other.trackClicks);
        label = visitor.visitString((bits & 2) == 2, label, (other.bits & 2) == 2, other.label);
        packages = visitor.visitList(packages, other.packages);
        extras = visitor.visitList(extras, other.extras);
        ratings = visitor.visitList(ratings, other.ratings);
        captions = visitor.visitList(captions, other.captions);
        subtitles = visitor.visitList(subtitles, other.subtitles);
        // Only a merge ORs in the other message's presence bits; other visitors leave bits
        // unchanged.
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          this.bits |= other.bits;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        protobuf.lite.CodedInputStream input = (protobuf.lite.CodedInputStream) arg1;
        protobuf.lite.ExtensionRegistryLite extensionRegistry = (protobuf.lite.ExtensionRegistryLite) arg2;
        boolean done = false;
        while (!done) {
          try {
            // Tags here are (field << 3) | wire type. 56 and 64 are fields 7 and 8 as varints. 74,
            // 82 and 114 are fields 9, 10 and 14, length-delimited. 101 is field 12 with wire type
            // 5 (32-bit).
            int tag = input.readTag();
            switch (tag) {
              case 0:
              done = true;
              break;
              default: {
                // Unmatched tags are kept in unknownFields, and writeTo emits them again. A false
                // return ends parsing.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // A frozen or shared list is replaced by a mutable copy before adding. The same
                // rule holds for every repeated field below.
                if (!((protobuf.lite.AbstractProtobufList) appIds).isMutable) {
                  appIds = protobuf.lite.GeneratedMessageLite.mutableCopy(appIds);
                }
                appIds.add(input.readStringRequireUtf8());
                break;
              }
              case 18: {
                if (!((protobuf.lite.AbstractProtobufList) titles).isMutable) {
                  titles = protobuf.lite.GeneratedMessageLite.mutableCopy(titles);
                }
                titles.add(input.readStringRequireUtf8());
                break;
              }
              case 26: {
                if (!((protobuf.lite.AbstractProtobufList) descriptions).isMutable) {
                  descriptions = protobuf.lite.GeneratedMessageLite.mutableCopy(descriptions);
                }
                descriptions.add(input.readStringRequireUtf8());
                break;
              }
              case 34: {
                if (!((protobuf.lite.AbstractProtobufList) imageUrls).isMutable) {
                  imageUrls = protobuf.lite.GeneratedMessageLite.mutableCopy(imageUrls);
                }
                imageUrls.add(input.readStringRequireUtf8());
                break;
              }
              case 42: {
                if (!((protobuf.lite.AbstractProtobufList) targetUrls).isMutable) {
                  targetUrls = protobuf.lite.GeneratedMessageLite.mutableCopy(targetUrls);
                }
                targetUrls.add(input.readStringRequireUtf8());
                break;
              }
              case 50: {
                if (!((protobuf.lite.AbstractProtobufList) tokens).isMutable) {
                  tokens = protobuf.lite.GeneratedMessageLite.mutableCopy(tokens);
                }
                tokens.add(input.readStringRequireUtf8());
                break;
              }
              case 56: {
                if (!((protobuf.lite.AbstractProtobufList) scores).isMutable) {
                  scores = protobuf.lite.GeneratedMessageLite.mutableCopy(scores);
                }
                // Each int32 arrives under its own tag 56 as a varint.
                scores.add(input.readInt32());
                break;
              }
              case 64: {
                bits |= 1;
                trackClicks = input.readBool();
                break;
              }
              case 74: {
                bits |= 2;
                label = input.readStringRequireUtf8();
                break;
              }
              case 82: {
                if (!((protobuf.lite.AbstractProtobufList) packages).isMutable) {
                  packages = protobuf.lite.GeneratedMessageLite.mutableCopy(packages);
                }
                // The nested message is parsed with AppPackage's parser and the same extension
                // registry.
                packages.add(input.readMessage(AppPackage.parser(), extensionRegistry));
                break;
              }
              case 90: {
                if (!((protobuf.lite.AbstractProtobufList) extras).isMutable) {
                  extras = protobuf.lite.GeneratedMessageLite.mutableCopy(extras);
                }
                extras.add(input.readStringRequireUtf8());
                break;
              }
              // 101 = (12 << 3) | 5. The float arrives as four fixed bytes.
              case 101: {
                if (!((protobuf.lite.AbstractProtobufList) ratings).isMutable) {
                  ratings = protobuf.lite.GeneratedMessageLite.mutableCopy(ratings);
                }
                ratings.add(input.readFloat());
                break;
              }
              case 106: {
                if (!((protobuf.lite.AbstractProtobufList) captions).isMutable) {
                  captions = protobuf.lite.GeneratedMessageLite.mutableCopy(captions);
                }
                captions.add(input.readStringRequireUtf8());
                break;
              }
              case 114: {
                if (!((protobuf.lite.AbstractProtobufList) subtitles).isMutable) {
                  subtitles = protobuf.lite.GeneratedMessageLite.mutableCopy(subtitles);
                }
                subtitles.add(input.readStringRequireUtf8());
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Parse failures leave this method as unchecked exceptions that wrap
            // InvalidProtocolBufferException.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(new protobuf.lite.InvalidProtocolBufferException(e.getMessage()));
          }
        }
        return defaultInstance;
      }
      case GET_DEFAULT_INSTANCE: {
        return defaultInstance;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile field builds the parser at most once per class.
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
    return defaultInstance.toBuilder();
  }

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<OfferList, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
