// Stand-in for protobuf-lite 3.0's GeneratedMessageLite, the base of every message class: a message
// answers the operations of MethodToInvoke in dynamicMethod; this class builds parsing, merging,
// immutability and builders on them.
package protobuf.lite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf's class also answers isInitialized, equals and hashCode; this one declares none of
 * them.
 */
public abstract class GeneratedMessageLite<
    MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
    BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>>
    extends AbstractMessageLite {
  protected UnknownFieldSetLite unknownFields = UnknownFieldSetLite.DEFAULT;
  /** -1 until computed */
  protected int memoizedSerializedSize = -1;

  public enum MethodToInvoke {
    IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
    GET_DEFAULT_INSTANCE, GET_PARSER
  }

  /** Visits each field of two messages of one type, with the has-bits of both sides. */
  public interface Visitor {
    <T extends MessageLite> T visitMessage(T mine, T other);

    <T> Internal.ProtobufList<T> visitList(Internal.ProtobufList<T> mine,
        Internal.ProtobufList<T> other);

    /**
     * Protobuf's Visitor also has float, double, byte-string, oneof and typed-list methods; this
     * one has only these.
     */
    String visitString(boolean minePresent, String mine, boolean otherPresent, String other);

    long visitLong(boolean minePresent, long mine, boolean otherPresent, long other);

    int visitInt(boolean minePresent, int mine, boolean otherPresent, int other);

    boolean visitBoolean(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

    UnknownFieldSetLite visitUnknownFields(UnknownFieldSetLite mine, UnknownFieldSetLite other);
  }

  /** Merges other into mine: set fields of other win, lists and unknown fields are appended and
   * messages are merged field by field. */
  public static final class MergeFromVisitor implements Visitor {
    public static final MergeFromVisitor INSTANCE = new MergeFromVisitor();

    private MergeFromVisitor() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends MessageLite> T visitMessage(T mine, T other) {
      if (mine != null && other != null) {
        GeneratedMessageLite.Builder builder = ((GeneratedMessageLite) mine).toBuilder();
        builder.mergeFrom((GeneratedMessageLite) other);
        return (T) builder.buildPartial();
      }
      return mine != null ? mine : other;
    }

    @Override
    public <T> Internal.ProtobufList<T> visitList(Internal.ProtobufList<T> mine,
        Internal.ProtobufList<T> other) {
      int size = mine.size();
      int otherSize = other.size();
      if (size > 0 && otherSize > 0) {
        if (!((AbstractProtobufList) mine).isMutable) {
          mine = mine.mutableCopyWithCapacity(size + otherSize);
        }
        mine.addAll(other);
      }
      return size > 0 ? mine : other;
    }

    @Override
    public String visitString(boolean minePresent, String mine, boolean otherPresent,
        String other) {
      return otherPresent ? other : mine;
    }

    @Override
    public long visitLong(boolean minePresent, long mine, boolean otherPresent, long other) {
      return otherPresent ? other : mine;
    }

    @Override
    public int visitInt(boolean minePresent, int mine, boolean otherPresent, int other) {
      return otherPresent ? other : mine;
    }

    @Override
    public boolean visitBoolean(boolean minePresent, boolean mine, boolean otherPresent,
        boolean other) {
      return otherPresent ? other : mine;
    }

    @Override
    public UnknownFieldSetLite visitUnknownFields(UnknownFieldSetLite mine,
        UnknownFieldSetLite other) {
      return other == UnknownFieldSetLite.DEFAULT ? mine
          : UnknownFieldSetLite.mutableCopyOf(mine, other);
    }
  }

  /** The message's answer to one operation of MethodToInvoke. */
  public abstract Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2);

  @SuppressWarnings("unchecked")
  public final BuilderType toBuilder() {
    BuilderType builder = (BuilderType) dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
    builder.mergeFrom((MessageType) this);
    return builder;
  }

  @SuppressWarnings("unchecked")
  public final Parser<MessageType> getParserForType() {
    return (Parser<MessageType>) dynamicMethod(MethodToInvoke.GET_PARSER, null, null);
  }

  protected void makeImmutable() {
    dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
    unknownFields.makeImmutable();
  }

  void visit(Visitor visitor, MessageType other) {
    dynamicMethod(MethodToInvoke.VISIT, visitor, other);
    unknownFields = visitor.visitUnknownFields(unknownFields, other.unknownFields);
  }

  /** Keeps the field in unknownFields; false when the tag ends a group. */
  protected boolean parseUnknownField(int tag, CodedInputStream input) throws IOException {
    if ((tag & 7) == 4) {
      return false;
    }
    if (unknownFields == UnknownFieldSetLite.DEFAULT) {
      unknownFields = new UnknownFieldSetLite();
    }
    return unknownFields.mergeFieldFrom(tag, input);
  }

  /** The shared immutable empty list, the value of a repeated field that holds nothing yet. */
  protected static <E> Internal.ProtobufList<E> emptyProtobufList() {
    return ProtobufArrayList.emptyList();
  }

  /** A mutable list with the elements of list, to add to. */
  public static <E> Internal.ProtobufList<E> mutableCopy(Internal.ProtobufList<E> list) {
    int size = list.size();
    return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
  }

  /**
   * Skips the required-field check that protobuf's parseFrom makes after parsing.
   */
  public static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance,
      InputStream input) throws InvalidProtocolBufferException {
    return parsePartialFrom(defaultInstance,
        new CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(input)),
        ExtensionRegistryLite.EMPTY);
  }

  @SuppressWarnings("unchecked")
  static <T extends GeneratedMessageLite<T, ?>> T parsePartialFrom(T defaultInstance,
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    T result = (T) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
    result.mergeFrom(input, extensionRegistry);
    result.makeImmutable();
    return result;
  }

  /**
   * Runs the message's parse loop, which reports a failure as a RuntimeException around an
   * InvalidProtocolBufferException.
   */
  void mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    try {
      dynamicMethod(MethodToInvoke.MERGE_FROM_STREAM, input, extensionRegistry);
    } catch (RuntimeException e) {
      if (e.getCause() instanceof InvalidProtocolBufferException) {
        throw (InvalidProtocolBufferException) e.getCause();
      }
      throw e;
    }
  }

  /** Builds a message in instance; copy-on-write after each build. */
  public abstract static class Builder<
      MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
      BuilderType extends Builder<MessageType, BuilderType>> implements MessageLite.Builder {
    /** The message being built. */
    public MessageType instance;
    private boolean isBuilt;

    @SuppressWarnings("unchecked")
    protected Builder(MessageType defaultInstance) {
      this.instance = (MessageType) defaultInstance.dynamicMethod(
          MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
    }

    /** Once built, the message is copied before it is written again. */
    @SuppressWarnings("unchecked")
    public void copyOnWrite() {
      if (isBuilt) {
        MessageType copy =
            (MessageType) instance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        copy.visit(MergeFromVisitor.INSTANCE, instance);
        instance = copy;
        isBuilt = false;
      }
    }

    public MessageType buildPartial() {
      if (!isBuilt) {
        instance.makeImmutable();
        isBuilt = true;
      }
      return instance;
    }

    /**
     * Never checks isInitialized, unlike protobuf's build, which throws for a message missing
     * required fields.
     */
    public final MessageType build() {
      return buildPartial();
    }

    @SuppressWarnings("unchecked")
    public BuilderType mergeFrom(MessageType message) {
      copyOnWrite();
      instance.visit(MergeFromVisitor.INSTANCE, message);
      return (BuilderType) this;
    }

    @SuppressWarnings("unchecked")
    public BuilderType mergeFrom(byte[] data) throws InvalidProtocolBufferException {
      copyOnWrite();
      CodedInputStream input =
          new CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(data));
      instance.mergeFrom(input, ExtensionRegistryLite.EMPTY);
      try {
        input.in.checkLastTagWas(0);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw new InvalidProtocolBufferException(e.getMessage());
      }
      return (BuilderType) this;
    }
  }

  public static class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>>
      implements Parser<T> {
    private final T defaultInstance;

    public DefaultInstanceBasedParser(T defaultInstance) {
      this.defaultInstance = defaultInstance;
    }

    @Override
    public T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parsePartialFrom(defaultInstance, input, extensionRegistry);
    }

    @Override
    public T parse(byte[] data) {
      try {
        CodedInputStream input =
            new CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(data));
        T result = parsePartialFrom(input, ExtensionRegistryLite.EMPTY);
        input.in.checkLastTagWas(0);
        return result;
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw new IllegalArgumentException(e);
      }
    }
  }
}
