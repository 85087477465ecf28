package com.ur.polyscope.java.logger.internal.log4j2;

/**
 * Interface providing methods for tracing the flow of an application.
 * <p>
 * Trace messages are written by the methods {@link AutoTraceLogger#entry(Object...)},
 * {@link AutoTraceLogger#exit(Object)} and {@link AutoTraceLogger#throwing(Throwable)}. Parameters passed in to a call
 * can be logged at the entry point.
 */
public interface AutoTraceLogger {

    /**
     * Logs method trace entry.
     */
    void entry();

    /**
     * Logs method trace entry with parameters.
     *
     * @param params Parameters passed in to a method call.
     */
    void entry(Object... params);

    /**
     * Logs method trace exit.
     */
    void exit();

    /**
     * Logs method trace exit.
     *
     * @param result Result to log.
     * @param <R>    Type of the result parameter.
     * @return Same as given result parameter.
     */
    <R> R exit(final R result);

    /**
     * Logs a throwable and returns it.
     *
     * @param t   Throwable.
     * @param <T> Type that extends Throwable.
     * @return The throwable given as parameter.
     */
    <T extends Throwable> T throwing(T t);

}
