/*
 * Runs the logger bundle in a Felix OSGi framework, next to the log4j API and core jars installed
 * as bundles, and checks what its start-up does. The bundle's classes live in its own class
 * loader, so the tests can reach them only through reflection.
 */
package com.ur.polyscope.java.logger.internal;

import org.apache.felix.framework.FrameworkFactory;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LoggerContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ActivatorTest {
    private static final PrintStream STANDARD_OUT = System.out;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Path polyscope;
    private Framework framework;

    @BeforeEach
    void freshHome() throws Exception {
        // Settings resolve under user.home/.polyscope, so a fresh temporary home for each test
        // means the first start never finds an earlier settings file.
        polyscope = Files.createTempDirectory(Path.of("target"), "home").resolve(".polyscope");
        System.setProperty("user.home", polyscope.getParent().toString());
    }

    /**
     * Also called in the middle of a test to end one run before the next start; it restores
     * System.out first and waits up to ten seconds for the framework to stop.
     */
    @AfterEach
    void stop() throws Exception {
        System.setOut(STANDARD_OUT);
        framework.stop();
        framework.waitForStop(10000);
    }

    @Test
    void startWritesDefaultSettingsKeepsEditsAndResetsOnRequest() throws Exception {
        Path xml = polyscope.resolve("java-logger.xml");

        assertEquals("INFO", callerLoggerLevel());
        // Switching the written file to debug checks that a later start keeps the edit instead of
        // rewriting the file.
        Files.writeString(xml, Files.readString(xml).replace("<Root level=\"info\">", "<Root level=\"debug\">"));
        stop();
        assertEquals("DEBUG", callerLoggerLevel());

        // resetXML=true makes the next start rewrite the defaults, so both the level and the file
        // go back to info.
        Files.writeString(polyscope.resolve("logging.properties"), "resetXML=true\n");
        stop();
        assertEquals("INFO", callerLoggerLevel());
        assertTrue(Files.readString(xml).contains("<Root level=\"info\">"));
    }

    @Test
    void legacyLogIsBridgedAtTheLevelOfLog4j() throws Exception {
        Bundle loggerBundle = startLoggerBundle();
        Class<?> level = loggerBundle.loadClass("com.ur.util.logging.Log$Level");
        Method log = loggerBundle.loadClass("com.ur.util.logging.Log")
                .getMethod("log", level, String.class, Throwable.class);
        // WARNING should come out as log4j WARN under the Log class name, followed by the stack
        // trace of the cause.
        log.invoke(null, level.getField("WARNING").get(null), "legacy warning", new IllegalStateException("cause"));
        log.invoke(null, level.getField("DEBUG").get(null), "legacy debug", null);

        assertTrue(out.toString().contains("WARN  [main] com.ur.util.logging.Log  - legacy warning\n"
                + "java.lang.IllegalStateException: cause"), out.toString());
        assertFalse(out.toString().contains("legacy debug"), out.toString());
    }

    /**
     * Starts a new framework and returns the name of the level of logger caller, such as INFO.
     */
    private String callerLoggerLevel() throws Exception {
        Class<?> logFactory = startLoggerBundle().loadClass("com.ur.polyscope.java.logger.LogFactory");
        Object logger = logFactory.getMethod("getLogger", String.class).invoke(null, "caller");
        return logger.getClass().getMethod("getLevel").invoke(logger).toString();
    }

    private Bundle startLoggerBundle() throws Exception {
        // Each new framework cleans target/felix-cache on its first init, so installed bundles do
        // not carry over between starts.
        framework = new FrameworkFactory().newFramework(Map.of(Constants.FRAMEWORK_STORAGE, "target/felix-cache",
                Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
        framework.start();
        BundleContext context = framework.getBundleContext();
        for (Class<?> log4j : new Class<?>[] {LogManager.class, LoggerContext.class}) {
            context.installBundle(log4j.getProtectionDomain().getCodeSource().getLocation().toString()).start();
        }
        // The reference: prefix makes Felix use target/classes in place rather than copy it.
        Bundle loggerBundle = context.installBundle("reference:" + new File("target/classes").toURI());
        // Swapped just before start so that output written while the bundle activates is also
        // captured.
        System.setOut(new PrintStream(out, true));
        loggerBundle.start();
        return loggerBundle;
    }
}
