/*
 * Supplies the fuzzy-match threshold and maximum string length that LoggerWrapper uses to suppress
 * repeated trace routes. Both come from logger.properties, with defaults of 0.92 and 40 when a key
 * is missing.
 */
package com.ur.polyscope.java.logger.internal.log4j2;

import com.ur.lang.persist.WriteableModuleSettings;

final class Configuration {
    private static final float FUZZY_MATCH_TOLERANCE = 0.92f;
    private static final int MAX_STRING_LENGTH_FUZZY_MATCH = 40;
    private static final WriteableModuleSettings settings = new WriteableModuleSettings("logger.properties");

    private Configuration() {
        // Prevent instantiation
    }

    static float fuzzyMatchScore() {
        return settings.properties().getFloat("fuzzyMatchScore", FUZZY_MATCH_TOLERANCE);
    }

    static int maxStringLengthForFuzzyMatch() {
        return settings.properties().getInteger("maxStringLengthForFuzzyMatch", MAX_STRING_LENGTH_FUZZY_MATCH);
    }
}
