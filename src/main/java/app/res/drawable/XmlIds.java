/*
 * Holds five int identifiers; four are compile-time constants, while preferences is blank and
 * assigned 2131755011 in the static block.
 */
package app.res.drawable;

public final class XmlIds {
    public static final int filepaths = 2131755008;
    public static final int image_preferences = 2131755009;
    public static final int preferences;
    public static final int searchable = 2131755012;
    public static final int widget_info = 2131755013;

    static {
        preferences = 2131755011;
    }
}
