package app.signing.block;

/**
 * Fields and presence bits: payload is field 1 (bit 1), resource is field 2 (bit 2), checksum is
 * field 5 (bit 16) and signing mode is field 6 (bit 32).
 */
public final class SignatureBlock extends protobuf.lite.GeneratedMessageLite<SignatureBlock, SignatureBlock.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bits;
  /**
   * The payload starts empty and the resource starts as "". With their bits clear, neither is
   * written.
   */
  public protobuf.lite.ByteString payload_ = protobuf.lite.ByteString.copyFrom(new byte[0], 0, 0);
  public String resource_ = "";
  public long checksum_;
  /** The wire number of the SigningMode. */
  public int signingMode_;

  /**
   * A null value throws before the field or its bit changes.
   */
  public static void setPayload(SignatureBlock instance, protobuf.lite.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.payload_ = value;
    instance.bits |= 1;
  }

  public static void setResource(SignatureBlock instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.resource_ = value;
    instance.bits |= 2;
  }

  /**
   * Bit 16 marks field 5. A checksum of 0 with the bit set is still written and still counts as
   * present.
   */
  public boolean hasChecksum() {
    return ((bits & 16) == 16);
  }

  public static void setSigningMode(SignatureBlock instance, SigningMode value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.bits |= 32;
    // Only the wire number is stored, so a block parsed with a mode this enum lacks keeps its raw
    // number.
    instance.signingMode_ = value.getNumber();
  }

  public boolean hasSigningMode() {
    return ((bits & 32) == 32);
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    // The write order is 1, 2, 5, 6, rising by field number. The size below checks the same bits,
    // so the two stay in step.
    if (((bits & 1) == 1)) {
      output.writeBytes(1, payload_);
    }
    if (((bits & 2) == 2)) {
      output.writeString(2, resource_);
    }
    if (((bits & 16) == 16)) {
      // As an int64 varint, a negative checksum takes 10 bytes on the wire.
      output.writeInt64(5, checksum_);
    }
    if (((bits & 32) == 32)) {
      output.writeInt32(6, signingMode_);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means the size is not computed yet; once it is, the cached value is returned.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeBytesSize(1, payload_);
    }
    if (((bits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(2, resource_);
    }
    if (((bits & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(5, checksum_);
    }
    if (((bits & 32) == 32)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(6, signingMode_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    // The shared default instance is immutable. Builders and the parser start from it.
    defaultInstance = new SignatureBlock();
    SignatureBlock.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<SignatureBlock> parser;

  public static final SignatureBlock defaultInstance;

  public static protobuf.lite.Parser<SignatureBlock> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SignatureBlock();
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
        SignatureBlock other = (SignatureBlock) arg2;
        // For a merge, a field set in other overwrites this one, and the presence bits are ORed
        // afterwards.
        resource_ = visitor.visitString((bits & 2) == 2, resource_, (other.bits & 2) == 2, other.resource_);
        checksum_ = visitor.visitLong((bits & 16) == 16, checksum_, (other.bits & 16) == 16, other.checksum_);
        signingMode_ = visitor.visitInt((bits & 32) == 32, signingMode_, (other.bits & 32) == 32, other.signingMode_);
        // The visitor has no member for these fields: for a merge the set value of other wins.
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          if ((other.bits & 1) == 1) {
            payload_ = other.payload_;
          }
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
            // The tags are field number << 3 | wire type. 10 and 18 are fields 1 and 2,
            // length-delimited; 40 and 48 are fields 5 and 6, as varints. Tag 0 ends the input.
            switch (tag) {
              case 0:
              done = true;
              break;
              default: {
                // Unknown tags are kept in unknownFields and written back out. A false return
                // stops parsing.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              case 10: {
                bits |= 1;
                payload_ = input.readBytes();
                break;
              }
              case 18: {
                bits |= 2;
                // A resource that is not valid UTF-8 fails the parse, and the failure leaves as a
                // RuntimeException.
                resource_ = input.readStringRequireUtf8();
                break;
              }
              case 40: {
                bits |= 16;
                checksum_ = input.readInt64();
                break;
              }
              case 48: {
                bits |= 32;
                // The raw number is kept even when SigningMode has no constant for it.
                signingMode_ = input.readInt32();
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Parse errors leave here unchecked, wrapped as InvalidProtocolBufferException.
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
        // The parser is created lazily. The volatile field and the second check under the lock
        // make sure only one is ever created.
        if (parser == null) {
          synchronized (SignatureBlock.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<SignatureBlock>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<SignatureBlock, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
