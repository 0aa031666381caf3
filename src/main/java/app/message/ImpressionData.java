package app.message;

public final class ImpressionData extends protobuf.lite.GeneratedMessageLite<ImpressionData, ImpressionData.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  // presence bits of the optional fields
  public int bits;
  public String label = "";
  public protobuf.lite.Internal.ProtobufList<String> package_ = emptyProtobufList();
  public protobuf.lite.Internal.ProtobufList<String> offerUrls = emptyProtobufList();

  public int getPackageCount() {
    return package_.size();
  }

  public String getPackage(int index) {
    return package_.get(index);
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    // The label is written only when its presence bit is set, so an empty label that was set
    // explicitly still goes on the wire.
    if (((bits & 1) == 1)) {
      output.writeString(1, label);
    }
    for (int i = 0; i < package_.size(); i++) {
      output.writeString(2, package_.get(i));
    }
    for (int i = 0; i < offerUrls.size(); i++) {
      output.writeString(3, offerUrls.get(i));
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not yet computed. The cached total is returned on later calls, so it is only
    // correct while no field changes after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // This must count exactly what writeTo emits. For example, label "abc" costs 1 tag byte, 1
    // length byte and 3 data bytes, 5 in all.
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(1, label);
    }
    for (int i = 0; i < package_.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(2, package_.get(i));
    }
    for (int i = 0; i < offerUrls.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(3, offerUrls.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    // The default instance is frozen when the class loads, so builders and parsers can share it.
    defaultInstance = new ImpressionData();
    ImpressionData.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<ImpressionData> parser;

  public static final ImpressionData defaultInstance;

  public static protobuf.lite.Parser<ImpressionData> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ImpressionData();
      }
      case IS_INITIALIZED: {
        return defaultInstance;
      }
      case MAKE_IMMUTABLE: {
        ((protobuf.lite.AbstractProtobufList) package_).isMutable = false;
        ((protobuf.lite.AbstractProtobufList) offerUrls).isMutable = false;
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        ImpressionData other = (ImpressionData) arg2;
        label = visitor.visitString((bits & 1) == 1, label, (other.bits & 1) == 1, other.label);
        package_ = visitor.visitList(package_, other.package_);
        offerUrls = visitor.visitList(offerUrls, other.offerUrls);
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
            // Tags are (field number << 3) | wire type: 10 is field 1, 18 is field 2 and 26 is
            // field 3, all wire type 2 (length-delimited).
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 means the input has ended.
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
                bits |= 1;
                label = input.readStringRequireUtf8();
                break;
              }
              case 18: {
                // A list starts as the shared empty list or is frozen by MAKE_IMMUTABLE. It is
                // copied before the first add so no shared list is changed.
                if (!((protobuf.lite.AbstractProtobufList) package_).isMutable) {
                  package_ = protobuf.lite.GeneratedMessageLite.mutableCopy(package_);
                }
                package_.add(input.readStringRequireUtf8());
                break;
              }
              case 26: {
                if (!((protobuf.lite.AbstractProtobufList) offerUrls).isMutable) {
                  offerUrls = protobuf.lite.GeneratedMessageLite.mutableCopy(offerUrls);
                }
                offerUrls.add(input.readStringRequireUtf8());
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
          synchronized (ImpressionData.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<ImpressionData>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<ImpressionData, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
