/*
 * Reads the resetXML flag from logging.properties. Only a value of "true", in any case, gives
 * true; a missing key or any other text gives false.
 */
package com.ur.polyscope.java.logger.internal;

import com.ur.lang.persist.WriteableModuleSettings;

public class ResetXmlSettings {

    private ResetXmlSettings() {
        // Holder class
    }

    private static final WriteableModuleSettings writeableModuleSettings = new WriteableModuleSettings("logging.properties");

    public static boolean resetXML() {
        return Boolean.parseBoolean(writeableModuleSettings.properties().getProperty("resetXML", "false"));
    }
}
