package ads;

/**
 * One offer of the ad server's banner answer (ServerResponse.offers): the texts and image the
 * banner shows, the pixel url that tracks it, the offer's app (uri) and the link a click opens,
 * whether the click is tracked for a manual install, and the campaign it belongs to.
 */
public final class Offer extends protobuf.lite.GeneratedMessageLite<Offer, Offer.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields, 1 << (field number - 1)
  public int bits;
  public String title = "";
  public String description = "";
  public String action = "";
  public String imageUrl = "";
  public String pixelUrl = "";
  public String uri = "";
  public String link = "";
  public boolean allowManual;
  public String campaignId = "";
  public int offerSetRecordId;

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    // Only fields whose presence bit is set are written, so a field set on purpose to "" or false
    // still goes out, and an unset one is left out even if its value is not empty. Fields go out
    // in field-number order, matching getSerializedSize.
    if (((bits & 1) == 1)) {
      output.writeString(1, title);
    }
    if (((bits & 2) == 2)) {
      output.writeString(2, description);
    }
    if (((bits & 4) == 4)) {
      output.writeString(3, action);
    }
    if (((bits & 8) == 8)) {
      output.writeString(4, imageUrl);
    }
    if (((bits & 16) == 16)) {
      output.writeString(5, pixelUrl);
    }
    if (((bits & 32) == 32)) {
      output.writeString(6, uri);
    }
    if (((bits & 64) == 64)) {
      output.writeString(7, link);
    }
    if (((bits & 128) == 128)) {
      output.writeBool(8, allowManual);
    }
    if (((bits & 256) == 256)) {
      output.writeString(9, campaignId);
    }
    if (((bits & 512) == 512)) {
      output.writeInt32(10, offerSetRecordId);
    }
    // Unknown fields kept from parsing go out last, so fields this class doesn't know survive a
    // parse and re-write.
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // The size is computed once and cached; -1 means not yet computed. The cache holds only while
    // the fields no longer change after the message is built.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(1, title);
    }
    if (((bits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(2, description);
    }
    if (((bits & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(3, action);
    }
    if (((bits & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(4, imageUrl);
    }
    if (((bits & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(5, pixelUrl);
    }
    if (((bits & 32) == 32)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(6, uri);
    }
    if (((bits & 64) == 64)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(7, link);
    }
    if (((bits & 128) == 128)) {
      size += protobuf.lite.CodedOutputStream.computeBoolSize(8, allowManual);
    }
    if (((bits & 256) == 256)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(9, campaignId);
    }
    if (((bits & 512) == 512)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(10, offerSetRecordId);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    defaultInstance = new Offer();
    // The shared empty instance is frozen, because parsers and builders start from it.
    Offer.defaultInstance.makeImmutable();
  }

  /**
   * Volatile, so the double-checked creation under GET_PARSER publishes a fully built parser to
   * other threads.
   */
  public static volatile protobuf.lite.Parser<Offer> parser;

  public static final Offer defaultInstance;

  public static protobuf.lite.Parser<Offer> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Offer();
      }
      case IS_INITIALIZED: {
        // A non-null answer means initialized; no field of this message is required.
        return defaultInstance;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        Offer other = (Offer) arg2;
        // With the merge visitor, a field set in other replaces this one's. The bits are then
        // united, so merged fields count as present.
        title = visitor.visitString((bits & 1) == 1, title, (other.bits & 1) == 1, other.title);
        description = visitor.visitString((bits & 2) == 2, description, (other.bits & 2) == 2, other.description);
        action = visitor.visitString((bits & 4) == 4, action, (other.bits & 4) == 4, other.action);
        imageUrl = visitor.visitString((bits & 8) == 8, imageUrl, (other.bits & 8) == 8, other.imageUrl);
        pixelUrl = visitor.visitString((bits & 16) == 16, pixelUrl, (other.bits & 16) == 16, other.pixelUrl);
        uri = visitor.visitString((bits & 32) == 32, uri, (other.bits & 32) == 32, other.uri);
        link = visitor.visitString((bits & 64) == 64, link, (other.bits & 64) == 64, other.link);
        allowManual = visitor.visitBoolean((bits & 128) == 128, allowManual, (other.bits & 128) == 128, other.allowManual);
        campaignId = visitor.visitString((bits & 256) == 256, campaignId, (other.bits & 256) == 256, other.campaignId);
        offerSetRecordId = visitor.visitInt((bits & 512) == 512, offerSetRecordId, (other.bits & 512) == 512, other.offerSetRecordId);
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          this.bits |= other.bits;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        protobuf.lite.CodedInputStream input = (protobuf.lite.CodedInputStream) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is (field number << 3) | wire type. For example 10 = 1 << 3 | 2 (a
            // length-delimited string), 64 = 8 << 3 | 0 (a varint bool) and 80 = 10 << 3 | 0. Tag
            // 0 means the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
              done = true;
              break;
              default: {
                // An unknown field is kept for re-writing; a false answer ends the loop.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              case 10: {
                bits |= 1;
                // Text that is not valid UTF-8 makes the read throw, and the parse fails.
                title = input.readStringRequireUtf8();
                break;
              }
              case 18: {
                bits |= 2;
                description = input.readStringRequireUtf8();
                break;
              }
              case 26: {
                bits |= 4;
                action = input.readStringRequireUtf8();
                break;
              }
              case 34: {
                bits |= 8;
                imageUrl = input.readStringRequireUtf8();
                break;
              }
              case 42: {
                bits |= 16;
                pixelUrl = input.readStringRequireUtf8();
                break;
              }
              case 50: {
                bits |= 32;
                uri = input.readStringRequireUtf8();
                break;
              }
              case 58: {
                bits |= 64;
                link = input.readStringRequireUtf8();
                break;
              }
              case 64: {
                bits |= 128;
                allowManual = input.readBool();
                break;
              }
              case 74: {
                bits |= 256;
                campaignId = input.readStringRequireUtf8();
                break;
              }
              case 80: {
                bits |= 512;
                offerSetRecordId = input.readInt32();
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Every parse failure leaves as a RuntimeException around an
            // InvalidProtocolBufferException. A plain IOException is wrapped into one first, so
            // callers see a single kind of cause.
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
        // Double-checked: only the first caller takes the lock, and later calls read the volatile
        // field.
        if (parser == null) {
          synchronized (Offer.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<Offer>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<Offer, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
