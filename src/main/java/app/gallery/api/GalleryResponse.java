package app.gallery.api;

import app.gallery.model.GalleryEntryProto;

/**
 * The gallery service's answer to a "list" request: one page of entries and the token of the next
 * page, which is absent on the last page.
 */
public final class GalleryResponse extends protobuf.lite.GeneratedMessageLite<GalleryResponse, GalleryResponse.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits: nextPageToken 1
  public int bits;
  /**
   * Starts as the shared empty list; the first add swaps in a mutable copy, so the empty list is
   * never written to.
   */
  public protobuf.lite.Internal.ProtobufList<GalleryEntryProto> entries = emptyProtobufList();
  public String nextPageToken = "";

  /**
   * Rejects null. A frozen list (from MAKE_IMMUTABLE) is copied before the add, so the default
   * instance's list stays unchanged.
   */
  public static void addEntry(GalleryResponse instance, GalleryEntryProto value) {
    if (value == null) { throw new NullPointerException(); }
    if (!((protobuf.lite.AbstractProtobufList) instance.entries).isMutable) {
      instance.entries = protobuf.lite.GeneratedMessageLite.mutableCopy(instance.entries);
    }
    instance.entries.add(value);
  }

  /**
   * Sets the presence bit even for "", so hasNextPageToken then returns true with an empty token.
   */
  public static void setNextPageToken(GalleryResponse instance, String value) {
    if (value == null) { throw new NullPointerException(); }
    instance.bits |= 1;
    instance.nextPageToken = value;
  }

  public boolean hasNextPageToken() {
    return ((bits & 1) == 1);
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    // Each entry goes out as its own field 1, in list order; an empty list writes nothing.
    for (int i = 0; i < entries.size(); i++) {
      output.writeMessage(1, entries.get(i));
    }
    // Presence is decided by the bit, not the string, so an unset token is left out and the
    // receiver sees no next page.
    if (((bits & 1) == 1)) {
      output.writeString(2, nextPageToken);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed. A cached value is returned as is, so each term here
    // must match a write in writeTo.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < entries.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(1, entries.get(i));
    }
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(2, nextPageToken);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    // The frozen default instance is the prototype for newBuilder, the parser and parseFrom.
    defaultInstance = new GalleryResponse();
    GalleryResponse.defaultInstance.makeImmutable();
  }

  /**
   * Created lazily in GET_PARSER; volatile lets the double-checked lock hand a fully built parser
   * to other threads.
   */
  public static volatile protobuf.lite.Parser<GalleryResponse> parser;

  public static final GalleryResponse defaultInstance;

  public static GalleryResponse parseFrom(byte[] data) throws protobuf.lite.InvalidProtocolBufferException {
    return protobuf.lite.GeneratedMessageLite.parseFrom(defaultInstance, new java.io.ByteArrayInputStream(data));
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GalleryResponse();
      }
      case IS_INITIALIZED: {
        return defaultInstance;
      }
      // Freezes the entry list so a later addEntry copies it instead of changing a shared
      // instance.
      case MAKE_IMMUTABLE: {
        ((protobuf.lite.AbstractProtobufList) entries).isMutable = false;
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        GalleryResponse other = (GalleryResponse) arg2;
        entries = visitor.visitList(entries, other.entries);
        nextPageToken = visitor.visitString((bits & 1) == 1, nextPageToken, (other.bits & 1) == 1, other.nextPageToken);
        // Presence bits are ORed only when merging; other visitors keep this instance's bits.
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
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 means the end of the input.
              case 0:
              done = true;
              break;
              // Unknown tags are kept in unknownFields and written back out; a false return ends
              // parsing.
              default: {
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); every occurrence appends one
              // entry.
              case 10: {
                if (!((protobuf.lite.AbstractProtobufList) entries).isMutable) {
                  entries = protobuf.lite.GeneratedMessageLite.mutableCopy(entries);
                }
                entries.add(input.readMessage(GalleryEntryProto.parser(), extensionRegistry));
                break;
              }
              // Tag 18 is field 2 with wire type 2 (2 << 3 | 2); invalid UTF-8 fails, and a
              // repeated token replaces the earlier one.
              case 18: {
                bits |= 1;
                nextPageToken = input.readStringRequireUtf8();
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Parse failures leave this method as a RuntimeException that wraps an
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
        if (parser == null) {
          synchronized (GalleryResponse.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<GalleryResponse>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<GalleryResponse, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
