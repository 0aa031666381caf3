package app.core;

/**
 * Listener with no behaviour of its own.
 */
public class DefaultListener implements Listeners.Listener {
}
