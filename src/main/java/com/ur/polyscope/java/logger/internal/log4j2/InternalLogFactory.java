package com.ur.polyscope.java.logger.internal.log4j2;

import com.ur.polyscope.java.logger.LogFactory;
import com.ur.polyscope.java.logger.Logger;

import org.apache.logging.log4j.LogManager;

public class InternalLogFactory extends LogFactory {
    @Override
    public Logger internalCreateLogger(Class<?> clazz) {
        org.apache.logging.log4j.Logger logger = LogManager.getLogger(clazz);
        return new LoggerWrapper(logger);
    }

    @Override
    public Logger internalCreateLogger(String name) {
        org.apache.logging.log4j.Logger logger = LogManager.getLogger(name);
        return new LoggerWrapper(logger);
    }
}
