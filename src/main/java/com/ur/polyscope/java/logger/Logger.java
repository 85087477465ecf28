/*
 * Logging interface that callers program against: each severity from fatal to trace has one method
 * taking format parameters and one taking a Throwable, alongside queries for the logger's name and
 * current level and a traceRoute method that accepts any object.
 */
package com.ur.polyscope.java.logger;

public interface Logger {

    Level getLevel();

    String getName();

    boolean isLogLevelEnabled(Level logLevel);

    void fatal(String message, Object... params);

    void fatal(String message, Throwable t);

    void error(String message, Object... params);

    void error(String message, Throwable t);

    void warn(String message, Object... params);

    void warn(String message, Throwable t);

    void info(String message, Object... params);

    void info(String message, Throwable t);

    void debug(String message, Object... params);

    void debug(String message, Throwable t);

    void trace(String message, Object... params);

    void trace(String message, Throwable t);

    void traceRoute(Object message);
}
