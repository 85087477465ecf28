/*
 * On bundle start, the OSGi activator sets up Log4j 2 first and then the legacy Log facade. It
 * writes a default config file if needed, points Log4j at it, and installs a per-bundle context
 * selector and the program's LogFactory. Legacy logging is then routed through a bridge and takes
 * its starting level from Log4j. That level read depends on the configuration set up in the first
 * step. Stopping does nothing.
 */
package com.ur.polyscope.java.logger.internal;

import com.ur.polyscope.java.logger.LogFactory;
import com.ur.polyscope.java.logger.internal.log4j2.BridgeForOldLogger;
import com.ur.polyscope.java.logger.internal.log4j2.InternalLogFactory;
import com.ur.util.logging.Log;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.impl.Log4jContextFactory;
import org.apache.logging.log4j.core.osgi.BundleContextSelector;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {

    @Override
    public void start(BundleContext bundleContext) {
        initializeLog4j();
        initializeLegacyLogging();
    }

    @Override
    public void stop(BundleContext bundleContext) {
    }

    private void initializeLegacyLogging() {
        Log.setLogStrategy(new BridgeForOldLogger());

        // The level of the logger named after this class, as resolved from the configuration
        // loaded above.
        Level log4jLevel = LogManager.getLogger().getLevel();
        Log.Level initialLevel = LogLevelConverter.convertFromLog4j2(log4jLevel);
        Log.setLoggingLevel(initialLevel);
    }

    private void initializeLog4j() {
        Settings settings = new Settings();
        settings.writeDefaultSettings();

        // These properties must be set before the factory below creates any logger context, or the
        // file setting would not apply.
        System.setProperty("org.apache.logging.log4j.simplelog.StatusLogger.level", Level.OFF.name());
        System.setProperty("log4j.configurationFile", settings.getLogConfiguration());
        // BundleContextSelector gives each bundle its own logger context.
        LogManager.setFactory(new Log4jContextFactory(new BundleContextSelector()));

        LogFactory.setLogFactory(new InternalLogFactory());
    }
}
