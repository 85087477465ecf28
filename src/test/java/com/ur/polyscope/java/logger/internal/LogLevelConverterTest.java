/*
 * Checks that LogLevelConverter maps WARNING to log4j WARN, that every legacy level survives a
 * round trip, and that log4j OFF and ALL both convert back to TRACE.
 */
package com.ur.polyscope.java.logger.internal;

import com.ur.util.logging.Log;

import org.apache.logging.log4j.Level;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class LogLevelConverterTest {

    @Test
    void convertsEveryLevelBothWays() {
        assertEquals(Level.WARN, LogLevelConverter.convertToLog4j2(Log.Level.WARNING));
        for (Log.Level level : Log.Level.values()) {
            assertEquals(level, LogLevelConverter.convertFromLog4j2(LogLevelConverter.convertToLog4j2(level)));
        }
        assertEquals(Log.Level.TRACE, LogLevelConverter.convertFromLog4j2(Level.OFF));
        assertEquals(Log.Level.TRACE, LogLevelConverter.convertFromLog4j2(Level.ALL));
    }
}
