/*
 * Exercises LoggerWrapper outside OSGi, built by InternalLogFactory from
 * default-log-parameters.xml, and inspects what it prints to a captured System.out. All tests
 * share one static buffer, so the assertions search the whole accumulated output or count matching
 * lines. It covers level filtering, flow tracing, and traceRoute duplicate suppression with its
 * static switches.
 */
package com.ur.polyscope.java.logger.internal.log4j2;

import com.ur.polyscope.java.logger.Level;
import com.ur.polyscope.java.logger.Logger;

import org.apache.logging.log4j.core.config.Configurator;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LoggerWrapperTest {
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private static final InternalLogFactory factory = new InternalLogFactory();

    @BeforeAll
    static void configureFromDefaultSettings() {
        // Settings lookups resolve under user.home, so pointing it at target keeps them inside the
        // build folder.
        System.setProperty("user.home", "target");
        System.setProperty("log4j.configurationFile", "default-settings/default-log-parameters.xml");
        PrintStream standardOut = System.out;
        // Creating the first logger configures log4j while out is installed; the later tests rely
        // on output still landing in out after the real stream is restored.
        System.setOut(new PrintStream(out, true));
        factory.internalCreateLogger("init");
        System.setOut(standardOut);
    }

    @Test
    void writesAtTheConfiguredLevel() {
        Logger logger = factory.internalCreateLogger("levels");
        logger.warn("Joint {} too hot", 3);
        logger.error("Failed", new IllegalStateException("broken"));
        logger.debug("hidden");

        // The parameter 3 fills the {} placeholder, and the level is padded to five characters.
        assertTrue(out.toString().contains("WARN  [main] levels  - Joint 3 too hot"), out.toString());
        assertTrue(out.toString().contains("ERROR [main] levels  - Failed\n"
                + "java.lang.IllegalStateException: broken\n\tat "), out.toString());
        assertFalse(out.toString().contains("hidden"), out.toString());
        // INFO comes from the default settings, which is why DEBUG is disabled and hidden is never
        // written.
        assertEquals(Level.INFO, logger.getLevel());
        assertTrue(logger.isLogLevelEnabled(Level.INFO));
        assertFalse(logger.isLogLevelEnabled(Level.DEBUG));
    }

    @Test
    void tracesFlowAtLevelTrace() {
        // The flow logger has to be raised to TRACE because entry and exit log below the default
        // INFO.
        Configurator.setLevel("flow", org.apache.logging.log4j.Level.TRACE);
        LoggerWrapper logger = (LoggerWrapper) factory.internalCreateLogger("flow");
        Object result = "result";
        Exception failure = new Exception("thrown");
        logger.entry("in");

        assertSame(result, logger.exit(result));
        assertSame(failure, logger.throwing(failure));
        assertTrue(out.toString().contains("TRACE [main] flow ENTER[ FLOW ] - Enter params(in)"), out.toString());
        assertTrue(out.toString().contains("TRACE [main] flow EXIT[ FLOW ] - Exit with(result)"), out.toString());
        // throwing logs at ERROR rather than at TRACE.
        assertTrue(out.toString().contains("ERROR [main] flow THROWING[ EXCEPTION ] - Throwing"), out.toString());
    }

    @Test
    void traceRouteDropsNearDuplicatesUntilTheTimeout() throws Exception {
        Logger logger = factory.internalCreateLogger("route");
        // Waypoint messages 1 and 2 count as near duplicates, so only the first is written, and
        // the exact repeat of Program stopped is dropped as well.
        logger.traceRoute("Moving to waypoint 1");
        logger.traceRoute("Moving to waypoint 2");
        logger.traceRoute("Program stopped");
        logger.traceRoute("Program stopped");
        assertEquals(1, count("INFO  [main] route TRACE_ROUTE - Moving to waypoint"));
        assertEquals(1, count("Program stopped"));

        // With a zero timeout, the sleep takes the repeat past the window, so it is written; the
        // timeout is static, so it is put back to 5000 for the other tests.
        LoggerWrapper.setTraceRouteFuzzyMatchTimeout(0);
        Thread.sleep(5);
        logger.traceRoute("Program stopped");
        LoggerWrapper.setTraceRouteFuzzyMatchTimeout(5000);
        assertEquals(2, count("Program stopped"));

        // With duplicates allowed, the repeat is written despite the window; the switch is static,
        // so it is turned off again afterwards.
        LoggerWrapper.setAllowDuplicates(true);
        logger.traceRoute("Program stopped");
        LoggerWrapper.setAllowDuplicates(false);
        assertEquals(3, count("Program stopped"));
    }

    private static long count(String text) {
        return out.toString().lines().filter(line -> line.contains(text)).count();
    }
}
