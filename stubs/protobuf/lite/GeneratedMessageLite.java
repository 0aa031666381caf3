// Stand-in for protobuf-lite 3.0's GeneratedMessageLite, the base of every message class: a message
// answers the operations of MethodToInvoke in k (dynamicMethod); this class builds parsing, merging,
// immutability and builders on them.
package protobuf.lite;

import java.io.IOException;
import java.io.InputStream;

public abstract class GeneratedMessageLite<MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
    BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>> extends AbstractMessageLite {
  /** unknownFields */
  protected UnknownFieldSetLite b = UnknownFieldSetLite.DEFAULT;
  /** memoizedSerializedSize; -1 until computed */
  protected int c = -1;

  public enum MethodToInvoke {
    IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
    GET_DEFAULT_INSTANCE, GET_PARSER
  }

  /** Visits each field of two messages of one type; e, i, c, l, p, j = message, list, string,
   * long, int and boolean fields, with the has-bits of both sides. */
  public interface Visitor {
    <T extends MessageLite> T e(T mine, T other);

    <T> Internal.ProtobufList<T> i(Internal.ProtobufList<T> mine, Internal.ProtobufList<T> other);

    String c(boolean minePresent, String mine, boolean otherPresent, String other);

    long l(boolean minePresent, long mine, boolean otherPresent, long other);

    int p(boolean minePresent, int mine, boolean otherPresent, int other);

    boolean j(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

    UnknownFieldSetLite visitUnknownFields(UnknownFieldSetLite mine, UnknownFieldSetLite other);
  }

  /** Merges other into mine: set fields of other win, lists and unknown fields are appended and
   * messages are merged field by field. */
  public static final class MergeFromVisitor implements Visitor {
    public static final MergeFromVisitor a = new MergeFromVisitor();

    private MergeFromVisitor() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends MessageLite> T e(T mine, T other) {
      if (mine != null && other != null) {
        GeneratedMessageLite.Builder builder = ((GeneratedMessageLite) mine).c();
        builder.l((GeneratedMessageLite) other);
        return (T) builder.i();
      }
      return mine != null ? mine : other;
    }

    @Override
    public <T> Internal.ProtobufList<T> i(Internal.ProtobufList<T> mine, Internal.ProtobufList<T> other) {
      int size = mine.size();
      int otherSize = other.size();
      if (size > 0 && otherSize > 0) {
        if (!((protobuf.lite.AbstractProtobufList) mine).a_4) {
          mine = mine.mutableCopyWithCapacity(size + otherSize);
        }
        mine.addAll(other);
      }
      return size > 0 ? mine : other;
    }

    @Override
    public String c(boolean minePresent, String mine, boolean otherPresent, String other) {
      return otherPresent ? other : mine;
    }

    @Override
    public long l(boolean minePresent, long mine, boolean otherPresent, long other) {
      return otherPresent ? other : mine;
    }

    @Override
    public int p(boolean minePresent, int mine, boolean otherPresent, int other) {
      return otherPresent ? other : mine;
    }

    @Override
    public boolean j(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
      return otherPresent ? other : mine;
    }

    @Override
    public UnknownFieldSetLite visitUnknownFields(UnknownFieldSetLite mine,
        UnknownFieldSetLite other) {
      return other == UnknownFieldSetLite.DEFAULT ? mine
          : UnknownFieldSetLite.mutableCopyOf(mine, other);
    }
  }

  /** dynamicMethod: the message's answer to one operation of MethodToInvoke. */
  public abstract Object k(MethodToInvoke method, Object arg1, Object arg2);

  /** toBuilder */
  @SuppressWarnings("unchecked")
  public final BuilderType c() {
    BuilderType builder = (BuilderType) k(MethodToInvoke.NEW_BUILDER, null, null);
    builder.l((MessageType) this);
    return builder;
  }

  /** getParserForType */
  @SuppressWarnings("unchecked")
  public final Parser<MessageType> o() {
    return (Parser<MessageType>) k(MethodToInvoke.GET_PARSER, null, null);
  }

  /** makeImmutable */
  protected void q() {
    k(MethodToInvoke.MAKE_IMMUTABLE, null, null);
    b.makeImmutable();
  }

  void visit(Visitor visitor, MessageType other) {
    k(MethodToInvoke.VISIT, visitor, other);
    b = visitor.visitUnknownFields(b, other.b);
  }

  /** parseUnknownField: keeps the field in b; false when the tag ends a group. */
  protected boolean z(int tag, CodedInputStream input) throws IOException {
    if ((tag & 7) == 4) {
      return false;
    }
    if (b == UnknownFieldSetLite.DEFAULT) {
      b = new UnknownFieldSetLite();
    }
    return b.mergeFieldFrom(tag, input);
  }

  /** mutableCopy: a mutable list with the elements of list, to add to. */
  public static <E> Internal.ProtobufList<E> v(Internal.ProtobufList<E> list) {
    int size = list.size();
    return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
  }

  /** parseFrom(defaultInstance, InputStream) */
  public static <T extends GeneratedMessageLite<T, ?>> T w(T defaultInstance, InputStream input) throws InvalidProtocolBufferException {
    return parsePartialFrom(defaultInstance,
        new CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(input)), protobuf.lite.ExtensionRegistryLite.EMPTY);
  }

  @SuppressWarnings("unchecked")
  static <T extends GeneratedMessageLite<T, ?>> T parsePartialFrom(T defaultInstance, CodedInputStream input,
      protobuf.lite.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    T result = (T) defaultInstance.k(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
    result.mergeFrom(input, extensionRegistry);
    result.q();
    return result;
  }

  /** Runs the message's parse loop, which reports a failure as a RuntimeException around a p. */
  void mergeFrom(CodedInputStream input, protobuf.lite.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    try {
      k(MethodToInvoke.MERGE_FROM_STREAM, input, extensionRegistry);
    } catch (RuntimeException e) {
      if (e.getCause() instanceof InvalidProtocolBufferException) {
        throw (InvalidProtocolBufferException) e.getCause();
      }
      throw e;
    }
  }

  /** Builder: b = the message being built; copy-on-write after each build. */
  public abstract static class Builder<MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
      BuilderType extends Builder<MessageType, BuilderType>> implements MessageLite.Builder {
    /** instance */
    public MessageType b;
    private boolean isBuilt;

    @SuppressWarnings("unchecked")
    protected Builder(MessageType defaultInstance) {
      this.b = (MessageType) defaultInstance.k(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
    }

    /** copyOnWrite: once built, the message is copied before it is written again. */
    @SuppressWarnings("unchecked")
    public void j() {
      if (isBuilt) {
        MessageType copy = (MessageType) b.k(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        copy.visit(MergeFromVisitor.a, b);
        b = copy;
        isBuilt = false;
      }
    }

    /** buildPartial */
    public MessageType i() {
      if (!isBuilt) {
        b.q();
        isBuilt = true;
      }
      return b;
    }

    /** build */
    public final MessageType h() {
      return i();
    }

    /** mergeFrom(MessageType) */
    @SuppressWarnings("unchecked")
    public BuilderType l(MessageType message) {
      j();
      b.visit(MergeFromVisitor.a, message);
      return (BuilderType) this;
    }

    @SuppressWarnings("unchecked")
    public BuilderType mergeFrom(byte[] data) throws InvalidProtocolBufferException {
      j();
      CodedInputStream input = new CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(data));
      b.mergeFrom(input, protobuf.lite.ExtensionRegistryLite.EMPTY);
      try {
        input.in.checkLastTagWas(0);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw new InvalidProtocolBufferException(e.getMessage());
      }
      return (BuilderType) this;
    }
  }

  /** DefaultInstanceBasedParser */
  public static class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>> implements Parser<T> {
    private final T defaultInstance;

    public DefaultInstanceBasedParser(T defaultInstance) {
      this.defaultInstance = defaultInstance;
    }

    @Override
    public T parsePartialFrom(CodedInputStream input, protobuf.lite.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parsePartialFrom(defaultInstance, input, extensionRegistry);
    }

    @Override
    public T parse(byte[] data) {
      try {
        CodedInputStream input = new CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(data));
        T result = parsePartialFrom(input, protobuf.lite.ExtensionRegistryLite.EMPTY);
        input.in.checkLastTagWas(0);
        return result;
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw new IllegalArgumentException(e);
      }
    }
  }
}
