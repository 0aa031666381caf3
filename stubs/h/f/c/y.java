// Stand-in for protobuf-lite 3.0's Parser (short name h.f.c.y).
package h.f.c;

public interface y<T> {
  T parsePartialFrom(g_2 input, j_2 extensionRegistry) throws p;

  /** Parses a whole message; bad bytes throw IllegalArgumentException with the p as its cause. */
  T parse(byte[] data);
}
