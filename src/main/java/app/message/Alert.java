package app.message;

/**
 * A message of nine optional fields numbered 1 to 9. Bit (1 << (n - 1)) of bits marks field n as
 * present, so id, field 1, is bit 1 and linkExtras, field 9, is bit 256. Only fields whose bit is
 * set are written.
 */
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

  /**
   * Presence comes from the bit, not the value: a url parsed as the empty string still reports
   * true.
   */
  public boolean hasUrl() {
    return ((bits & 2) == 2);
  }

  public boolean hasHtml() {
    return ((bits & 4) == 4);
  }

  public boolean hasLink() {
    return ((bits & 32) == 32);
  }

  /**
   * Returns "" when field 9 was never set. Test bit 256 to tell that apart from a value that
   * really is empty.
   */
  public String getLinkExtras() {
    return linkExtras;
  }

  public boolean isRecurring() {
    return recurring;
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    if (((bits & 1) == 1)) {
      output.writeInt32(1, id);
    }
    if (((bits & 2) == 2)) {
      output.writeString(2, url);
    }
    if (((bits & 4) == 4)) {
      output.writeString(3, html);
    }
    if (((bits & 8) == 8)) {
      output.writeString(4, text);
    }
    if (((bits & 16) == 16)) {
      output.writeInt32(5, style);
    }
    if (((bits & 32) == 32)) {
      output.writeString(6, link);
    }
    if (((bits & 64) == 64)) {
      output.writeBool(7, recurring);
    }
    if (((bits & 128) == 128)) {
      output.writeBool(8, dismissForever);
    }
    if (((bits & 256) == 256)) {
      output.writeString(9, linkExtras);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not yet computed. Once stored, the size is returned without looking at the fields
    // again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(1, id);
    }
    if (((bits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(2, url);
    }
    if (((bits & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(3, html);
    }
    if (((bits & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(4, text);
    }
    if (((bits & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(5, style);
    }
    if (((bits & 32) == 32)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(6, link);
    }
    if (((bits & 64) == 64)) {
      size += protobuf.lite.CodedOutputStream.computeBoolSize(7, recurring);
    }
    if (((bits & 128) == 128)) {
      size += protobuf.lite.CodedOutputStream.computeBoolSize(8, dismissForever);
    }
    if (((bits & 256) == 256)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(9, linkExtras);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    // Java allows this assignment before the declaration below because it uses the simple name.
    // The read on the next line must use the qualified name Alert.defaultInstance to avoid an
    // illegal forward reference.
    defaultInstance = new Alert();
    Alert.defaultInstance.makeImmutable();
  }

  /**
   * Built lazily under the class lock. It is volatile so that the unlocked first check in
   * GET_PARSER sees a fully built parser.
   */
  public static volatile protobuf.lite.Parser<Alert> parser;

  public static final Alert defaultInstance;

  public static protobuf.lite.Parser<Alert> parser() {
    return defaultInstance.getParserForType();
  }

  /**
   * Parses a complete byte array, using the default instance as the prototype.
   */
  public static Alert parseFrom(byte[] data) throws protobuf.lite.InvalidProtocolBufferException {
    return protobuf.lite.GeneratedMessageLite.parseFrom(defaultInstance, new java.io.ByteArrayInputStream(data));
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Alert();
      }
      // No field is required, so a non-null answer is returned for every instance.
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
        // Each field is visited together with both presence flags. Only a merge unites the
        // presence bits; other visitors leave bits unchanged.
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        Alert other = (Alert) arg2;
        id = visitor.visitInt((bits & 1) == 1, id, (other.bits & 1) == 1, other.id);
        url = visitor.visitString((bits & 2) == 2, url, (other.bits & 2) == 2, other.url);
        html = visitor.visitString((bits & 4) == 4, html, (other.bits & 4) == 4, other.html);
        text = visitor.visitString((bits & 8) == 8, text, (other.bits & 8) == 8, other.text);
        style = visitor.visitInt((bits & 16) == 16, style, (other.bits & 16) == 16, other.style);
        link = visitor.visitString((bits & 32) == 32, link, (other.bits & 32) == 32, other.link);
        recurring = visitor.visitBoolean((bits & 64) == 64, recurring, (other.bits & 64) == 64, other.recurring);
        dismissForever = visitor.visitBoolean((bits & 128) == 128, dismissForever, (other.bits & 128) == 128, other.dismissForever);
        linkExtras = visitor.visitString((bits & 256) == 256, linkExtras, (other.bits & 256) == 256, other.linkExtras);
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          this.bits |= other.bits;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        protobuf.lite.CodedInputStream input = (protobuf.lite.CodedInputStream) arg1;
        protobuf.lite.ExtensionRegistryLite extensionRegistry = (protobuf.lite.ExtensionRegistryLite) arg2;
        boolean done = false;
        // Reads tags until tag 0, which means end of input, or until parseUnknownField declines a
        // tag. Unrecognised tags are kept, and writeTo writes them back.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
              done = true;
              break;
              // Case labels match by value, so placing default before the field cases changes
              // nothing. Each tag is (field << 3) | wire type; for example, 18 is field 2 with
              // type 2, length-delimited.
              default: {
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              case 8: {
                bits |= 1;
                id = input.readInt32();
                break;
              }
              case 18: {
                bits |= 2;
                // The string must be valid UTF-8, or reading fails.
                url = input.readStringRequireUtf8();
                break;
              }
              case 26: {
                bits |= 4;
                html = input.readStringRequireUtf8();
                break;
              }
              case 34: {
                bits |= 8;
                text = input.readStringRequireUtf8();
                break;
              }
              case 40: {
                bits |= 16;
                style = input.readInt32();
                break;
              }
              case 50: {
                bits |= 32;
                link = input.readStringRequireUtf8();
                break;
              }
              case 56: {
                bits |= 64;
                recurring = input.readBool();
                break;
              }
              case 64: {
                bits |= 128;
                dismissForever = input.readBool();
                break;
              }
              case 74: {
                bits |= 256;
                linkExtras = input.readStringRequireUtf8();
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Both kinds of failure leave the loop as unchecked exceptions. Fields read before the
            // failure stay set on this instance.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(new protobuf.lite.InvalidProtocolBufferException(e.getMessage()));
          }
        }
        // The parsed values live in this instance. The returned object is only a non-null result
        // and carries none of them.
        return defaultInstance;
      }
      case GET_DEFAULT_INSTANCE: {
        return defaultInstance;
      }
      case GET_PARSER: {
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
    return defaultInstance.toBuilder();
  }

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<Alert, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
