/*
 * Severity values that loggers report and test against, declared OFF through ALL.
 */
package com.ur.polyscope.java.logger;

public enum Level {
    OFF, FATAL, ERROR, WARN, INFO, DEBUG, TRACE, ALL
}
