/*
 * Static entry point that hands out loggers by delegating to one installed factory; setLogFactory
 * must run before any getLogger call, since a null factory makes getLogger throw
 * NullPointerException.
 */
package com.ur.polyscope.java.logger;

public abstract class LogFactory {
    private static LogFactory logFactory;

    public static void setLogFactory(LogFactory factory) {
        logFactory = factory;
    }

    public static Logger getLogger(Class<?> clazz) {
        return logFactory.internalCreateLogger(clazz);
    }

    public static Logger getLogger(String name) {
        return logFactory.internalCreateLogger(name);
    }

    protected abstract Logger internalCreateLogger(Class<?> clazz);

    protected abstract Logger internalCreateLogger(String name);
}
