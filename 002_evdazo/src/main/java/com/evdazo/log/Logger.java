/*
 * Sink for plain log messages and for errors with their exception.
 */
package com.evdazo.log;

public interface Logger {
    void logMessage(final String msg);
    void logError(final Exception e, final String msg);
}
