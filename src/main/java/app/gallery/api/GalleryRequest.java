package app.gallery.api;

/**
 * A request to the gallery service: a page of a category or of a search (action "list"), or a
 * report of one entry (action "flag").
 */
public final class GalleryRequest extends protobuf.lite.GeneratedMessageLite<GalleryRequest, GalleryRequest.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits: category 1, query 2, pageToken 4, entryId 8, flagReason 16
  public int bits;
  /**
   * Each string is empty until set. Presence is tracked in bits, not by the value.
   */
  public String category = "";
  public String query = "";
  public String pageToken = "";
  public String entryId = "";
  public int flagReason;

  public static void setCategory(GalleryRequest instance, String value) {
    // Null is refused. An unset field reads as the empty string.
    if (value == null) { throw new NullPointerException(); }
    instance.bits |= 1;
    instance.category = value;
  }

  public static void setQuery(GalleryRequest instance, String value) {
    if (value == null) { throw new NullPointerException(); }
    instance.bits |= 2;
    instance.query = value;
  }

  public static void setPageToken(GalleryRequest instance, String value) {
    if (value == null) { throw new NullPointerException(); }
    instance.bits |= 4;
    instance.pageToken = value;
  }

  public static void setEntryId(GalleryRequest instance, String value) {
    if (value == null) { throw new NullPointerException(); }
    instance.bits |= 8;
    instance.entryId = value;
  }

  public static void setFlagReason(GalleryRequest instance, int value) {
    // Any int is accepted. The bit marks the field as set, so a reason of 0 is still written.
    instance.bits |= 16;
    instance.flagReason = value;
  }

  /**
   * True only after setCategory or a parsed field 1, even when the value is empty.
   */
  public boolean hasCategory() {
    return ((bits & 1) == 1);
  }

  public boolean hasQuery() {
    return ((bits & 2) == 2);
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    // Only fields with their presence bit set are written, so a field set to "" is still sent and
    // an unset one is not.
    if (((bits & 1) == 1)) {
      output.writeString(1, category);
    }
    if (((bits & 2) == 2)) {
      output.writeString(2, query);
    }
    if (((bits & 4) == 4)) {
      output.writeString(3, pageToken);
    }
    if (((bits & 8) == 8)) {
      output.writeString(4, entryId);
    }
    if (((bits & 16) == 16)) {
      output.writeInt32(5, flagReason);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed. The size is computed once and then memoized.
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(1, category);
    }
    if (((bits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(2, query);
    }
    if (((bits & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(3, pageToken);
    }
    if (((bits & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(4, entryId);
    }
    if (((bits & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(5, flagReason);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    defaultInstance = new GalleryRequest();
    // The shared default instance is frozen so it can't be changed.
    GalleryRequest.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<GalleryRequest> parser;

  public static final GalleryRequest defaultInstance;

  public static GalleryRequest parseFrom(byte[] data) throws protobuf.lite.InvalidProtocolBufferException {
    return protobuf.lite.GeneratedMessageLite.parseFrom(defaultInstance, new java.io.ByteArrayInputStream(data));
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GalleryRequest();
      }
      case IS_INITIALIZED: {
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
        GalleryRequest other = (GalleryRequest) arg2;
        // Each field goes through the visitor with both presence flags. For a merge, a field set
        // in other replaces this one's value.
        category = visitor.visitString((bits & 1) == 1, category, (other.bits & 1) == 1, other.category);
        query = visitor.visitString((bits & 2) == 2, query, (other.bits & 2) == 2, other.query);
        pageToken = visitor.visitString((bits & 4) == 4, pageToken, (other.bits & 4) == 4, other.pageToken);
        entryId = visitor.visitString((bits & 8) == 8, entryId, (other.bits & 8) == 8, other.entryId);
        flagReason = visitor.visitInt((bits & 16) == 16, flagReason, (other.bits & 16) == 16, other.flagReason);
        // For a merge, the presence bits that the other message has set are added to this one's.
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
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 marks the end of the input.
              case 0:
              done = true;
              break;
              default: {
                // An unknown field is kept in unknownFields. A false return ends the parse.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2. Tags 18, 26 and
              // 34 are fields 2 to 4 in the same way.
              case 10: {
                bits |= 1;
                // Text that is not valid UTF-8 fails the parse.
                category = input.readStringRequireUtf8();
                break;
              }
              case 18: {
                bits |= 2;
                query = input.readStringRequireUtf8();
                break;
              }
              case 26: {
                bits |= 4;
                pageToken = input.readStringRequireUtf8();
                break;
              }
              case 34: {
                bits |= 8;
                entryId = input.readStringRequireUtf8();
                break;
              }
              // Tag 40 is field 5 with wire type 0 (varint): 5 << 3 | 0.
              case 40: {
                bits |= 16;
                flagReason = input.readInt32();
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Parse errors surface as a RuntimeException around InvalidProtocolBufferException.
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
        // The volatile field and the second check under the class lock make exactly one parser.
        if (parser == null) {
          synchronized (GalleryRequest.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<GalleryRequest>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<GalleryRequest, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
