/*
 * Declares an empty interface with no methods to implement.
 */
package app.ui.info;

public interface InfoListener {
}
