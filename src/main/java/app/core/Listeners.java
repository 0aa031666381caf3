package app.core;

/**
 * The listener types that DefaultListener implements.
 */
public final class Listeners {
    /**
     * A marker type with no methods.
     */
    public interface Listener {
    }
}
