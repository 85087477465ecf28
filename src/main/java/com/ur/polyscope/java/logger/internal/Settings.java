/*
 * Keeps the Log4j configuration file at .polyscope/java-logger.xml under the user's home. The
 * bundled default XML is copied there when the file is missing or a reset is requested. Activator
 * calls writeDefaultSettings before handing getLogConfiguration to Log4j, so the file exists when
 * Log4j loads it.
 */
package com.ur.polyscope.java.logger.internal;

import com.ur.lang.StreamUtils;
import com.ur.util.persist.FileUtils;

import java.io.File;
import java.io.InputStream;

/**
 * Responsible for recreating the default settings for the log4j configuration in case it is missing
 * or a reset is requested.
 */
class Settings {
    private static final String DEFAULT_LOG_SETTINGS = "/default-settings/default-log-parameters.xml";
    /**
     * Read once at class load; later changes to user.home are not seen.
     */
    private static final String HOME_DIRECTORY = System.getProperty("user.home");
    private static final File POLYSCOPE_PATH = new File(HOME_DIRECTORY, ".polyscope");

    private final File logConfiguration;

    Settings() {
        logConfiguration = new File(POLYSCOPE_PATH, "java-logger.xml");
    }

    String getLogConfiguration() {
        return logConfiguration.getPath();
    }

    void writeDefaultSettings() {
        // The short-circuit means the reset flag is only read when the file already exists. When
        // the flag stays true, every start overwrites user edits.
        if (!logConfiguration.exists() || overwriteConfigFile()) {
            InputStream resource = getResourceAsStream(DEFAULT_LOG_SETTINGS);
            String defaultContents = StreamUtils.readFromStream(resource, "");
            FileUtils.writeToFile(defaultContents, logConfiguration);
        }
    }

    private InputStream getResourceAsStream(String file) {
        // Resolved through this class's class loader, so the resource must be packaged with this
        // bundle.
        return this.getClass().getClassLoader().getResourceAsStream(file);
    }

    private boolean overwriteConfigFile() {
        return ResetXmlSettings.resetXML();
    }
}
