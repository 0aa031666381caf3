package app.text;

/**
 * String helpers.
 */
public class StringUtils {
	/** Joins two strings; a null part counts as empty. */
	public static String concat(String a, String b) {
		// Never returns null: concat("a", null) is "a", and two nulls give "".
		return (a == null ? "" : a) + (b == null ? "" : b);
	}
}
