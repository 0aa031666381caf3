/*
 * Envelope is a protobuf-lite message holding a header, a repeated list of tag strings and several
 * scalar fields, and each optional field has a presence bit in bits. The static setters and the
 * stream parser set a field together with its bit, and writeTo and getSerializedSize emit only the
 * fields whose bit is set, so those two methods must test the same bits. The library calls
 * dynamicMethod with an operation code for parsing, merging, freezing and parser creation. The
 * shared defaultInstance is frozen when the class loads and is the starting point for builders and
 * the parser.
 */
package app.message;

import protobuf.lite.MessageLiteOrBuilder;
import protobuf.lite.Parser;

public final class Envelope extends protobuf.lite.GeneratedMessageLite<Envelope, Envelope.Builder> implements MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bits;
  /**
   * Presence bits by field: header_ 1, label_ 2, timestamp_ 4, count_ 8, enabled_ 16, version_ 32,
   * suggestParam_ 64; tags_ has no bit, and its list size alone decides what is written.
   */
  public int count_;
  public boolean enabled_;
  public long timestamp_;
  public Header header_;
  /**
   * This starts as the shared empty list. Both addTag and the parser swap in mutableCopy(list)
   * whenever isMutable is false, so elements are never added to that shared instance.
   */
  public protobuf.lite.Internal.ProtobufList<String> tags_ = emptyProtobufList();
  public String label_ = "";
  public int version_;
  /** Field 3, presence bit 64: what the impression was shown for (the offerwall screen sets it). */
  public String suggestParam_ = "";

  public static void setHeader(Envelope instance,
       app.message.Header value) {
    // The null check comes before any change, so a rejected call leaves both header_ and bits as
    // they were.
    if (value == null) {
      throw new NullPointerException();
    }
    instance.header_ = value;
    // Bit 1 alone decides whether writeTo and getSerializedSize emit the header. Assigning header_
    // without setting the bit leaves it unwritten.
    instance.bits |= 1;
        }

  /**
   * Appends one value to the repeated field 2; duplicates are kept, and the order of calls is the
   * order in which the values are written.
   */
  public static void addTag(
      Envelope instance,
      String value) {
    if (value == null) { throw new NullPointerException(); }
  protobuf.lite.Internal.ProtobufList<String> list = instance.tags_;
    if (!((protobuf.lite.AbstractProtobufList) list).isMutable) {
      instance.tags_ =
          protobuf.lite.GeneratedMessageLite.mutableCopy(list);
    }
    instance.tags_.add(value);
        }

  /**
   * Setting the bit means field 3 is written even when the value is an empty string.
   */
  public static void setSuggestParam(Envelope instance, String value) {
    if (value == null) { throw new NullPointerException(); }
    instance.bits |= 64;
    instance.suggestParam_ = value;
  }

  /**
   * Like setSuggestParam, but with bit 2 and field 4.
   */
  public static void setLabel(
      Envelope instance, String value) {
    if (value == null) { throw new NullPointerException(); }
    instance.bits |= 2;
    instance.label_ = value;
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    // Fields are written in field-number order: 1, 2, 4, 5, 6, 7, 8. getSerializedSize must test
    // the same bits for the same fields, or the computed size will not match the bytes written.
    if (((bits & 1) == 1)) {
      // A set bit with a null header_ still writes a message, using the default Header.
      output.writeMessage(1, header_ == null ? Header.defaultInstance : header_);
    }
    // Each element becomes its own field-2 entry, and an empty list writes nothing.
    for (int i = 0; i < tags_.size(); i++) {
      output.writeString(2, tags_.get(i));
    }
    if (((bits & 64) == 64)) {
      output.writeString(3, suggestParam_);
    }
    if (((bits & 2) == 2)) {
      output.writeString(4, label_);
    }
    if (((bits & 4) == 4)) {
      output.writeInt64(5, timestamp_);
    }
    if (((bits & 8) == 8)) {
      output.writeInt32(6, count_);
    }
    if (((bits & 16) == 16)) {
      output.writeBool(7, enabled_);
    }
    if (((bits & 32) == 32)) {
      output.writeInt32(8, version_);
    }
    // Unrecognised fields kept from parsing are written back after the known fields, so a round
    // trip does not drop them.
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // The field memoizedSerializedSize caches the size, and -1 means it has not been computed yet.
    int size = memoizedSerializedSize;
    // A size computed earlier is returned as is, without walking the fields again.
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(1, header_ == null ? Header.defaultInstance : header_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < tags_.size(); i++) {
        dataSize += protobuf.lite.CodedOutputStream
            .computeStringSizeNoTag(tags_.get(i));
      }
      size += dataSize;
      // Tag 18 fits in one varint byte, so each element adds one byte. For example, tags "a" and
      // "bc" give dataSize (1+1)+(1+2)=5, plus 2 tag bytes, for a total of 7.
      size += 1 * tags_.size();
    }
    if (((bits & 64) == 64)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(3, suggestParam_);
    }
    if (((bits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(4, label_);
    }
    if (((bits & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(5, timestamp_);
    }
    if (((bits & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(6, count_);
    }
    if (((bits & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.computeBoolSize(7, enabled_);
    }
    if (((bits & 32) == 32)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(8, version_);
    }
    // The unknown fields are counted here because writeTo also emits them.
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    // Freezing the default instance runs MAKE_IMMUTABLE, which marks its tags_ list as not
    // mutable, so any later add on a message that shares that list copies it first.
    defaultInstance = new Envelope();
    Envelope.defaultInstance.makeImmutable();
  }

  /**
   * volatile makes the parser assigned in GET_PARSER under the lock visible to threads that read
   * it without the lock.
   */
  public static volatile Parser<Envelope> parser;

  public static final Envelope defaultInstance;

  /**
   * The library funnels its generic operations through this switch; any operation code not listed
   * throws UnsupportedOperationException.
   */
  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(
      protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    // dispatch on the requested operation
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Envelope();
      }
      case IS_INITIALIZED: {
        return defaultInstance;
      }
      // Only the tags list needs freezing, because the other fields are immutable values or are
      // replaced rather than changed.
      case MAKE_IMMUTABLE: {
        ((protobuf.lite.AbstractProtobufList) tags_).isMutable = false;
      return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // arg1 is the visitor and arg2 is the message being combined into this one; each field is
        // passed with its presence on both sides so the visitor can choose which value to keep.
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        Envelope other = (Envelope) arg2;
        header_ = visitor.visitMessage(
            header_, other.header_);
        tags_= visitor.visitList(
            tags_, other.tags_);
        suggestParam_ = visitor.visitString(
            hasSuggestParam(), suggestParam_,
            other.hasSuggestParam(), other.suggestParam_);
        label_ = visitor.visitString(
            hasLabel(), label_,
            other.hasLabel(), other.label_);
        // Presence for timestamp, enabled and version is tested on bits directly, with the same
        // masks as in writeTo.
        timestamp_ = visitor.visitLong(
            (bits & 4) == 4, timestamp_,
            (other.bits & 4) == 4, other.timestamp_);
        count_ = visitor.visitInt(
            hasCount(), count_,
            other.hasCount(), other.count_);
        enabled_ = visitor.visitBoolean(
            (bits & 16) == 16, enabled_,
            (other.bits & 16) == 16, other.enabled_);
        version_ = visitor.visitInt(
            (bits & 32) == 32, version_,
            (other.bits & 32) == 32, other.version_);
        // Presence bits are combined only for the MergeFromVisitor. Other visitors leave bits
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
        // The loop reads tag after tag until the end of input (tag 0) or until parseUnknownField
        // returns false.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at the end of the input.
              case 0:
              done = true;
              break;
              default: {
                // Tags not listed here go to parseUnknownField. Once it returns false, parsing
                // stops.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (length-delimited). When a header is already
              // present, the newly read header is merged over it, so repeated occurrences of field
              // 1 combine instead of replacing each other.
              case 10: {
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                if (((bits & 1) == 1)) {
                  subBuilder = header_.toBuilder();
                }
                header_ = input.readMessage(app.message.Header.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(header_);
                  header_ = (Header) subBuilder.buildPartial();
                }
                bits |= 1;
                break;
              }
              // Tag 18 is field 2; each occurrence appends one string, and the list is copied
              // first if it is frozen.
              case 18: {
                String s = input
                    .readStringRequireUtf8();
                if (!((protobuf.lite.AbstractProtobufList) tags_).isMutable) {
                  tags_ =
                      protobuf.lite.GeneratedMessageLite
                      .mutableCopy(tags_);
                }
                tags_.add(s);
                break;
              }
              // Tag 26 is field 3; a later occurrence overwrites an earlier one, as with the other
              // scalar fields.
              case 26: {
                bits |= 64;
                suggestParam_ = input.readStringRequireUtf8();
                break;
              }
              case 34: {
                String s = input
                    .readStringRequireUtf8();
                bits |= 2;
                label_ = s;
                break;
              }
              // Tags 40, 48, 56 and 64 are fields 5 to 8 with wire type 0 (varint).
              case 40: {
                bits |= 4;
                timestamp_ = input.readInt64();
                break;
              }
              case 48: {
                bits |= 8;
                count_ = input.readInt32();
                break;
              }
              case 56: {
                bits |= 16;
                enabled_ = input.readBool();
                break;
              }
              case 64: {
                bits |= 32;
                version_ = input.readInt32();
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Both failure kinds leave the loop as an unchecked exception, and an IOException is
            // first wrapped in InvalidProtocolBufferException.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new protobuf.lite.InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
        return defaultInstance;
      }
    
      case GET_DEFAULT_INSTANCE: {
        return defaultInstance;
      }
      case GET_PARSER: {
        // Double-checked locking: the second null test under the class lock ensures that only one
        // parser is created even when threads race here.
        if (parser == null) {          synchronized (Envelope.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<Envelope>(
                  defaultInstance);
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Each builder starts from the frozen default instance, so it begins with every field unset.
   */
  public static Builder newBuilder() {
    return defaultInstance.toBuilder();
  }
  public static final class Builder extends
      protobuf.lite.GeneratedMessageLite.Builder<
        app.message.Envelope, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(app.message.Envelope.defaultInstance);
    }

    /**
     * copyOnWrite runs before the change, so the builder writes into its own instance and not into
     * one it may share.
     */
    public Builder setHeader(Header value) {
      copyOnWrite();
      Envelope.setHeader(instance, value);
      return this;
    }

  }

  /**
   * Each has-method reports the presence bit, not whether the value differs from its default.
   */
  public boolean hasCount() {
    return ((bits & 8) == 8);
  }

  public boolean hasSuggestParam() {
    return ((bits & 64) == 64);
  }

  public boolean hasLabel() {
    return ((bits & 2) == 2);
  }

}
