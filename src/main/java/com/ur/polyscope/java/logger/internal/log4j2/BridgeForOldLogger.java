/*
 * Strategy for the legacy Log class that passes each message and throwable to a log4j2 logger
 * named after Log, translating the old level through LogLevelConverter.
 */
package com.ur.polyscope.java.logger.internal.log4j2;

import com.ur.polyscope.java.logger.internal.LogLevelConverter;
import com.ur.util.logging.Log;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BridgeForOldLogger implements Log.LogStrategy {
    private final Logger log4jLogger = LogManager.getLogger(Log.class);

    @Override
    public void log(Log.Level level, String message, Throwable t) {
        log4jLogger.log(LogLevelConverter.convertToLog4j2(level), message, t);
    }
}
