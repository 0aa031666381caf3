/*
 * Three log severity levels, declared from most to least severe.
 */
package app.core;

public enum LogLevel {
    FATAL,
    WARN,
    DEBUG
}
