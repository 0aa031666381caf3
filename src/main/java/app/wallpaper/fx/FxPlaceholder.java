package app.wallpaper.fx;

/**
 * Holds no members.
 */
public class FxPlaceholder {
}
