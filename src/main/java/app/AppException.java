/*
 * Checked exception that carries only a message, with no cause or code.
 */
package app;

public class AppException extends Exception {

    public AppException(String message) {
        super(message);
    }
}
