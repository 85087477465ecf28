// Stand-in for the maker's legacy logger in com.ur.util: only the members that this bundle and its callers use.
package com.ur.util.logging;

public final class Log {

    public enum Level {
        FATAL, ERROR, WARNING, INFO, DEBUG, TRACE
    }

    public interface LogStrategy {
        void log(Level level, String message, Throwable t);
    }

    private static LogStrategy logStrategy;
    private static Level loggingLevel = Level.INFO;

    private Log() {
        // Holder class
    }

    public static void setLogStrategy(LogStrategy strategy) {
        logStrategy = strategy;
    }

    public static void setLoggingLevel(Level level) {
        loggingLevel = level;
    }

    public static void log(Level level, String message, Throwable t) {
        if (level.compareTo(loggingLevel) <= 0) {
            logStrategy.log(level, message, t);
        }
    }
}
