/*
 * The LogFactory that Activator installs. Each request wraps a Log4j logger, looked up by class or
 * by name, in a new LoggerWrapper, so duplicate-trace state belongs to each returned instance.
 */
package com.ur.polyscope.java.logger.internal.log4j2;

import com.ur.polyscope.java.logger.LogFactory;
import com.ur.polyscope.java.logger.Logger;

import org.apache.logging.log4j.LogManager;

public class InternalLogFactory extends LogFactory {
    @Override
    public Logger internalCreateLogger(Class<?> clazz) {
        return new LoggerWrapper(LogManager.getLogger(clazz));
    }

    @Override
    public Logger internalCreateLogger(String name) {
        return new LoggerWrapper(LogManager.getLogger(name));
    }
}
