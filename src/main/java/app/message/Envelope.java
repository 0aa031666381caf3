package app.message;

import protobuf.lite.MessageLiteOrBuilder;
import protobuf.lite.Parser;
import protobuf.lite.ProtobufArrayList;

public final class Envelope extends protobuf.lite.GeneratedMessageLite<Envelope, Envelope.Builder> implements MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bits;
  /**
   * Presence bits are header 1, label 2, timestamp 4, count 8, enabled 16 and version 32. The tags
   * list has no bit and is written whenever it is non-empty.
   */
  public int count_;
  public boolean enabled_;
  public long timestamp_;
  public Header header_;
  /**
   * This starts as the shared z.c list. Both addTag and the parser swap in v(list) whenever a_4 is
   * false, so elements are never added to that shared instance.
   */
  public protobuf.lite.Internal.ProtobufList<String> tags_ = (protobuf.lite.Internal.ProtobufList<String>) (protobuf.lite.Internal.ProtobufList) ProtobufArrayList.c;
  public String label_ = "";
  public int version_;
  /** Field 3, presence bit 64: what the impression was shown for (the offerwall screen sets it). */
  public String suggestParam_ = "";

  public static void setHeader(Envelope instance,
       app.message.Header value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.header_ = value;
    // Bit 1 alone decides whether d and a emit the header. Assigning header_ without setting the
    // bit leaves it unwritten.
    instance.bits |= 1;
        }

  public static void addTag(
      Envelope instance,
      String value) {
    if (value == null) { throw new NullPointerException(); }
  protobuf.lite.Internal.ProtobufList<String> list = instance.tags_;
    if (!((protobuf.lite.AbstractProtobufList) list).a_4) {
      instance.tags_ =
          protobuf.lite.GeneratedMessageLite.v(list);
    }
    instance.tags_.add(value);
        }

  public static void setSuggestParam(Envelope instance, String value) {
    if (value == null) { throw new NullPointerException(); }
    instance.bits |= 64;
    instance.suggestParam_ = value;
  }

  public static void setLabel(
      Envelope instance, String value) {
    if (value == null) { throw new NullPointerException(); }
    instance.bits |= 2;
    instance.label_ = value;
  }

  @java.lang.Override
  public void d(protobuf.lite.CodedOutputStream output) {
    // Fields are written in field-number order: 1, 2, 4, 5, 6, 7, 8. Method a must test the same
    // bits for the same fields, or the computed size will not match the bytes written.
    if (((bits & 1) == 1)) {
      output.U(1, header_ == null ? Header.defaultInstance : header_);
    }
    for (int i = 0; i < tags_.size(); i++) {
      output.W(2, tags_.get(i));
    }
    if (((bits & 64) == 64)) {
      output.W(3, suggestParam_);
    }
    if (((bits & 2) == 2)) {
      output.W(4, label_);
    }
    if (((bits & 4) == 4)) {
      output.a0(5, timestamp_);
    }
    if (((bits & 8) == 8)) {
      output.S(6, count_);
    }
    if (((bits & 16) == 16)) {
      output.J(7, enabled_);
    }
    if (((bits & 32) == 32)) {
      output.S(8, version_);
    }
    b.d(output);
  }

  @java.lang.Override
  public int a() {
    // The field c caches the size, and -1 means it has not been computed yet.
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.s(1, header_ == null ? Header.defaultInstance : header_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < tags_.size(); i++) {
        dataSize += protobuf.lite.CodedOutputStream
            .y(tags_.get(i));
      }
      size += dataSize;
      // Each tag needs one extra byte for its key. Field 2 with wire type 2 gives (2 << 3) | 2 =
      // 18, which fits in one byte.
      size += 1 * tags_.size();
    }
    if (((bits & 64) == 64)) {
      size += protobuf.lite.CodedOutputStream.x(3, suggestParam_);
    }
    if (((bits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.x(4, label_);
    }
    if (((bits & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.p(5, timestamp_);
    }
    if (((bits & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.n(6, count_);
    }
    if (((bits & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.b(7, enabled_);
    }
    if (((bits & 32) == 32)) {
      size += protobuf.lite.CodedOutputStream.n(8, version_);
    }
    size += b.a();
    c = size;
    return size;
  }

  static {
    defaultInstance = new Envelope();
    Envelope.defaultInstance.q();
  }

  public static volatile Parser<Envelope> parser;

  public static final Envelope defaultInstance;

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object k(
      protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    // dispatch on the ordinal of the requested operation
    switch (method.ordinal()) {
      case 4: {
        return new Envelope();
      }
      case 0: {
        return defaultInstance;
      }
      case 3: {
        ((protobuf.lite.AbstractProtobufList) tags_).a_4 = false;
      return null;
      }
      case 5: {
        return new Builder();
      }
      case 1: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        Envelope other = (Envelope) arg2;
        header_ = (Header) visitor.e(
            header_, other.header_);
        tags_= visitor.i(
            tags_, other.tags_);
        suggestParam_ = visitor.c(
            hasSuggestParam(), suggestParam_,
            other.hasSuggestParam(), other.suggestParam_);
        label_ = visitor.c(
            hasLabel(), label_,
            other.hasLabel(), other.label_);
        timestamp_ = visitor.l(
            (bits & 4) == 4, timestamp_,
            (other.bits & 4) == 4, other.timestamp_);
        count_ = visitor.p(
            hasCount(), count_,
            other.hasCount(), other.count_);
        enabled_ = visitor.j(
            (bits & 16) == 16, enabled_,
            (other.bits & 16) == 16, other.enabled_);
        version_ = visitor.p(
            (bits & 32) == 32, version_,
            (other.bits & 32) == 32, other.version_);
        // Presence bits are combined only for the h_2.a visitor. Other visitors leave bits
        // unchanged.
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
            // A tag is the field number shifted left by three plus the wire type. For example, 10
            // = (1 << 3) | 2 and 40 = (5 << 3) | 0.
            int tag = input.x();
            switch (tag) {
              // A tag of 0 ends the input.
              case 0:
              done = true;
              break;
              default: {
                // Tags not listed here go to z. Once z returns false, parsing stops.
                if (!z(tag, input)) {
                  done = true;
                }
                break;
              }
              case 10: {
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                // A header already present is passed through its own builder together with the new
                // one before being stored.
                if (((bits & 1) == 1)) {
                  subBuilder = header_.c();
                }
                header_ = input.o(app.message.Header.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.l(header_);
                  header_ = (Header) subBuilder.i();
                }
                bits |= 1;
                break;
              }
              case 18: {
                String s = input
                    .w();
                if (!((protobuf.lite.AbstractProtobufList) tags_).a_4) {
                  tags_ =
                      protobuf.lite.GeneratedMessageLite
                      .v(tags_);
                }
                tags_.add(s);
                break;
              }
              case 26: {
                bits |= 64;
                suggestParam_ = input.w();
                break;
              }
              case 34: {
                String s = input
                    .w();
                bits |= 2;
                label_ = s;
                break;
              }
              case 40: {
                bits |= 4;
                timestamp_ = input.u();
                break;
              }
              case 48: {
                bits |= 8;
                count_ = input.t();
                break;
              }
              case 56: {
                bits |= 16;
                enabled_ = input.g();
                break;
              }
              case 64: {
                bits |= 32;
                version_ = input.t();
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Both failure kinds leave the loop as an unchecked exception, and an IOException is
            // first wrapped in p.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new protobuf.lite.InvalidProtocolBufferException(
                    e.getMessage()));
          }
        }
        return defaultInstance;
      }
    
      case 6: {
        return defaultInstance;
      }
      case 7: {
        // The volatile field and the second check inside the lock make sure only one parser is
        // ever created.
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

  public static Builder newBuilder() {
    return (Builder) defaultInstance.c();
  }
  public static final class Builder extends
      protobuf.lite.GeneratedMessageLite.Builder<
        app.message.Envelope, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(app.message.Envelope.defaultInstance);
    }

    public Builder setHeader(Header value) {
      j();
      Envelope.setHeader(b, value);
      return this;
    }

  }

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
