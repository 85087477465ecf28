/*
 * Converts levels between Log4j 2 and the legacy Log facade in both directions.
 */
package com.ur.polyscope.java.logger.internal;

import com.ur.util.logging.Log;

import org.apache.logging.log4j.Level;

public final class LogLevelConverter {

    private LogLevelConverter() {
        // Holder class
    }

    /**
     * Only the five named standard levels map one-to-one. WARN becomes WARNING, and TRACE, OFF,
     * ALL or anything else falls back to TRACE. A null argument fails on getStandardLevel.
     */
    public static Log.Level convertFromLog4j2(Level log4jLevel) {
        switch (log4jLevel.getStandardLevel()) {
            case FATAL:
                return Log.Level.FATAL;
            case ERROR:
                return Log.Level.ERROR;
            case WARN:
                return Log.Level.WARNING;
            case INFO:
                return Log.Level.INFO;
            case DEBUG:
                return Log.Level.DEBUG;
            case TRACE:
            case OFF:
            case ALL:
            default:
                return Log.Level.TRACE;
        }
    }

    /**
     * WARNING is the only name that differs; all others are looked up by identical name, e.g.
     * DEBUG to Level.DEBUG.
     */
    public static Level convertToLog4j2(Log.Level level) {
        if (level == Log.Level.WARNING) {
            return Level.WARN;
        }
        return Level.valueOf(level.name());
    }
}
