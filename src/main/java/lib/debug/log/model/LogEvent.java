package lib.debug.log.model;

public final class LogEvent extends protobuf.lite.GeneratedMessageLite<LogEvent, LogEvent.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  /** One entry of the counters map, written as a map field is: key 1, value 2. */
  public static final class CountersEntry extends protobuf.lite.GeneratedMessageLite<CountersEntry, CountersEntry.Builder> implements protobuf.lite.MessageLiteOrBuilder {
    // presence bits of the optional fields
    public int bits;
    public int key;
    public int value;

    /**
     * Sets both bits (1 | 2 = 3) so key and value are always written, even as 0. Entry 5 -> 0
     * encodes as 08 05 10 00, 4 bytes.
     */
    static CountersEntry of(int key, int value) {
      CountersEntry entry = new CountersEntry();
      entry.key = key;
      entry.value = value;
      entry.bits = 3;
      return entry;
    }

    @java.lang.Override
    public void writeTo(protobuf.lite.CodedOutputStream output) {
      if (((bits & 1) == 1)) {
        output.writeInt32(1, key);
      }
      if (((bits & 2) == 2)) {
        output.writeInt32(2, value);
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bits & 1) == 1)) {
        size += protobuf.lite.CodedOutputStream.computeInt32Size(1, key);
      }
      if (((bits & 2) == 2)) {
        size += protobuf.lite.CodedOutputStream.computeInt32Size(2, value);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    static {
      defaultInstance = new CountersEntry();
      CountersEntry.defaultInstance.makeImmutable();
    }

    public static volatile protobuf.lite.Parser<CountersEntry> parser;

    public static final CountersEntry defaultInstance;

    public static protobuf.lite.Parser<CountersEntry> parser() {
      return defaultInstance.getParserForType();
    }

    @SuppressWarnings("unchecked")
    @java.lang.Override
    public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CountersEntry();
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
          CountersEntry other = (CountersEntry) arg2;
          key = visitor.visitInt((bits & 1) == 1, key, (other.bits & 1) == 1, other.key);
          value = visitor.visitInt((bits & 2) == 2, value, (other.bits & 2) == 2, other.value);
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
                // Tags 8 and 16 are the varint fields 1 and 2. A missing key or value stays 0.
                case 8: {
                  bits |= 1;
                  key = input.readInt32();
                  break;
                }
                case 16: {
                  bits |= 2;
                  value = input.readInt32();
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
            synchronized (CountersEntry.class) {
              if (parser == null) {
                parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<CountersEntry>(defaultInstance);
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

    public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<CountersEntry, Builder> implements protobuf.lite.MessageLiteOrBuilder {
      public Builder() {
        super(defaultInstance);
      }
    }
  }

  // presence bits of the optional fields
  public int bits;
  /**
   * Presence bits: timestamp 1, elapsed 2, category 4, tag 8, message 16, event 32. ids and
   * counters need none.
   */
  public long timestamp;
  public long elapsed;
  /** The wire number of the app.ads.config.log.LogCategory. */
  public int category;
  public String tag = "";
  public String message = "";
  public protobuf.lite.Internal.ProtobufList<Long> ids = emptyProtobufList();
  /**
   * Starts as an immutable empty map. Every writer swaps in a LinkedHashMap before putting, which
   * keeps insertion order for output.
   */
  public java.util.Map<Integer, Integer> counters = java.util.Collections.emptyMap();
  public app.message.Event event;

  public static void setTimestamp(LogEvent instance, long value) {
    instance.timestamp = value;
    instance.bits |= 1;
  }

  public static void setElapsed(LogEvent instance, long value) {
    instance.elapsed = value;
    instance.bits |= 2;
  }

  /**
   * Stores the category's wire number. A null value throws NullPointerException at getNumber.
   */
  public static void setCategory(LogEvent instance, app.ads.config.log.LogCategory value) {
    instance.bits |= 4;
    instance.category = value.getNumber();
  }

  public static void setTag(LogEvent instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.tag = value;
    instance.bits |= 8;
  }

  public static void setMessage(LogEvent instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.message = value;
    instance.bits |= 16;
  }

  /**
   * Read-only view. Changes go through Builder.getMutableCounters.
   */
  public java.util.Map<Integer, Integer> getCounters() {
    return java.util.Collections.unmodifiableMap(counters);
  }

  /**
   * Null is accepted and sets bit 32. writeTo then writes the default Event.
   */
  public static void setEvent(LogEvent instance, app.message.Event value) {
    instance.event = value;
    instance.bits |= 32;
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    if (((bits & 1) == 1)) {
      output.writeInt64(1, timestamp);
    }
    if (((bits & 2) == 2)) {
      output.writeInt64(2, elapsed);
    }
    if (((bits & 4) == 4)) {
      output.writeInt32(3, category);
    }
    if (((bits & 8) == 8)) {
      output.writeString(4, tag);
    }
    if (((bits & 16) == 16)) {
      output.writeString(5, message);
    }
    // Each id is written as its own field 6 varint, one tag per element, in list order.
    for (int i = 0; i < ids.size(); i++) {
      output.writeInt64(6, ids.get(i));
    }
    // Each entry becomes a CountersEntry message under field 7, in the map's iteration order. An
    // empty map writes nothing.
    for (java.util.Map.Entry<Integer, Integer> e : counters.entrySet()) {
      output.writeMessage(7, CountersEntry.of(e.getKey(), e.getValue()));
    }
    if (((bits & 32) == 32)) {
      output.writeMessage(8, event == null ? app.message.Event.defaultInstance : event);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks an uncomputed size. Values changed after the first computation are not reflected.
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(1, timestamp);
    }
    if (((bits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(2, elapsed);
    }
    if (((bits & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(3, category);
    }
    if (((bits & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(4, tag);
    }
    if (((bits & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(5, message);
    }
    for (int i = 0; i < ids.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(6, ids.get(i));
    }
    // Must build the same entries as writeTo. Entry 5 -> 0 adds 6 bytes: tag 58, length 4, then
    // the 4 entry bytes.
    for (java.util.Map.Entry<Integer, Integer> e : counters.entrySet()) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(7, CountersEntry.of(e.getKey(), e.getValue()));
    }
    if (((bits & 32) == 32)) {
      size += protobuf.lite.CodedOutputStream.computeMessageSize(8, event == null ? app.message.Event.defaultInstance : event);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    defaultInstance = new LogEvent();
    // Frozen at class load, so its ids list and counters map can be shared by every builder.
    LogEvent.defaultInstance.makeImmutable();
  }

  public static volatile protobuf.lite.Parser<LogEvent> parser;

  public static final LogEvent defaultInstance;

  public static protobuf.lite.Parser<LogEvent> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LogEvent();
      }
      case IS_INITIALIZED: {
        return defaultInstance;
      }
      // ids is marked immutable and counters wrapped, so a later parse or builder copies both
      // before changing them.
      case MAKE_IMMUTABLE: {
        ((protobuf.lite.AbstractProtobufList) ids).isMutable = false;
        counters = java.util.Collections.unmodifiableMap(counters);
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        LogEvent other = (LogEvent) arg2;
        timestamp = visitor.visitLong((bits & 1) == 1, timestamp, (other.bits & 1) == 1, other.timestamp);
        elapsed = visitor.visitLong((bits & 2) == 2, elapsed, (other.bits & 2) == 2, other.elapsed);
        category = visitor.visitInt((bits & 4) == 4, category, (other.bits & 4) == 4, other.category);
        tag = visitor.visitString((bits & 8) == 8, tag, (other.bits & 8) == 8, other.tag);
        message = visitor.visitString((bits & 16) == 16, message, (other.bits & 16) == 16, other.message);
        ids = visitor.visitList(ids, other.ids);
        event = visitor.visitMessage(event, other.event);
        // The visitor has no member for these fields: for a merge the set value of other wins.
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          // Keys in other replace ours, and new keys follow ours in order. For example, {1:2}
          // merged with {1:5, 3:4} gives {1:5, 3:4}. An empty other leaves the map untouched.
          if (!other.counters.isEmpty()) {
            java.util.Map<Integer, Integer> merged = new java.util.LinkedHashMap<Integer, Integer>(counters);
            merged.putAll(other.counters);
            counters = merged;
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
            // Tags 8, 16, 24 and 48 are varints of fields 1, 2, 3 and 6. Tags 34, 42, 58 and 66
            // are length-delimited fields 4, 5, 7 and 8.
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
                timestamp = input.readInt64();
                break;
              }
              case 16: {
                bits |= 2;
                elapsed = input.readInt64();
                break;
              }
              case 24: {
                bits |= 4;
                // Kept as the raw number read, with no check against LogCategory.
                category = input.readInt32();
                break;
              }
              case 34: {
                bits |= 8;
                // this is needed here because the local int tag hides the field.
                this.tag = input.readStringRequireUtf8();
                break;
              }
              case 42: {
                bits |= 16;
                message = input.readStringRequireUtf8();
                break;
              }
              case 48: {
                // Only the one-per-tag form of ids (tag 48) is read here. Field 6 with wire type 2
                // (tag 50) goes to the unknown fields.
                if (!((protobuf.lite.AbstractProtobufList) ids).isMutable) {
                  ids = protobuf.lite.GeneratedMessageLite.mutableCopy(ids);
                }
                ids.add(input.readInt64());
                break;
              }
              case 58: {
                // A later entry with the same key overwrites the earlier one. An entry missing its
                // key or value stores 0.
                CountersEntry entry = input.readMessage(CountersEntry.parser(), extensionRegistry);
                // emptyMap and the unmodifiable wrapper are not LinkedHashMaps, so the first put
                // copies into one.
                if (!(counters instanceof java.util.LinkedHashMap)) {
                  counters = new java.util.LinkedHashMap<Integer, Integer>(counters);
                }
                counters.put(entry.key, entry.value);
                break;
              }
              case 66: {
                protobuf.lite.GeneratedMessageLite.Builder subBuilder = null;
                // A repeated event field is merged into the one already held.
                if (((bits & 32) == 32)) {
                  subBuilder = event.toBuilder();
                }
                event = input.readMessage(app.message.Event.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(event);
                  event = (app.message.Event) subBuilder.buildPartial();
                }
                bits |= 32;
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Failures surface as RuntimeException. Fields parsed before the error stay set on
            // this instance.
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
        // One parser per class, published through the volatile field.
        if (parser == null) {
          synchronized (LogEvent.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<LogEvent>(defaultInstance);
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

  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<LogEvent, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }

    /**
     * Each setter calls copyOnWrite first, so a message already built from this builder keeps its
     * values.
     */
    public Builder setTimestamp(long value) {
      copyOnWrite();
      LogEvent.setTimestamp(instance, value);
      return this;
    }

    public Builder setElapsed(long value) {
      copyOnWrite();
      LogEvent.setElapsed(instance, value);
      return this;
    }

    public Builder setCategory(app.ads.config.log.LogCategory value) {
      copyOnWrite();
      LogEvent.setCategory(instance, value);
      return this;
    }

    public Builder setTag(String value) {
      copyOnWrite();
      LogEvent.setTag(instance, value);
      return this;
    }

    public Builder setMessage(String value) {
      copyOnWrite();
      LogEvent.setMessage(instance, value);
      return this;
    }

    public Builder setEvent(app.message.Event value) {
      copyOnWrite();
      LogEvent.setEvent(instance, value);
      return this;
    }

    /**
     * Reads the builder's current instance without copyOnWrite.
     */
    public String getMessage() {
      return instance.message;
    }

    public java.util.List<Long> getMutableIds() {
      copyOnWrite();
      // Copies the shared or frozen list before handing it out, so edits never reach the default
      // instance.
      if (!((protobuf.lite.AbstractProtobufList) instance.ids).isMutable) {
        instance.ids = protobuf.lite.GeneratedMessageLite.mutableCopy(instance.ids);
      }
      return instance.ids;
    }

    public java.util.Map<Integer, Integer> getMutableCounters() {
      copyOnWrite();
      // The returned map is the instance's own LinkedHashMap, so edits change this builder's
      // message directly.
      if (!(instance.counters instanceof java.util.LinkedHashMap)) {
        instance.counters = new java.util.LinkedHashMap<Integer, Integer>(instance.counters);
      }
      return instance.counters;
    }
  }
}
