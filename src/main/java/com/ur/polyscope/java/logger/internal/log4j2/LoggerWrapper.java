/*
 * Adapts a Log4j logger to the program's Logger and AutoTraceLogger interfaces. Level and
 * trace-flow methods delegate directly. traceRoute logs at INFO with the TRACE_ROUTE marker, but
 * skips a message that closely matches the last one logged within the timeout. Thresholds are read
 * once from Configuration. The duplicate switch and timeout are static and shared, while the
 * last-trace state is kept per instance.
 */
package com.ur.polyscope.java.logger.internal.log4j2;

import com.ur.lang.StringUtils;
import com.ur.lang.fuzzy.FuzzyMatch;
import com.ur.polyscope.java.logger.Level;
import com.ur.polyscope.java.logger.Logger;

import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class LoggerWrapper implements Logger, AutoTraceLogger {
    /**
     * Read once when the class loads, so later edits to logger.properties are not seen by this
     * JVM.
     */
    private static final int MAX_STRING_LENGTH = Configuration.maxStringLengthForFuzzyMatch();
    private static final float FUZZY_MATCH_SCORE = Configuration.fuzzyMatchScore();
    /**
     * Milliseconds; static, so a change applies to every wrapper.
     */
    private static long fuzzyMatchTraceResetTimeout = 5000;

    /**
     * An unset variable gives null, which parseBoolean turns into false, so suppression is on by
     * default.
     */
    private static boolean allowDuplicates = Boolean.parseBoolean(System
            .getenv("ALLOW_DUPLICATE_TRACE_ROUTES"));

    static final Marker TRACE_ROUTE = MarkerManager.getMarker("TRACE_ROUTE");

    private final org.apache.logging.log4j.Logger log4jLogger;

    /**
     * lastTraceTime starts at 0, so the first traceRoute is far outside the timeout and is always
     * logged.
     */
    private Object lastTrace;
    private long lastTraceTime;

    public LoggerWrapper(org.apache.logging.log4j.Logger log4jLogger) {
        this.log4jLogger = log4jLogger;
    }

    static void setAllowDuplicates(boolean newValue) {
        allowDuplicates = newValue;
    }

    public static void setTraceRouteFuzzyMatchTimeout(long timeout) {
        fuzzyMatchTraceResetTimeout = timeout;
    }

    public Level getLevel() {
        return convertFromLog4j2(log4jLogger.getLevel());
    }

    public String getName() {
        return log4jLogger.getName();
    }

    @Override
    public void entry() {
        log4jLogger.entry();
    }

    @Override
    public void entry(Object... params) {
        log4jLogger.entry(params);
    }

    @Override
    public void exit() {
        log4jLogger.exit();
    }

    @Override
    public <R> R exit(R result) {
        return log4jLogger.exit(result);
    }

    @Override
    public <T extends Throwable> T throwing(T t) {
        return log4jLogger.throwing(t);
    }

    public boolean isLogLevelEnabled(Level logLevel) {
        return log4jLogger.isEnabled(convertToLog4j2(logLevel));
    }

    public void fatal(String message, Object... params) {
        log4jLogger.fatal(message, params);
    }

    public void fatal(String message, Throwable t) {
        log4jLogger.fatal(message, t);
    }

    public void error(String message, Object... params) {
        log4jLogger.error(message, params);
    }

    public void error(String message, Throwable t) {
        log4jLogger.error(message, t);
    }

    public void warn(String message, Object... params) {
        log4jLogger.warn(message, params);
    }

    public void warn(String message, Throwable t) {
        log4jLogger.warn(message, t);
    }

    public void info(String message, Object... params) {
        log4jLogger.info(message, params);
    }

    public void info(String message, Throwable t) {
        log4jLogger.info(message, t);
    }

    public void debug(String message, Object... params) {
        log4jLogger.debug(message, params);
    }

    public void debug(String message, Throwable t) {
        log4jLogger.debug(message, t);
    }

    public void trace(String message, Object... params) {
        log4jLogger.trace(message, params);
    }

    public void trace(String message, Throwable t) {
        log4jLogger.trace(message, t);
    }

    public void traceRoute(Object message) {
        // The last trace and its time update only when a message is logged. A run of
        // near-duplicates is therefore compared with the first logged one, and the window counts
        // from it. With the 5000 ms default, logging at t=0 means a similar message at 3000 is
        // dropped and one at 6000 is logged.
        if (allowDuplicates || !isFuzzyMatch(message)) {
            lastTrace = message;
            lastTraceTime = System.currentTimeMillis();

            log4jLogger.info(TRACE_ROUTE, message);
        }
    }

    /*
    True when the message closely matches the last traced one and the timeout hasn't expired yet.
     */
    private boolean isFuzzyMatch(Object object) {
        if (System.currentTimeMillis() - lastTraceTime > fuzzyMatchTraceResetTimeout) {
            return false;
        }

        // Both values go through StringUtils.toString, so non-string messages are compared by
        // their text.
        float score = FuzzyMatch.matchScore(StringUtils.toString(lastTrace), StringUtils.toString(object),
                MAX_STRING_LENGTH);
        // Strictly greater: with the 0.92 default, a score of exactly 0.92 is not a match and is
        // logged.
        return score > FUZZY_MATCH_SCORE;
    }

    private Level convertFromLog4j2(org.apache.logging.log4j.Level log4jLevel) {
        // Matched by constant name between Log4j's standard level and the program's Level.
        return Level.valueOf(log4jLevel.getStandardLevel().name());
    }

    private org.apache.logging.log4j.Level convertToLog4j2(Level polyscopeLogLevel) {
        return org.apache.logging.log4j.Level.valueOf(polyscopeLogLevel.name());
    }
}
