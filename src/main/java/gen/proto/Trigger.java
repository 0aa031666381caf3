package gen.proto;

/**
 * Its oneof "condition" holds either an Elapsed at field 2 or an ActivityMatch at field 7.
 */
public final class Trigger extends protobuf.lite.GeneratedMessageLite<Trigger, Trigger.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  /**
   * A message with one optional int64, minMillis, at field 1.
   */
  public static final class Elapsed extends protobuf.lite.GeneratedMessageLite<Elapsed, Elapsed.Builder> implements protobuf.lite.MessageLiteOrBuilder {
    // presence bits of the optional fields
    public int bits;
    public long minMillis;

    @java.lang.Override
    public void writeTo(protobuf.lite.CodedOutputStream output) {
      // Bit 1 marks minMillis as set, so a set 0 is written while an unset value is not.
      if (((bits & 1) == 1)) {
        output.writeInt64(1, minMillis);
      }
      // Fields this class doesn't know were kept when parsing, and they are written back
      // unchanged.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means not yet computed. After that the first result is returned, so later changes to
      // fields are not counted.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bits & 1) == 1)) {
        size += protobuf.lite.CodedOutputStream.computeInt64Size(1, minMillis);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    static {
      // Assigned here though declared below. This runs before parser() or a Builder can be used,
      // and both start from this instance.
      DEFAULT_INSTANCE = new Elapsed();
      Elapsed.DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile protobuf.lite.Parser<Elapsed> parser;

    public static final Elapsed DEFAULT_INSTANCE;

    public static protobuf.lite.Parser<Elapsed> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    @SuppressWarnings("unchecked")
    @java.lang.Override
    public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Elapsed();
        }
        case IS_INITIALIZED: {
          // No field is required, so every instance counts as initialized.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There are no repeated or map fields, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
          Elapsed other = (Elapsed) arg2;
          // Both presence bits go to the visitor, so a merge keeps this value wherever other's is
          // unset.
          minMillis = visitor.visitLong((bits & 1) == 1, minMillis, (other.bits & 1) == 1, other.minMillis);
          // Only a merge takes over other's presence bits, and any other visitor leaves them as
          // they are.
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
              // A tag is the field number << 3 | wire type, so 8 is field 1 as a varint and 0 is
              // the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                done = true;
                break;
                default: {
                  // Unknown fields go into unknownFields. A false result ends this message.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 8: {
                  bits |= 1;
                  minMillis = input.readInt64();
                  break;
                }
              }
            } catch (protobuf.lite.InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in a
              // RuntimeException.
              throw new RuntimeException(e);
            } catch (java.io.IOException e) {
              // An I/O failure is reported as a parse error.
              throw new RuntimeException(new protobuf.lite.InvalidProtocolBufferException(e.getMessage()));
            }
          }
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // parser is volatile, so once it is set under the lock every thread sees that single
          // parser.
          if (parser == null) {
            synchronized (Elapsed.class) {
              if (parser == null) {
                parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<Elapsed>(DEFAULT_INSTANCE);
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
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<Elapsed, Builder> implements protobuf.lite.MessageLiteOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
  }

  /**
   * A message with an optional bool, flag, at field 1 and an optional string, pattern, at field 2.
   */
  public static final class ActivityMatch extends protobuf.lite.GeneratedMessageLite<ActivityMatch, ActivityMatch.Builder> implements protobuf.lite.MessageLiteOrBuilder {
    // presence bits of the optional fields
    public int bits;
    public boolean flag;
    public String pattern = "";

    @java.lang.Override
    public void writeTo(protobuf.lite.CodedOutputStream output) {
      if (((bits & 1) == 1)) {
        output.writeBool(1, flag);
      }
      // Bit 2 marks pattern as set, independently of bit 1.
      if (((bits & 2) == 2)) {
        output.writeString(2, pattern);
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bits & 1) == 1)) {
        size += protobuf.lite.CodedOutputStream.computeBoolSize(1, flag);
      }
      if (((bits & 2) == 2)) {
        size += protobuf.lite.CodedOutputStream.computeStringSize(2, pattern);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    static {
      DEFAULT_INSTANCE = new ActivityMatch();
      ActivityMatch.DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile protobuf.lite.Parser<ActivityMatch> parser;

    public static final ActivityMatch DEFAULT_INSTANCE;

    public static protobuf.lite.Parser<ActivityMatch> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    @SuppressWarnings("unchecked")
    @java.lang.Override
    public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ActivityMatch();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
          ActivityMatch other = (ActivityMatch) arg2;
          flag = visitor.visitBoolean((bits & 1) == 1, flag, (other.bits & 1) == 1, other.flag);
          pattern = visitor.visitString((bits & 2) == 2, pattern, (other.bits & 2) == 2, other.pattern);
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
                case 0:
                done = true;
                break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 8: {
                  bits |= 1;
                  flag = input.readBool();
                  break;
                }
                // 18 is field 2, length-delimited, and text that isn't valid UTF-8 fails the
                // parse.
                case 18: {
                  bits |= 2;
                  pattern = input.readStringRequireUtf8();
                  break;
                }
              }
            } catch (protobuf.lite.InvalidProtocolBufferException e) {
              throw new RuntimeException(e);
            } catch (java.io.IOException e) {
              throw new RuntimeException(new protobuf.lite.InvalidProtocolBufferException(e.getMessage()));
            }
          }
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (parser == null) {
            synchronized (ActivityMatch.class) {
              if (parser == null) {
                parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<ActivityMatch>(DEFAULT_INSTANCE);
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
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<ActivityMatch, Builder> implements protobuf.lite.MessageLiteOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
  }

  /** The field number of the set member of the oneof, 0 if none. */
  public int conditionCase;
  /**
   * Holds an Elapsed when conditionCase is 2 and an ActivityMatch when it is 7. The casts below
   * rely on that pairing.
   */
  public Object condition;

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    // At most one member is written, the one named by conditionCase.
    if (conditionCase == 2) {
      output.writeMessage(2, (Elapsed) condition);
    }
    if (conditionCase == 7) {
      output.writeMessage(7, (ActivityMatch) condition);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (conditionCase == 2) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(2, (Elapsed) condition);
    }
    if (conditionCase == 7) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(7, (ActivityMatch) condition);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    defaultInstance = new Trigger();
    Trigger.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<Trigger> parser;

  public static final Trigger defaultInstance;

  public static protobuf.lite.Parser<Trigger> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Trigger();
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
        Trigger other = (Trigger) arg2;
        // The visitor has no member for these fields: for a merge the set value of other wins.
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          // If other's oneof is unset, this one is left unchanged.
          if (other.conditionCase != 0) {
            // When both sides hold the same member, the two are merged field by field. Otherwise
            // other's member replaces this one.
            condition = conditionCase == other.conditionCase
                ? visitor.visitMessage((protobuf.lite.GeneratedMessageLite) condition, (protobuf.lite.GeneratedMessageLite) other.condition) : other.condition;
            conditionCase = other.conditionCase;
          }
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
              case 0:
              done = true;
              break;
              default: {
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              // 2 << 3 | 2 = 18 for Elapsed, and 7 << 3 | 2 = 58 for ActivityMatch, both
              // length-delimited.
              case 18: {
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                // A repeat of the member already set is merged into it, and a different member
                // simply replaces it.
                if (conditionCase == 2) {
                  subBuilder = ((Elapsed) condition).toBuilder();
                }
                condition = input.readMessage(Elapsed.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((Elapsed) condition);
                  condition = subBuilder.buildPartial();
                }
                // Set after the read, so a read that throws leaves the previous case in place.
                conditionCase = 2;
                break;
              }
              case 58: {
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                if (conditionCase == 7) {
                  subBuilder = ((ActivityMatch) condition).toBuilder();
                }
                condition = input.readMessage(ActivityMatch.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((ActivityMatch) condition);
                  condition = subBuilder.buildPartial();
                }
                conditionCase = 7;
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
      case GET_DEFAULT_INSTANCE: {
        return defaultInstance;
      }
      case GET_PARSER: {
        if (parser == null) {
          synchronized (Trigger.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<Trigger>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<Trigger, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }
  }
}
