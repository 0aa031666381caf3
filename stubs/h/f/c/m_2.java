// Stand-in for protobuf-lite 3.0's GeneratedMessageLite (short name h.f.c.m_2), the base of every
// message class: a message answers the operations of i_2 in k (dynamicMethod); this class builds
// parsing, merging, immutability and builders on them. b_2 = Builder, c_2 = DefaultInstanceBasedParser,
// h_2 = MergeFromVisitor, i_2 = MethodToInvoke, j_2 = Visitor.
package h.f.c;

import java.io.IOException;
import java.io.InputStream;

public abstract class m_2<MessageType extends m_2<MessageType, BuilderType>,
    BuilderType extends m_2.b_2<MessageType, BuilderType>> extends a {
  /** unknownFields */
  protected UnknownFieldSetLite b = UnknownFieldSetLite.DEFAULT;
  /** memoizedSerializedSize; -1 until computed */
  protected int c = -1;

  public enum i_2 {
    IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
    GET_DEFAULT_INSTANCE, GET_PARSER
  }

  /** Visits each field of two messages of one type; e, i, c, l, p, j = message, list, string,
   * long, int and boolean fields, with the has-bits of both sides. */
  public interface j_2 {
    <T extends w> T e(T mine, T other);

    <T> o.e_2<T> i(o.e_2<T> mine, o.e_2<T> other);

    String c(boolean minePresent, String mine, boolean otherPresent, String other);

    long l(boolean minePresent, long mine, boolean otherPresent, long other);

    int p(boolean minePresent, int mine, boolean otherPresent, int other);

    boolean j(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

    UnknownFieldSetLite visitUnknownFields(UnknownFieldSetLite mine, UnknownFieldSetLite other);
  }

  /** Merges other into mine: set fields of other win, lists and unknown fields are appended and
   * messages are merged field by field. */
  public static final class h_2 implements j_2 {
    public static final h_2 a = new h_2();

    private h_2() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends w> T e(T mine, T other) {
      if (mine != null && other != null) {
        m_2.b_2 builder = ((m_2) mine).c();
        builder.l((m_2) other);
        return (T) builder.i();
      }
      return mine != null ? mine : other;
    }

    @Override
    public <T> o.e_2<T> i(o.e_2<T> mine, o.e_2<T> other) {
      int size = mine.size();
      int otherSize = other.size();
      if (size > 0 && otherSize > 0) {
        if (!((h.f.c.c_2) mine).a_4) {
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

  /** dynamicMethod: the message's answer to one operation of i_2. */
  public abstract Object k(i_2 method, Object arg1, Object arg2);

  /** toBuilder */
  @SuppressWarnings("unchecked")
  public final BuilderType c() {
    BuilderType builder = (BuilderType) k(i_2.NEW_BUILDER, null, null);
    builder.l((MessageType) this);
    return builder;
  }

  /** getParserForType */
  @SuppressWarnings("unchecked")
  public final y<MessageType> o() {
    return (y<MessageType>) k(i_2.GET_PARSER, null, null);
  }

  /** makeImmutable */
  protected void q() {
    k(i_2.MAKE_IMMUTABLE, null, null);
    b.makeImmutable();
  }

  void visit(j_2 visitor, MessageType other) {
    k(i_2.VISIT, visitor, other);
    b = visitor.visitUnknownFields(b, other.b);
  }

  /** parseUnknownField: keeps the field in b; false when the tag ends a group. */
  protected boolean z(int tag, g_2 input) throws IOException {
    if ((tag & 7) == 4) {
      return false;
    }
    if (b == UnknownFieldSetLite.DEFAULT) {
      b = new UnknownFieldSetLite();
    }
    return b.mergeFieldFrom(tag, input);
  }

  /** mutableCopy: a mutable list with the elements of list, to add to. */
  public static <E> o.e_2<E> v(o.e_2<E> list) {
    int size = list.size();
    return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
  }

  /** parseFrom(defaultInstance, InputStream) */
  public static <T extends m_2<T, ?>> T w(T defaultInstance, InputStream input) throws p {
    return parsePartialFrom(defaultInstance,
        new g_2(com.google.protobuf.CodedInputStream.newInstance(input)), h.f.c.j_2.EMPTY);
  }

  @SuppressWarnings("unchecked")
  static <T extends m_2<T, ?>> T parsePartialFrom(T defaultInstance, g_2 input,
      h.f.c.j_2 extensionRegistry) throws p {
    T result = (T) defaultInstance.k(i_2.NEW_MUTABLE_INSTANCE, null, null);
    result.mergeFrom(input, extensionRegistry);
    result.q();
    return result;
  }

  /** Runs the message's parse loop, which reports a failure as a RuntimeException around a p. */
  void mergeFrom(g_2 input, h.f.c.j_2 extensionRegistry) throws p {
    try {
      k(i_2.MERGE_FROM_STREAM, input, extensionRegistry);
    } catch (RuntimeException e) {
      if (e.getCause() instanceof p) {
        throw (p) e.getCause();
      }
      throw e;
    }
  }

  /** Builder: b = the message being built; copy-on-write after each build. */
  public abstract static class b_2<MessageType extends m_2<MessageType, BuilderType>,
      BuilderType extends b_2<MessageType, BuilderType>> implements w.a {
    /** instance */
    public MessageType b;
    private boolean isBuilt;

    @SuppressWarnings("unchecked")
    protected b_2(MessageType defaultInstance) {
      this.b = (MessageType) defaultInstance.k(i_2.NEW_MUTABLE_INSTANCE, null, null);
    }

    /** copyOnWrite: once built, the message is copied before it is written again. */
    @SuppressWarnings("unchecked")
    public void j() {
      if (isBuilt) {
        MessageType copy = (MessageType) b.k(i_2.NEW_MUTABLE_INSTANCE, null, null);
        copy.visit(h_2.a, b);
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
      b.visit(h_2.a, message);
      return (BuilderType) this;
    }

    @SuppressWarnings("unchecked")
    public BuilderType mergeFrom(byte[] data) throws p {
      j();
      g_2 input = new g_2(com.google.protobuf.CodedInputStream.newInstance(data));
      b.mergeFrom(input, h.f.c.j_2.EMPTY);
      try {
        input.in.checkLastTagWas(0);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw new p(e.getMessage());
      }
      return (BuilderType) this;
    }
  }

  /** DefaultInstanceBasedParser */
  public static class c_2<T extends m_2<T, ?>> implements y<T> {
    private final T defaultInstance;

    public c_2(T defaultInstance) {
      this.defaultInstance = defaultInstance;
    }

    @Override
    public T parsePartialFrom(g_2 input, h.f.c.j_2 extensionRegistry) throws p {
      return m_2.parsePartialFrom(defaultInstance, input, extensionRegistry);
    }

    @Override
    public T parse(byte[] data) {
      try {
        g_2 input = new g_2(com.google.protobuf.CodedInputStream.newInstance(data));
        T result = parsePartialFrom(input, h.f.c.j_2.EMPTY);
        input.in.checkLastTagWas(0);
        return result;
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw new IllegalArgumentException(e);
      }
    }
  }
}
