package app.core;

/**
 * Receives the problems that app.common.Utils reports.
 */
public interface ErrorHandler {
    /**
     * Each call carries one problem's level and its message.
     */
    void handle(LogLevel level, String message);
}
